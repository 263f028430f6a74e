/*
 * Declares the store entity reference type by binding EntityReference to itself.
 */
package com.bribelio.wormhole.entity;

import com.bribelio.enterprise.entity.EntityReference;

public interface Store extends EntityReference<Store> { }
