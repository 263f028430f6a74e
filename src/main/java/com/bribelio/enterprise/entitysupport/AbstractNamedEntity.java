package com.bribelio.enterprise.entitysupport;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.foundation.values.VF;

import java.net.URI;

/**
 * A toolkit class for entities with a URI as their identity.
 *
 * @param <T> the entity type itself
 */
public abstract class AbstractNamedEntity<T extends EntityReference<T>>
    extends AbstractEntityReference<T>
{

    private final URI name;

    /**
     * Creates a new instance.
     *
     * @param name the name to use; required
     */
    protected AbstractNamedEntity(
        final URI name
    ) {
        // The URI is the identity exactly as given, with no normalization applied here.
        this.name = VF.require(name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final URI name() {
        // Returned unchanged, so equality depends only on the supplied URI.
        return this.name;
    }

}
