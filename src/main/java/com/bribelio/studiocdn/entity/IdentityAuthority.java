package com.bribelio.studiocdn.entity;

import com.bribelio.enterprise.entity.EntityReference;

/**
 * An authority acknowledged to provide the identity of a human. For example,
 * LDAP, Twitter, or an email address represent authorities.
 */
public interface IdentityAuthority extends EntityReference<IdentityAuthority> {
}
