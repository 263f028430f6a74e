package com.bribelio.wormholeclient.scdn.view.jfx.fragment;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.binding.FragmentProperty;
import com.bribelio.client.view.jfx.decorator.NodeAppendDecorator;
import com.bribelio.client.view.jfx.decorator.NodeStyleDecorator;
import com.bribelio.client.view.jfx.style.CommonStyleClass;

import javafx.beans.property.ObjectProperty;
import javafx.scene.Node;
import javafx.scene.layout.StackPane;

/**
 * Top-level container that stacks content views on top of
 * each other, with the most recently pushed one on top.
 * A glass, if set, is shown above all content.
 */
public final class RootFragment
        implements HasNode {
    public RootFragment() {
        // Every node added to the content stack gets the root content style.
        contentPane.getChildren().addListener(
                new NodeStyleDecorator(CommonStyleClass.ROOT_CONTENT));
        // Added first so the glass, appended later, stacks above all content, because a StackPane
        // paints later children on top.
        container.getChildren().add(contentPane);

        // The glass gets its own style and is appended after the content pane.
        glass.nodeProperty().addListener(
                new NodeStyleDecorator(CommonStyleClass.ROOT_GLASS));
        glass.nodeProperty().addListener(
                new NodeAppendDecorator(container));
    }

    /**
     * Property referencing the top (above all else) glass.
     * If set to null, the glass is removed if any.
     *
     * @return Property, never null.
     */
    public ObjectProperty<HasNode> getGlass() {
        return glass;
    }

    @Override
    public Node node() {
        return container;
    }

    /**
     * Pops off and discards the last node.
     */
    public void popContent() {
        // Popping an empty stack does nothing.
        if (!contentPane.getChildren().isEmpty()) {
            // The last child is the one drawn on top.
            contentPane.getChildren().remove(
                    contentPane.getChildren().size() - 1);
        }
    }

    /**
     * Pushes the given node on top of everything.
     *
     * @param content Content to push, cannot be null.
     */
    public void pushContent(final HasNode content) {
        // A null content throws, and a node already in the stack cannot be pushed twice.
        contentPane.getChildren().add(content.node());
    }

    /**
     * Sets the top glass.
     *
     * @param v Value, can be null.
     */
    public void setGlass(final HasNode v) {
        glass.set(v);
    }

    private final StackPane container =
            new StackPane();

    private final StackPane contentPane =
            new StackPane();

    /**
     * To easily add a top glass, give this property a
     * value.
     */
    private final FragmentProperty glass =
            new FragmentProperty();
}
