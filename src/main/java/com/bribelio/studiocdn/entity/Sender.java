package com.bribelio.studiocdn.entity;

import com.bribelio.enterprise.entity.EntityReference;

/**
 * Represents the idea of an electronic sender in the abstract. This is closest
 * to the "device" concept.
 */
public interface Sender extends EntityReference<Sender> {
}
