package com.bribelio.rowland.xch._201211.bind;

import com.bribelio.enterprise.entity.Editor;
import com.bribelio.enterprise.xch.binding.PropertiesEditor;

/**
 * Public interface for the MessageEditor part of the api for operating on
 * mailbox message records in their native boxed format.
 * 
 * 
 * @param <E>
 *          A self type param used to facilitate a fluent programming style.
 * @see RowlandBinding_201211
 */
public interface MessageEditor<E> extends Editor<E> {

  /**
   * Adds a new bcc mailbox reference to the message. If the mailbox is already
   * included then no action is performed.
   * 
   * @param rfc822Value
   *          The new address for the managed mailbox.
   * @return this
   */
  MessageEditor<E> bcc(
      String rfc822Value);

  /**
   * Adds a new cc mailbox reference to the message. If the mailbox is already
   * included then no action is performed.
   * 
   * @param rfc822Value
   *          The address a valid RFC822 address.
   * @return this
   */
  MessageEditor<E> cc(
      String rfc822Value);

  /**
   * Returns a properties editor able to change any merge values in the message.
   * 
   * @return An editing session bound to the merge value list of the message.
   */
  PropertiesEditor<MessageEditor<E>> mergeProperties();

  /**
   * Replaces the intended sender of the message.
   * 
   * @param rfc822Value
   *          A mailbox representing the sender address.
   * @return this
   */
  MessageEditor<E> sender(
      String rfc822Value);

  /**
   * Replaces the message template reference for the message.
   * 
   * @param correlation
   *          The new template correlation.
   * @return this
   */
  MessageEditor<E> template(
      String correlation);

  /**
   * Adds a new to mailbox reference to the message. If the mailbox is already
   * included then no action is performed.
   * 
   * @param rfc822Value
   *          The address a valid RFC822 address.
   * @return this
   */
  MessageEditor<E> to(
      String rfc822Value);
}
