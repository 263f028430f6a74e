/*
 * Fluent editor for a notification's subject, body and signature text, each setter returning
 * NotificationEditor<E> for chaining.
 */
package com.bribelio.studiocdn.xch.bind201210;

import com.bribelio.enterprise.entity.Editor;

public interface NotificationEditor<E> extends Editor<E> {

  public abstract NotificationEditor<E> body(
      String body);

  public abstract NotificationEditor<E> signature(
      String signature);

  public abstract NotificationEditor<E> subject(
      String subject);
}
