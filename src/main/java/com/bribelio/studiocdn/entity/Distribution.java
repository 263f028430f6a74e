package com.bribelio.studiocdn.entity;

import com.bribelio.enterprise.entity.EntityReference;

/**
 * A distribution represents a regions service.
 */
public interface Distribution extends EntityReference<Distribution> {
}
