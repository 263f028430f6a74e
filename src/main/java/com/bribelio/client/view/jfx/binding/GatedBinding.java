package com.bribelio.client.view.jfx.binding;

import javafx.beans.binding.ObjectBinding;
import javafx.beans.value.ObservableBooleanValue;
import javafx.beans.value.ObservableObjectValue;

/**
 * A binding that only relays an observable value while a boolean
 * gate is not set.
 *
 * @param <T> binding type
 */
public class GatedBinding<T> extends ObjectBinding<T> {

    /**
     * Observable condition, used as gate.
     */
    private final ObservableBooleanValue disabled;

    /**
     * Observable value.
     */
    private final ObservableObjectValue<T> value;

    /**
     * Create.
     *
     * @param value relayed value
     * @param disabled gate
     */
    public GatedBinding(
            final ObservableObjectValue<T> value,
            final ObservableBooleanValue disabled
    ) {
        this.value = value;
        this.disabled = disabled;

        // Both are dependencies, so a change of either one invalidates the binding.
        bind(this.value);
        bind(this.disabled);
    }

    /**
     * Compute our real value.
     *
     * <p>Yields {@code null} if the disabled observable is true;
     * otherwise the observed value.</p>
     *
     * @return null or the observed value, as defined above
     */
    @Override
    protected T computeValue() {
        // While the gate is true, the relayed value is not read at all.
        return disabled.get() ? null : value.get();
    }
}
