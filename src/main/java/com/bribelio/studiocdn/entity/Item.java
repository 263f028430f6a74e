package com.bribelio.studiocdn.entity;

import com.bribelio.enterprise.entity.EntityReference;

/**
 * An item represents a single media asset, like a video. All of the bits and
 * data that go into generating an Item are aggregated as Parcels in a
 * fulfillment relationship but are not attributed as relating to the actual
 * metadata fields of an Item.
 */
public interface Item extends EntityReference<Item> {
}
