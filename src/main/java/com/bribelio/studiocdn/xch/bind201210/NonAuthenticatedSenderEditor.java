/*
 * Fluent editor for a non-authenticated sender: display name, a URI id, a revoked flag and an
 * entity reference.
 */
package com.bribelio.studiocdn.xch.bind201210;

import com.bribelio.enterprise.entity.Editor;
import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.studiocdn.entity.NonAuthenticatedSender;

import java.net.URI;

public interface NonAuthenticatedSenderEditor <T> extends Editor<T>{

  public abstract NonAuthenticatedSenderEditor<T> displayName(
      String displayName);

  public abstract NonAuthenticatedSenderEditor<T> nasId(
      URI nasId);

  /**
   * Sets the revoked flag from its argument and returns the editor for chaining.
   */
  public abstract NonAuthenticatedSenderEditor<T> isRevoked(
      boolean revoked);

  public abstract NonAuthenticatedSenderEditor<T> entity(
      EntityReference<NonAuthenticatedSender> entity);
}
