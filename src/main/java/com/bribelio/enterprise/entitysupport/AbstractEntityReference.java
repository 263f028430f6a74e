package com.bribelio.enterprise.entitysupport;

import com.bribelio.enterprise.entity.EntityReference;

import java.net.URI;

/**
 * A toolkit class for entity references: the name that a subclass supplies is
 * the identity, compared and hashed through {@link EntityUtil}.
 *
 * @param <T> the entity type itself
 */
public abstract class AbstractEntityReference<T extends EntityReference<T>>
    implements EntityReference<T> {

    /**
     * Returns the name that identifies this entity.
     *
     * @return the name; never {@code null}
     */
    protected abstract URI name();

    @Override
    public boolean same(final EntityReference<T> that) {
        return EntityUtil.entityEquals(this, that);
    }

    @Override
    public URI uniqueName() {
        return name();
    }

    @Override
    public boolean equals(final Object obj) {
        return EntityUtil.entityEquals(this, obj);
    }

    @Override
    public int hashCode() {
        return EntityUtil.entityHashCode(this);
    }
}
