/*
 * Fluent editor for a distribution. Plain setters such as album, artist, the sender variants,
 * domain, the flags and the dates return a DistributionEditor<H>, so they can be chained. Other
 * methods open a nested editor: item, coverArt, parcel, externalSender, nonAuthenticatedSender and
 * notification. Each nested editor is parameterized with DistributionEditor<H>, which types that
 * editor's Editor base to this one.
 */
package com.bribelio.studiocdn.xch.bind201210;

import com.bribelio.enterprise.entity.Editor;
import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.platform.entity.Domain;
import com.bribelio.studiocdn.entity.Distribution;
import com.bribelio.studiocdn.entity.Item;
import com.bribelio.studiocdn.entity.Parcel;

import java.util.Date;

public interface DistributionEditor<H> extends Editor<H> {

  public abstract DistributionEditor<H> album(
      String album);

  public abstract DistributionEditor<H> artist(
      String artist);

  /**
   * Takes an Item reference just as item does, but under the cover-art name; both return an
   * ItemEditor typed back to this editor.
   */
  public abstract ItemEditor<DistributionEditor<H>> coverArt(
      EntityReference<Item> coverArt);

  public abstract ExternalSenderEditor<DistributionEditor<H>> externalSender();

  public abstract NonAuthenticatedSenderEditor<DistributionEditor<H>> nonAuthenticatedSender();

  public abstract ItemEditor<DistributionEditor<H>> item(
      EntityReference<Item> item);

  public abstract NotificationEditor<DistributionEditor<H>> notification();

  public abstract ParcelEditor<DistributionEditor<H>> parcel(
      EntityReference<Parcel> parcel);

  /**
   * sender, proxySender and forwardingSender share a two-string signature, so argument order
   * matters: name first, then email.
   */
  public abstract DistributionEditor<H> sender(String name, String email);

  public abstract DistributionEditor<H> proxySender(String name, String email);

  public abstract DistributionEditor<H> forwardingSender(String name, String email);

  public abstract DistributionEditor<H> domain(
      EntityReference<Domain> domain);

  public abstract DistributionEditor<H> allowDownload(
      boolean allowDownload);

  public abstract DistributionEditor<H> allowForward(
      boolean allowForward);

  public abstract DistributionEditor<H> protectLinks(
      boolean protectLinks);

  public abstract DistributionEditor<H> skipWatermarking(
      boolean skipWatermarking);

  public abstract DistributionEditor<H> sent(Date sent);

  public abstract DistributionEditor<H> expires(Date expires);

  public abstract DistributionEditor<H> forwardedFrom(EntityReference<Distribution> distribution);
}
