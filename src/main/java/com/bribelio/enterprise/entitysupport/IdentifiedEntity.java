package com.bribelio.enterprise.entitysupport;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.foundation.interop.Named;
import com.bribelio.foundation.urn.URN;
import com.bribelio.foundation.values.TX;
import com.bribelio.foundation.values.VF;

import java.io.Serializable;
import java.net.URI;
import java.util.UUID;

/**
 * Serializable entity reference stored internally as a UUID
 * id of a specific type.
 *
 * @param <T>
 *     the underlying instance type supported by this reference
 */
public final class IdentifiedEntity<T extends EntityReference<T>>
    extends AbstractIdentifiedEntity<T>
    implements EntityReference<T>, Serializable {

    /**
     * Fixed so that serialized instances stay readable; changing it makes earlier serialized forms
     * fail to deserialize.
     */
    private static final long serialVersionUID = 7725337407562534366L;

    /**
     * Initialises the entity with another entity's identity.
     *
     * @param other
     *     the other entity to copy the id from
     */
    IdentifiedEntity(
        final IdentifiedEntity<T> other
    ) {
        // Only the UUID is copied, so the new entity shares identity with other but not the object
        // itself.
        this(VF.require(other).id_());
    }

    /**
     * Initialises the entity with another entity's identity if possible.
     *
     * @param named
     *     the entity to copy the URI-based identify
     */
    IdentifiedEntity(
        final Named named
    ) {
        // Goes through the URI constructor, so the id is the UUID that constructor derives from
        // the object's name.
        this(TX.name(VF.require(named)));
    }

    /**
     * Initialises with a UUID this entity should use.
     *
     * @param urn
     *     the single URN that represents the entity
     */
    IdentifiedEntity(
        final URI urn
    ) {
        // Converts the URN to a UUID first; the URI itself is not kept.
        this(TX.uuid(urn));
    }

    /**
     * Initialises with a UUID this entity should use.
     *
     * @param urn
     *     the single URN that represents the entity
     */
    IdentifiedEntity(
        final URN urn
    ) {
        // Same as the URI form: only the derived UUID is stored.
        this(TX.uuid(urn));
    }

    /**
     * Initialises with a UUID this entity should use.
     *
     * @param id
     *     the fixed id the entity should use for ever
     */
    IdentifiedEntity(
        final UUID id
    ) {
        // Every other constructor ends here, so the UUID is the only state an instance holds.
        super(id);
    }

}
