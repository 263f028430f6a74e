package com.bribelio.rowland.xch;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.entitysupport.Entities;
import com.bribelio.foundation.values.TX;
import com.bribelio.rowland.entity.MailJob;
import com.bribelio.rowland.entity.MailMessage;

/**
 * Converter class to handle translation between internal entity identifiers and
 * external string representations.
 */
public final class EntityConverter {

  /**
   * Parses a string as a mail job reference. A simple conversion is performed
   * to a uri expected to match the mail job's id.
   * 
   * @param jobName
   *          The external name of the job.
   * @return A valid entity reference.
   */
  public static EntityReference<MailJob> parseMailJob(final String jobName) {
    // The name is turned into a URI unchanged; the reference resolves only if the mail job's id is
    // that same URI.
    return Entities.reference(MailJob.class, TX.uri(jobName));
  }

  /**
   * Parses a string as a reference to a mail message. A simple conversion is
   * performed to a uri expected to match the routed mail message's id.
   * 
   * @param msgNAme
   *          The external name of the message.
   * @return A valid entity reference for a mail message.
   */
  public static EntityReference<MailMessage> parseMailMessage(
      final String msgNAme) {
    // As with mail jobs, the message name itself becomes the identifying URI.
    return Entities.reference(MailMessage.class, TX.uri(msgNAme));

  }

  /**
   * Outputs the reference as a string.
   * 
   * @param eref
   *          to print
   * @return A string representation of the reference suitable for use in a
   *         string-based URI scheme.
   */
  public static String printRef(
      final EntityReference<?> eref) {
    // The reference's name is rendered as a string, the form the parse methods accept.
    return TX.string(TX.name(eref));
  }

  // ///////////////////////////////////////////////////////////////
  // PRIVATE
  // ///////////////////////////////////////////////////////////////

  /**
   * Inhibited.
   */
  private EntityConverter() {
    // Throwing even on a reflective call keeps this a holder of static methods only.
    throw new AssertionError("no instance allowed");
  }

}
