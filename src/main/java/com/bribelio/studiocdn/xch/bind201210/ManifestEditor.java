/*
 * Fluent editor for a manifest: items, cover, notification, recipient and sender, domain, expiry,
 * flags and node-lock status. Setters return ManifestEditor<H> for chaining. addItem, cover and
 * notification return nested editors typed back to this one.
 */
package com.bribelio.studiocdn.xch.bind201210;

import com.bribelio.enterprise.entity.Editor;
import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.platform.entity.Domain;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.NodeLockStatus_201210;
import com.bribelio.studiocdn.entity.Item;

import java.util.Date;

public interface ManifestEditor<H> extends Editor<H> {

  /**
   * Each call takes a single Item reference and opens a ManifestItemEditor for it.
   */
  public abstract ManifestItemEditor<ManifestEditor<H>> addItem(EntityReference<Item> item);

  public abstract ManifestEditor<H> authorized(boolean authorized);

  public abstract ManifestEditor<H> forwardable(boolean forwardable);

  public abstract CoverEditor<ManifestEditor<H>> cover();

  public abstract ManifestEditor<H> domain(EntityReference<Domain> domain);

  public abstract ManifestEditor<H> expires(Date expires);

  public abstract NotificationEditor<ManifestEditor<H>> notification();

  public abstract ManifestEditor<H> recipient(String name, String email);

  public abstract ManifestEditor<H> sender(String name, String email);

  /**
   * Takes the generated NodeLockStatus_201210 type directly rather than an entity reference.
   */
  public abstract ManifestEditor<H> nodelockStatus(
      NodeLockStatus_201210 status);

  public abstract ManifestEditor<H> skipWatermarking(
      boolean skipWatermarking);

}
