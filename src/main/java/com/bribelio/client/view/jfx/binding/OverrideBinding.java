package com.bribelio.client.view.jfx.binding;

import com.bribelio.foundation.values.VF;

import javafx.beans.binding.ObjectBinding;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableObjectValue;

/**
 * A binding that yields the override value when it is non-null, and
 * the primary value otherwise.
 *
 * @param <T> binding type
 */
public class OverrideBinding<T> extends ObjectBinding<T> {

    /**
     * The concrete override.
     */
    private final ObservableObjectValue<T> override;
    /**
     * The concrete value.
     */
    private final ObservableObjectValue<T> primary;


    /**
     * Create with both elements.
     *
     * @param primary  primary content
     * @param override override content
     */
    public OverrideBinding(final ObservableObjectValue<T> primary, final ObservableObjectValue<T> override) {
        this.primary = VF.require(primary);
        this.override = VF.require(override);

        bind(this.primary);
        bind(this.override);
    }

    /**
     * Create with a fixed primary content.
     *
     * @param primary  primary content
     * @param override override content
     *
     * @see OverrideBinding#OverrideBinding(ObservableObjectValue,
     *      ObservableObjectValue)
     */
    public OverrideBinding(final T primary, final ObservableObjectValue<T> override) {
        // The wrapping property is held by no one else, so the primary never changes.
        this(new SimpleObjectProperty<T>(primary), override);
    }

    /**
     * Compute the value of the override, unless it is null. In this
     * case, pass on the primary value.
     *
     * @return the override value if non-null, otherwise the value of
     * the primary
     */
    @Override
    protected T computeValue() {
        // A null override means no override, so the override cannot force a null result. Example:
        // primary "a" with override null gives "a"; with override "b" it gives "b".
        return override.get() != null ? override.get() : primary.get();
    }
}
