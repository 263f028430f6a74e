/*
 * Gives a node one grow priority as both its HBox horizontal and VBox vertical constraints, so it
 * grows inside either kind of box, and removes both when undone.
 */
package com.bribelio.client.view.jfx.decorator;

import com.bribelio.foundation.values.VF;

import javafx.scene.Node;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

public final class NodeGrowPriorityDecorator
        extends
        AbstractNodeDecorator {

    private final Priority priority;

    public NodeGrowPriorityDecorator(final Priority priority) {
        this.priority = VF.require(priority);
    }

    @Override
    protected void apply(final Node to) {
        HBox.setHgrow(to, priority);
        VBox.setVgrow(to, priority);
    }

    @Override
    protected void unapply(final Node from) {
        // Null removes each constraint instead of storing a value, so the parent box falls back to
        // its default sizing for this node.
        VBox.setVgrow(from, null);
        HBox.setHgrow(from, null);
    }

}
