package com.bribelio.studiocdn.entity;

import com.bribelio.enterprise.entity.EntityReference;

/**
 * Typically an IP address that represents a user... but can traffic through
 * proxies.
 */
public interface ProxySender extends EntityReference<ProxySender> {
}
