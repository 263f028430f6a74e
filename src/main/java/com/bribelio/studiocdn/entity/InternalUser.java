package com.bribelio.studiocdn.entity;

import com.bribelio.enterprise.entity.EntityReference;

/**
 * An authenticated, authorized human with membership to the owning organization.
 */
public interface InternalUser extends EntityReference<InternalUser> {
}
