package com.bribelio.rowland.xch._201211.bind;

import com.bribelio.enterprise.entity.Editor;

/**
 * Public interface for the MailboxEditor part of the api for operating on
 * mail box records in their native boxed format.
 * 
 * 
 * @param <E>
 *          A self type param used to facilitate a fluent programming style.
 * @see RowlandBinding_201211
 */
public interface MailboxEditor<E> extends Editor<E> {

  /**
   * Replaces the friendly name for the edited mailbox.
   * 
   * @param friendlyValue
   *          The new friendly, or null for removal.
   * @return this
   */
  MailboxEditor<E> friendly(
      String friendlyValue);
}
