package com.bribelio.enterprise.entitysupport;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.foundation.digest.Digest;
import com.bribelio.foundation.values.VF;

import java.net.URI;

/**
 * A toolkit class for digest entities.
 * <p>
 * An entity is identified by a digest.
 *
 * @param <T> the entity type itself
 */
public abstract class AbstractDigestEntity<T extends EntityReference<T>>
    extends AbstractEntityReference<T>
    implements EntityReference<T> {

    private final Digest digest;

    /**
     * Creates a new instance.
     *
     * @param digest the digest that identifies this object
     */
    protected AbstractDigestEntity(
        final Digest digest
    ) {
        // The digest is fixed at construction and is the sole source of this entity's name, so
        // identity never changes afterwards.
        this.digest = VF.require(digest);
    }

    /**
     * Returns the digest.
     *
     * @return the digest
     */
    protected final Digest digest_() {
        return this.digest;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final URI name() {
        // Equal digests give equal names, so two digest references with the same digest compare
        // equal under EntityUtil.
        return this.digest.uniqueName();
    }

}
