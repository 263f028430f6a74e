/*
 * Shows one body fragment inside a vertical box. Setting the body, by setter or property, passes
 * its node to three listeners: a style decorator given the ITEM class, a grow-priority decorator
 * given ALWAYS, and an append decorator given the container. No other state is kept, so node()
 * returns the same box whatever body is set.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.fragment;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.binding.FragmentProperty;
import com.bribelio.client.view.jfx.decorator.GrowPrioirityDecorator;
import com.bribelio.client.view.jfx.decorator.NodeAppendDecorator;
import com.bribelio.client.view.jfx.decorator.NodeStyleDecorator;
import com.bribelio.client.view.jfx.style.CommonStyleClass;

import javafx.beans.property.ObjectProperty;
import javafx.scene.Node;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

public class ProjectSectionContentFragment
        implements HasNode {
    public ProjectSectionContentFragment() {
        // The box starts with no children, and these listeners are its only link to the body.
        body.nodeProperty().addListener(
                new NodeStyleDecorator(CommonStyleClass.ITEM));
        body.nodeProperty().addListener(
                new GrowPrioirityDecorator(Priority.ALWAYS));
        body.nodeProperty().addListener(
                new NodeAppendDecorator(container));
    }

    /**
     * Property holding the body.
     *
     * @return Property, never null.
     */
    public ObjectProperty<HasNode> bodyProperty() {
        return body;
    }

    /**
     * Gets the body block.
     *
     * @return Value, can be null.
     */
    public HasNode getBody() {
        return body.get();
    }

    @Override
    public Node node() {
        return container;
    }

    /**
     * Sets the body block.
     *
     * @param v Value, can be null.
     */
    public void setBody(final HasNode v) {
        body.set(v);
    }

    private final FragmentProperty body =
            new FragmentProperty();

    /**
     * node() returns this same box on every call, so a caller holding it keeps the same node when
     * the body is replaced.
     */
    private final VBox container =
            new VBox();
}
