package com.bribelio.enterprise.entitysupport;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.foundation.digest.Digest;

import java.io.Serializable;

/**
 * Serializable entity reference stored internally and tied to a
 * digest.
 *
 * @param <T>
 *     the underlying instance type supported by this reference
 */
public final class DigestedEntity<T extends EntityReference<T>>
    extends AbstractDigestEntity<T>
    implements EntityReference<T>, Serializable {

    /**
     * Fixed so that serialized instances stay readable; changing it makes earlier serialized forms
     * fail to deserialize.
     */
    private static final long serialVersionUID = 6809419266564528777L;

    /**
     * Creates a new instance.
     *
     * @param digest
     *     the digest to attach the entity to
     */
    DigestedEntity(
        final Digest digest
    ) {
        // Package-private, so only this package can create one; in these files that is Entities.
        super(digest);
    }

}
