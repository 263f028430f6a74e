package com.bribelio.studiocdn.client;

import com.bribelio.foundation.values.TX;

import java.net.URI;

/**
 * Utilities required by the studioCDN client.
 */
final class ClientUtil {
  /**
   * Endpoint listing the authorizers available to the caller.
   */
  public static URI checkAvailableAuthorizersEndpoint(final String newVariant) {
    // The caller gets a fresh buffer from urlBuf, so repeated calls never share text.
    return TX.uri(
        basepath(hostname(newVariant, urlBuf()))
        .append("/available-authorizers")
        .toString());
  }
  
  /**
   * Endpoint listing the options available to the caller.
   */
  public static URI checkAvailableOptionsEndpoint(final String newVariant) {
    return TX.uri(
        basepath(hostname(newVariant, urlBuf()))
        .append("/available-options")
        .toString());
  }

  /**
   * Endpoint answering whether the caller may use production mode.
   */
  public static URI productionModeInquiryEndpoint(final String newVariant) {
    return TX.uri(
        basepath(hostname(newVariant, urlBuf()))
        .append("/production-mode")
        .toString());
  }
  
  /**
   * Endpoint accepting submissions.
   */
  public static URI submissionEndpoint(final String newVariant) {
    // The submissions base path with no suffix. Callers treat this as the entry point that answers
    // with a redirect.
    return TX.uri(
        basepath(hostname(newVariant, urlBuf()))
        .toString());
  }
  
  /**
   * Appends in place and returns the same builder, so the calls can be chained after hostname.
   */
  private static StringBuilder basepath(final StringBuilder accum) {
    accum.append("/studiocdn-web/201210/submissions");
    return accum;
  }
  
  /**
   * Appends the host name, inserting the variant (if any) after the
   * submit host prefix.
   */
  private static StringBuilder hostname(
      final String newVariant,
      final StringBuilder accum) {
    // A null normalized variant gives the plain host submit.mediahost.example. A variant of qa
    // gives submit-qa.mediahost.example.
    final String nvariant = TX.normalize(newVariant);
    accum
    .append(SUBMITHOST)
    .append(nvariant == null ? "" : "-")
    .append(nvariant == null ? "" : nvariant)
    .append('.')
    .append(TLD);
    return accum;
  }
  
  /**
   * A new builder on each call is required because hostname and basepath append into it.
   */
  private static StringBuilder urlBuf() {
    return new StringBuilder("https://");
  }

  private static final String SUBMITHOST = "submit";

  private static final String TLD = "mediahost.example";
  
  /**
   * Utility class is non-instantiable.
   * 
   * @throws AssertionError
   *   if called.
   */
  private ClientUtil() {
    super();          // redundant
    
    // Throwing also blocks instances created through reflection.
    throw new AssertionError("No instances");
  }
}
