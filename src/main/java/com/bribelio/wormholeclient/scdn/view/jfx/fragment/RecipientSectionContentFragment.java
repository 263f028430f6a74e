/*
 * Stacks up to three optional fragments in one vertical box styled ITEMS: a header, a body and a
 * CSV body. Each is held in its own FragmentProperty, and changes to its node go to decorators
 * that all work on the same container. The header goes to an insert decorator, and the two bodies
 * go to append decorators. Only the header also gets the ITEM style class, and only the header
 * gets NEVER grow priority, while both bodies get ALWAYS.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.fragment;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.binding.FragmentProperty;
import com.bribelio.client.view.jfx.decorator.GrowPrioirityDecorator;
import com.bribelio.client.view.jfx.decorator.NodeAppendDecorator;
import com.bribelio.client.view.jfx.decorator.NodeInsertDecorator;
import com.bribelio.client.view.jfx.decorator.NodeStyleDecorator;
import com.bribelio.client.view.jfx.style.CommonStyleClass;

import javafx.beans.property.ObjectProperty;
import javafx.scene.Node;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

public class RecipientSectionContentFragment
        implements HasNode {
    public RecipientSectionContentFragment() {
        header.nodeProperty().addListener(
                new NodeStyleDecorator(CommonStyleClass.ITEM));
        header.nodeProperty().addListener(
                new GrowPrioirityDecorator(Priority.NEVER));
        header.nodeProperty().addListener(
                new NodeInsertDecorator(container));

        body.nodeProperty().addListener(
                new GrowPrioirityDecorator(Priority.ALWAYS));
        body.nodeProperty().addListener(
                new NodeAppendDecorator(container));

        // The CSV body is wired the same way as the body: no style class, ALWAYS grow priority and
        // an append decorator on the same container. Nothing here makes setting one clear or hide
        // the other.
        csvBody.nodeProperty().addListener(
                new GrowPrioirityDecorator(Priority.ALWAYS));
        csvBody.nodeProperty().addListener(
                new NodeAppendDecorator(container));

        // This styles the box itself, while the header's ITEM class is applied to its node through
        // its decorator.
        CommonStyleClass.ITEMS.applyTo(container);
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

    public HasNode getHeader() {
        return header.get();
    }

    public HasNode getCsvBody() {
        return csvBody.get();
    }

    /**
     * Gets the optional header block.
     *
     * @return Property, never null.
     */
    public ObjectProperty<HasNode> headerProperty() {
        return header;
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

    /**
     * Sets the optional header block.
     *
     * @param v Value, can be null.
     */
    public void setHeader(final HasNode v) {
        header.set(v);
    }

    /**
     * Null is accepted, as in setBody, and the change reaches the CSV body's own listeners
     * registered in the constructor.
     */
    public void setCsvBody(final HasNode v) {
        csvBody.set(v);
    }

    private final FragmentProperty body =
            new FragmentProperty();

    private final FragmentProperty csvBody =
            new FragmentProperty();

    private final VBox container =
            new VBox();

    private final FragmentProperty header =
            new FragmentProperty();
}
