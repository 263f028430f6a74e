/*
 * Specializes InsertDecorator for JavaFX nodes, with constructors that insert into a Pane's
 * children list.
 */
package com.bribelio.client.view.jfx.decorator;

import java.util.List;

import javafx.scene.Node;
import javafx.scene.layout.Pane;

public final class NodeInsertDecorator
        extends
        InsertDecorator<Node> {

    /**
     * Inserts at index 0 through the base class's default.
     */
    public NodeInsertDecorator(final List<? super Node> destination) {
        super(destination);
    }

    public NodeInsertDecorator(final List<? super Node> destination,
            final int where) {
        super(destination, where);
    }

    /**
     * Inserts at the front of the pane's children, so each applied node comes first in the list.
     */
    public NodeInsertDecorator(final Pane pane) {
        this(pane.getChildren());
    }

    public NodeInsertDecorator(final Pane pane,
            final int where) {
        this(pane.getChildren(), where);
    }
}
