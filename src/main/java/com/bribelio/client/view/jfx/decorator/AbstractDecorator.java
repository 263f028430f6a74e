/*
 * Turns changes in an observed JavaFX value or list into paired apply and unapply calls for
 * subclasses. For a value change, the old value is unapplied before the new one is applied. For a
 * list change, removed elements are unapplied before added ones are applied. The init methods
 * apply to values already present, which a listener never hears about.
 */
package com.bribelio.client.view.jfx.decorator;

import java.util.List;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableObjectValue;
import javafx.beans.value.ObservableValue;
import javafx.collections.ListChangeListener;

/**
 * Applies a decoration to values as they appear in an observed value or list
 * and removes it again as they leave.
 */
public abstract class AbstractDecorator<T>
        implements
        ChangeListener<T>,
        ListChangeListener<T> {

    @Override
    public final void changed(ObservableValue<? extends T> watched, T was, T is) {
        // Compares by identity, so the same instance reported again causes nothing, but equal yet
        // distinct objects are still swapped.
        if (was == is) { return; }
        if (was != null) {
            unapply(was);
        }
        if (is != null) {
            apply(is);
        }
    }

    /**
     * Applies every element, including nulls, without unapplying anything first.
     */
    public void init(final List<? extends T> values) {
        for (final T v : values) {
            apply(v);
        }
    }

    public void init(ObservableObjectValue<? extends T> property) {
        if (property.get() != null) {
            apply(property.get());
        }
    }

    @Override
    public void onChanged(Change<? extends T> change) {
        // One change can hold several sub-changes, and each is handled in turn.
        while (change.next()) {
            // updates do not change which elements are present
            if (change.wasUpdated())
                continue;
            else {
                // If a sub-change removes and re-adds the same element, it is unapplied and then
                // applied, so it ends up decorated once.
                for (final T e : change.getRemoved()) {
                    unapply(e);
                }
                for (final T e : change.getAddedSubList()) {
                    apply(e);
                }
            }

        }

    }

    /**
     * From changed and init(property) this is never given null, but list elements are passed on as
     * they are.
     */
    protected abstract void apply(final T newCollaberator);

    protected abstract void unapply(final T formerCollaberator);

}
