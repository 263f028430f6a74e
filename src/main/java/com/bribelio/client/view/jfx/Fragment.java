package com.bribelio.client.view.jfx;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.StringProperty;

/**
 * An object capable of providing a view (to the MVC framework) and
 * accepting a context.
 */
public interface Fragment {

    /**
     * Retrieve the property that holds the fragment context.
     *
     * @return context property
     */
    ObjectProperty<Object> contextProperty();

    /**
     * Retrieve the fragment context.
     *
     * @return fragment context
     */
    Object getContext();

    /**
     * Retrieve the ID of the fragment.
     *
     * @return fragment ID
     */
    String getId();

    /**
     * Retrieve the property that holds the fragment ID.
     *
     * @return ID property
     */
    StringProperty idProperty();

    /**
     * Set the fragment context.
     *
     * @param context fragment context
     */
    void setContext(Object context);

    /**
     * Set the fragment ID.
     *
     * @param id fragment ID
     */
    void setId(String id);
}
