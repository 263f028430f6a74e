package com.bribelio.platform.entity;

import com.bribelio.enterprise.entity.EntityReference;

/**
 * A reference to a facility entity.
 */
public interface Facility extends EntityReference<Facility> {

}
