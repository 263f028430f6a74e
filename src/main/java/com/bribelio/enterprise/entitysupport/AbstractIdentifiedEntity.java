package com.bribelio.enterprise.entitysupport;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.foundation.uuid.UUIDUtil;
import com.bribelio.foundation.values.VF;

import java.net.URI;
import java.util.UUID;

/**
 * A toolkit class for entities with a UUID as their identity.
 *
 * @param <T> the entity type itself
 */
public abstract class AbstractIdentifiedEntity<T extends EntityReference<T>>
    extends AbstractEntityReference<T>
    implements EntityReference<T> {

    private final UUID id;

    /**
     * Creates the identified entity with the fixed id supplied.
     *
     * @param id the fixed id to use
     */
    protected AbstractIdentifiedEntity(
        final UUID id
    ) {
        // The UUID is final and is the whole identity; subclasses read it through id_().
        this.id = VF.require(id);
    }

    /**
     * Returns the id.
     *
     * @return the id
     */
    protected final UUID id_() {
        return this.id;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final URI name() {
        // The name is rebuilt from the UUID on each call. A NamedEntity holding this same URN
        // therefore equals this entity under EntityUtil.
        return UUIDUtil.toCanonicalURN(this.id).toURI();
    }

}
