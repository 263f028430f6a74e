/*
 * Mirrors observed values into a destination list, appending each applied value and removing each
 * unapplied one.
 */
package com.bribelio.client.view.jfx.decorator;

import com.bribelio.foundation.values.VF;

import java.util.List;

public class AppendDecorator<T>
        extends
        AbstractDecorator<T> {

    /**
     * Accepts any list of T or a supertype, such as a node children list.
     */
    private final List<? super T> destination;

    public AppendDecorator(final List<? super T> destination) {
        this.destination = VF.require(destination);
    }

    @Override
    protected final void apply(final T to) {
        destination.add(to);
    }

    @Override
    protected final void unapply(final T from) {
        // Removes only the first equal element.
        destination.remove(from);
    }
}
