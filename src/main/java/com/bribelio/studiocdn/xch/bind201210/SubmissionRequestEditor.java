/*
 * Fluent editor for a submission request. It sets delivery flags, expiry, content and cover-art
 * file descriptions, and artist and album text. It also sets the domain, a notification, and the
 * recipient, sender, on-behalf and proxy parties. Setters return SubmissionRequestEditor<E> for
 * chaining, and notification opens a nested editor typed back to this one.
 */
package com.bribelio.studiocdn.xch.bind201210;

import com.bribelio.enterprise.entity.Editor;
import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.foundation.digest.DigestSHA256;
import com.bribelio.platform.entity.Domain;

public interface SubmissionRequestEditor<E> extends Editor<E>  {

  public abstract SubmissionRequestEditor<E> allowDownload(
      boolean allowDownload);

  public abstract SubmissionRequestEditor<E> allowForward(
      boolean allowForward);

  public abstract SubmissionRequestEditor<E> protectLinks(
      boolean protectLinks);

  /**
   * Takes a boxed Long, so the type admits null, unlike the boolean flags.
   */
  public abstract SubmissionRequestEditor<E> expireDays(Long expireDays);

  public abstract SubmissionRequestEditor<E> downloadUnwatermarked(
      boolean downloadUnwatermarked);

  /**
   * Describes a file by name, SHA-256 digest, length and content type; coverArt below takes the
   * same first three but no content type.
   */
  public abstract SubmissionRequestEditor<E> content(
      String filename, DigestSHA256 digest, long length, String contentType);

  public abstract SubmissionRequestEditor<E> coverArt(
      String filename, DigestSHA256 digest, long length);

  public abstract SubmissionRequestEditor<E> artistName(
      String name);

  public abstract SubmissionRequestEditor<E> albumTitle(
      String title);

  public abstract SubmissionRequestEditor<E> domain(
      EntityReference<Domain> domain);

  public abstract NotificationEditor<SubmissionRequestEditor<E>> notification();

  public abstract SubmissionRequestEditor<E> recipient(
      String name, String email);

  public abstract SubmissionRequestEditor<E> sender(
      String name, String email);

  public abstract SubmissionRequestEditor<E> sendOnBehalf(
      String name, String email);

  public abstract SubmissionRequestEditor<E> proxySender(
      String name, String email);
}
