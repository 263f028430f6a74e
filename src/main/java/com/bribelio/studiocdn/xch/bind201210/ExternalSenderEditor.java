/*
 * Fluent editor for an external sender: an entity reference, an external URI id, an identity
 * authority reference and a set of properties.
 */
package com.bribelio.studiocdn.xch.bind201210;

import com.bribelio.enterprise.entity.Editor;
import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.xch.binding.PropertiesEditor;
import com.bribelio.studiocdn.entity.ExternalSender;
import com.bribelio.studiocdn.entity.IdentityAuthority;

import java.net.URI;

public interface ExternalSenderEditor<T> extends Editor<T> {

  public abstract ExternalSenderEditor<T> entity(
      EntityReference<ExternalSender> entity);

  public abstract ExternalSenderEditor<T> externalId(
      URI externalId);

  public abstract ExternalSenderEditor<T> authority(
      EntityReference<IdentityAuthority> authority);

  /**
   * Opens a properties editor whose type parameter is ExternalSenderEditor<T>, typing its Editor
   * base to this editor.
   */
  public abstract PropertiesEditor<ExternalSenderEditor<T>> properties();
}
