package com.bribelio.rowland.xch._201211.bind;

import com.bribelio.enterprise.entity.Editor;
import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.platform.entity.Domain;

import java.util.Date;

/**
 * Public interface for the MailJobEditor part of the api for operating on
 * mail job records in their native boxed format.
 * 
 * 
 * @param <E>
 *          A self type param used to facilitate a fluent programming style.
 * @see RowlandBinding_201211
 */
public interface MailJobEditor<E> extends Editor<E> {

  /**
   * Replaces the domain on the edited mail job.
   * 
   * @param domain
   *          The new domain reference.
   * @return this
   */
  MailJobEditor<E> domain(
      EntityReference<Domain> domain);

  /**
   * Replaces the expiry setting on the edited mail job.
   * 
   * @param expiration
   *          The new expiry date. null is acceptable and removes any
   *          existing expiration.
   * @return this
   */
  MailJobEditor<E> expires(
      Date expiration);

  /**
   * Binds a new managed mailbox reference, by address. If the
   * mailbox does not exist then it attached to the context mail job and
   * initialised.
   * 
   * @param rfc822
   *          A valid RFC822 address.
   * @return An editing bind for the mailbox.
   */
  MailboxEditor<MailJobEditor<E>> mailbox(
      String rfc822);

  /**
   * Binds a new managed message reference, by correlation. If the message does
   * not exist then it is attached to the context mail job and initialised.
   * 
   * @param correlation
   *          A correlation value to use.
   * @return An editing bind for the message.
   */
  MessageEditor<MailJobEditor<E>> message(
      String correlation);

  /**
   * Binds a new managed template reference, by correlation. If the template does
   * not exist then it is attached to the context mail job and initialised.
   * 
   * @param correlation
   *          The new template correlation reference.
   * @return An editing bind for the template.
   */
  TemplateEditor<MailJobEditor<E>> template(
      String correlation);
}
