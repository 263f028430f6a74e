package com.bribelio.client.view.jfx.binding;

/**
 * Subclass useful for converting from an object property to a type
 * property.
 *
 * @param <T> content type
 */
@SuppressWarnings("WeakerAccess")
public final class DowncastFromObjectProperty<T> extends DowncastProperty<Object, T> {

    /**
     * Create.
     *
     * @param type content type
     */
    public DowncastFromObjectProperty(final Class<T> type) {
        // The held value may be anything; content is non-null only while it is an instance of
        // type.
        super(type);
    }
}
