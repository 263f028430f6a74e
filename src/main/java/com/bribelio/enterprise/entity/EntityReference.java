package com.bribelio.enterprise.entity;

import com.bribelio.foundation.interop.Named;

/**
 * An entity is an object that has a name but might not be further specified.
 *
 * @param <T> the entity type itself
 */
public interface EntityReference<T extends EntityReference<T>> extends Named {

    /**
     * Tests to determine whether this entity refers to the same entity as the
     * passed in entity.
     *
     * @param that the entity to test
     * @return {@code true} if the same, {@code false} otherwise
     */
    boolean same(EntityReference<T> that);

}
