/*
 * Mirrors observed values into a destination list, inserting each applied value at one fixed index
 * and removing it on unapply.
 */
package com.bribelio.client.view.jfx.decorator;

import com.bribelio.foundation.values.VF;

import java.util.List;

public class InsertDecorator<T>
        extends
        AbstractDecorator<T> {

    private final List<? super T> destination;
    private final int where;

    public InsertDecorator(final List<? super T> destination) {
        this(destination, 0);
    }

    public InsertDecorator(final List<? super T> destination,
            final int where) {
        this.destination = VF.require(destination);
        // Checked only for being non-negative; List.add throws IndexOutOfBoundsException if the
        // index is larger than the list size when apply runs.
        this.where = VF.nonNegative(where);
    }

    @Override
    protected final void apply(final T to) {
        // Every value goes in at the same index, so applying a and then b with index 0 leaves the
        // list as b, a.
        destination.add(where, to);
    }

    @Override
    protected final void unapply(final T from) {
        destination.remove(from);
    }
}
