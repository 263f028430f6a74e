package com.bribelio.wormholeclient.scdn.view.jfx.support;

import com.bribelio.client.view.jfx.ActionControl;
import com.bribelio.client.view.jfx.HasNode;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.control.Button;

/**
 * A button as a fragment and an action control: an ActionEvent fired at {@link #node()} runs the
 * on-action handler, and the event's target is the button node.
 */
abstract class ButtonControl implements HasNode, ActionControl {

    protected final Button button = new Button();

    @Override
    public Node node() {
        return button;
    }

    @Override
    public BooleanProperty disableProperty() {
        return button.disableProperty();
    }

    @Override
    public EventHandler<ActionEvent> getOnAction() {
        return button.getOnAction();
    }

    @Override
    public boolean isDisable() {
        return button.isDisable();
    }

    @Override
    public ObjectProperty<EventHandler<ActionEvent>> onActionProperty() {
        return button.onActionProperty();
    }

    @Override
    public void setDisable(final boolean disable) {
        button.setDisable(disable);
    }

    @Override
    public void setOnAction(final EventHandler<ActionEvent> onAction) {
        button.setOnAction(onAction);
    }
}
