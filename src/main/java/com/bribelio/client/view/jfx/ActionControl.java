package com.bribelio.client.view.jfx;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;

/**
 * A view action control.
 *
 * <p>JFX controls do not implement a common interface. This class
 * provides an abstraction.
 */
public interface ActionControl {

    /**
     * Retrieve the property indicating whether the view action is
     * disabled.
     *
     * @return view action disabled property
     */
    BooleanProperty disableProperty();

    /**
     * Retrieve event handler for the view action.
     *
     * @return on action event handler
     */
    EventHandler<ActionEvent> getOnAction();

    /**
     * Test whether the view action is disabled.
     *
     * @return {@code true} if the view action is disabled; {@code false}
     * otherwise
     */
    boolean isDisable();

    /**
     * Retrieve the property that holds the event handler for the
     * action.
     *
     * @return on action property
     */
    ObjectProperty<EventHandler<ActionEvent>> onActionProperty();

    /**
     * Dis/enable the view action.
     *
     * @param disable {@code true} to disable the view action; {@code false}
     *                to enable
     */
    void setDisable(boolean disable);

    /**
     * Set the on action event handler.
     *
     * @param onAction on action event handler
     */
    void setOnAction(EventHandler<ActionEvent> onAction);
}
