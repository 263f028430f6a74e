package com.bribelio.platform.entity;

import com.bribelio.enterprise.entity.EntityReference;

/**
 * A reference to a domain entity.
 */
public interface Domain extends EntityReference<Domain> {

}
