/*
 * Fluent editor for a relationship record holding an internal user, an external sender, a domain,
 * a status and an activation deadline.
 */
package com.bribelio.studiocdn.xch.bind201210;

import com.bribelio.enterprise.entity.Editor;
import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.platform.entity.Domain;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.RelationshipStatus_201210;
import com.bribelio.studiocdn.entity.InternalUser;

import java.util.Date;

public interface RelationshipEditor<T> extends Editor<T> {

  public abstract RelationshipEditor<T> activationDeadline(
      Date activationDeadline);

  public abstract RelationshipEditor<T> domain(EntityReference<Domain> domain);

  /**
   * Takes no argument and opens an ExternalSenderEditor typed back to this editor, so the sender's
   * entity, id and authority are set there.
   */
  public abstract ExternalSenderEditor<RelationshipEditor<T>> sender();

  public abstract RelationshipEditor<T> status(
      RelationshipStatus_201210 status);

  public abstract RelationshipEditor<T> user(EntityReference<InternalUser> user);
}
