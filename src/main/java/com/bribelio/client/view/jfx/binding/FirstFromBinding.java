package com.bribelio.client.view.jfx.binding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javafx.beans.binding.ObjectBinding;
import javafx.beans.value.ObservableObjectValue;

/**
 * A binding that retrieves the first non-null value from a list of
 * source bindings.
 *
 * <p>This class transforms a load of independent triggers into a
 * single component, collecting multiple sources of the same
 * information into a single valued provider.</p>
 *
 * @param <T> source and return type
 */
public class FirstFromBinding<T> extends ObjectBinding<T> {

    /**
     * Sources to observe the values of.
     */
    private final List<ObservableObjectValue<T>> from;

    /**
     * Create with a list of source bindings.  The list is copied; the
     * members are consulted in their current order.
     *
     * @param from binding sources
     */
    public FirstFromBinding(final Collection<ObservableObjectValue<T>> from) {
        // Copied so that later changes to the caller's collection change neither the sources nor
        // their order. Only the copied members are observed.
        this.from = new ArrayList<>(from);

        for (ObservableObjectValue<T> ov : this.from) {
            bind(ov);
        }
    }

    /**
     * Vararg overload.
     *
     * @param from to what we bind
     *
     * @see #FirstFromBinding(Collection)
     */
    @SafeVarargs
    public FirstFromBinding(final ObservableObjectValue<T>... from) {
        this(Arrays.asList(from));
    }

    /**
     * Compute the value of this observable.
     *
     * @return first non-null value of {@code from}, or {@code null}
     */
    @Override
    protected T computeValue() {
        T rval;

        rval = null;

        // Order decides precedence: the earliest non-null source wins. When all are null or there
        // are no sources, the result is null.
        for (ObservableObjectValue<T> ov : from) {
            if (ov.get() != null) {
                rval = ov.get();
                break;
            }
        }
        return rval;
    }
}
