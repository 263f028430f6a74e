package com.bribelio.platform.entity;

import com.bribelio.enterprise.entity.EntityReference;

/**
 * A reference to a center entity.
 */
public interface Center extends EntityReference<Center> {

}
