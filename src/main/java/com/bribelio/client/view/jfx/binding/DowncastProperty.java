package com.bribelio.client.view.jfx.binding;

import com.bribelio.foundation.values.VF;

import javafx.beans.binding.ObjectBinding;
import javafx.beans.property.ReadOnlyBooleanWrapper;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.SimpleObjectProperty;

/**
 * Property used to internally filter between types
 *
 * <p>We track all changes of this property and reduce them to a
 * single content property, by filtering on the incoming value and
 * returning the content.</p>
 *
 * <p>This property/binding combination allows incoming values to be
 * cast to a parametrised type {@code <T>}.</p>
 *
 * @param <F> from type
 * @param <T> target type
 */
public class DowncastProperty<F,T> extends SimpleObjectProperty<F> {

    /**
     * Store the content we are interested in.
     */
    private final ReadOnlyObjectWrapper<T> content = new ReadOnlyObjectWrapper<>();
    /**
     * Whether content is present.
     */
    private final ReadOnlyBooleanWrapper set = new ReadOnlyBooleanWrapper();
    /**
     * The (content) type we are currently interested in.
     */
    private final Class<T> type;

    /**
     * Create.
     *
     * @param type type this property will be limited to
     */
    public DowncastProperty(final Class<T> type) {
        // set follows content, so it is true exactly while a value of the wanted type is held.
        set.bind(content.isNotNull());
        // type must be assigned before the filter is installed, because computeValue reads it.
        this.type = VF.require(type);
        content.bind(new TypeFilter());
    }

    /**
     * Retrieve the content property, which will be null if no
     * "current content" has been found.
     *
     * @return content property
     */
    public ReadOnlyObjectProperty<T> contentProperty() {
        return content;
    }

    /**
     * Retrieve the content, if any.
     *
     * @return the content, or {@code null}
     */
    public T getContent() {
        return content.get();
    }

    /**
     * Test whether the content property has been set.
     *
     * @return true if the content property has been set; false otherwise
     */
    public boolean isSet() {
        return set.get();
    }

    /**
     * Retrieve the set property.
     *
     * @return the set property
     */
    public ReadOnlyBooleanWrapper setProperty() {
        return set;
    }

    /**
     * Property binder class; contains the filter/cast logic.
     */
    @SuppressWarnings("unchecked")
    private final class TypeFilter extends ObjectBinding<T> {

        /**
         * Create.
         */
        private TypeFilter() {
            // Invalidates the filter whenever the outer property's value changes.
            bind(DowncastProperty.this);
        }

        /**
         * Cast if the cast is valid.
         *
         * @return the target content, or {@code null}
         */
        @Override
        protected T computeValue() {
            // isInstance is false for null, so both a null value and a value of another type give
            // null content. Example: with type String, a value of 42 yields null and isSet() is
            // false.
            return type.isInstance(DowncastProperty.this.get())
                    ? type.cast(DowncastProperty.this.get()) : null;
        }
    }
}
