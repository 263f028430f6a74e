/*
 * Specializes AppendDecorator for JavaFX nodes, with a constructor that appends to a Pane's
 * children.
 */
package com.bribelio.client.view.jfx.decorator;

import java.util.List;

import javafx.scene.Node;
import javafx.scene.layout.Pane;

public final class NodeAppendDecorator
        extends
        AppendDecorator<Node> {

    public NodeAppendDecorator(final List<? super Node> destination) {
        super(destination);
    }

    public NodeAppendDecorator(final Pane pane) {
        // Binds to the pane's live children list.
        this(pane.getChildren());
    }
}
