package com.bribelio.studiocdn.entity;

import com.bribelio.enterprise.entity.EntityReference;

/**
 * A parcel represents a single portion of an item, like the mezzanine, the
 * preview, or maybe download. Parcels are also responsible for tracking the
 * origin and destination of files.
 */
public interface Parcel extends EntityReference<Parcel> {
}
