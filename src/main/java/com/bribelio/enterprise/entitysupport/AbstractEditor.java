package com.bribelio.enterprise.entitysupport;

import com.bribelio.enterprise.entity.Editor;
import com.bribelio.foundation.values.VF;

/**
 * A toolkit class for defining basic editors for entities.
 *
 * @param <T> the entity type to edit
 */
public abstract class AbstractEditor<T> implements Editor<T> {

    private final T hostOrTarget;

    /**
     * Creates a new instance.
     *
     * @param hostOrTarget required, the object returned when the editor is
     * ended
     */
    protected AbstractEditor(
        final T hostOrTarget
    ) {
        // The stored object is never replaced, so every end() call returns this same instance.
        this.hostOrTarget = VF.require(hostOrTarget);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public T end() {
        // Calling end() more than once is allowed and has no further effect.
        return this.hostOrTarget;
    }

}
