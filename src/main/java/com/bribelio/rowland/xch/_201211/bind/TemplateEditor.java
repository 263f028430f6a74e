package com.bribelio.rowland.xch._201211.bind;

import com.bribelio.enterprise.entity.Editor;

/**
 * Public interface for the TemplateEditor part of the api for operating on
 * templates records in their native boxed format.
 * 
 * 
 * @param <E>
 *          A self type param used to facilitate a fluent programming style.
 * @see RowlandBinding_201211
 */
public interface TemplateEditor<E> extends Editor<E> {

  /**
   * Replaces the body, or primary content of the template with the new
   * <code>body</code>.
   * 
   * @param body
   *          The new template content.
   * @return this
   */
  TemplateEditor<E> body(
      String body);

  /**
   * Replaces the subject line with <code>subject</code>.
   * 
   * @param subject
   *          The new subject line for the edited template.
   * @return this
   */
  TemplateEditor<E> subject(
      String subject);
}
