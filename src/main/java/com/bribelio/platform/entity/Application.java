package com.bribelio.platform.entity;

import com.bribelio.enterprise.entity.EntityReference;

/**
 * A reference to an application entity.
 */
public interface Application extends EntityReference<Application> {

}
