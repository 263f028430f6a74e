package com.bribelio.enterprise.entitysupport;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.foundation.interop.Named;
import com.bribelio.foundation.values.TX;

import java.io.Serializable;
import java.net.URI;

/**
 * Serializable entity reference stored internally and tied to a
 * URI of a specific type.
 *
 * @param <T>
 *     the underlying instance type supported by this reference
 */
public final class NamedEntity<T extends EntityReference<T>>
    extends AbstractNamedEntity<T>
    implements EntityReference<T>, Serializable {

    /**
     * Fixed so that serialized instances stay readable; changing it makes earlier serialized forms
     * fail to deserialize.
     */
    private static final long serialVersionUID = -9167455689138680497L;

    /**
     * Creates a new instance.
     *
     * @param entityType
     *     the type the entity reference is for
     * @param named
     *     the entity to copy the URI-based identify
     */
    NamedEntity(
        final Class<T> entityType,
        final Named named
    ) {
        // entityType only fixes T and is not stored. Only the name of named is kept.
        this(TX.name(named));
    }

    /**
     * Creates a new instance.
     *
     * @param entity
     *     the entity to copy the URI-based identify
     */
    NamedEntity(
        final EntityReference<T> entity
    ) {
        // Only the name is copied, so the new reference equals entity under EntityUtil.
        this(TX.name(entity));
    }

    /**
     * Creates a new instance.
     *
     * @param name
     *     the name to use
     */
    NamedEntity(
        final URI name
    ) {
        // Every other constructor ends here, so the URI is the only state an instance holds.
        super(name);
    }

}
