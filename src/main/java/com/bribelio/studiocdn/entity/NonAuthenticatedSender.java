package com.bribelio.studiocdn.entity;

import com.bribelio.enterprise.entity.EntityReference;

/**
 * An email address that could be reasonable/genuine or disposable/spurious.
 */
public interface NonAuthenticatedSender extends EntityReference<NonAuthenticatedSender> {
}
