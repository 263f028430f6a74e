package com.bribelio.studiocdn.entity;

import com.bribelio.enterprise.entity.EntityReference;

/**
 * A symbol that can be exchanged for another token that represents a
 * relationship between two entity users, usually accompanied with some other
 * data. Subtypes of this thing correspond to parties of different cardinality
 * (like files shared among a group of users vs. just two.)
 */
public interface RelationshipToken extends EntityReference<RelationshipToken> {
}
