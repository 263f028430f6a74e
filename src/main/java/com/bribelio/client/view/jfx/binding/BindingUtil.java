package com.bribelio.client.view.jfx.binding;

import com.bribelio.client.view.jfx.HasNode;

import javafx.beans.binding.Bindings;
import javafx.beans.value.ObservableBooleanValue;
import javafx.beans.value.ObservableObjectValue;
import javafx.scene.Node;

/**
 * Static utilities for property management.
 */
public class BindingUtil {

    /**
     * Create a standard conditional binding that only binds to the
     * node when it is being hovered and not disabled.
     *
     * @param watched the node to watch
     * @param disabled gate; while true the binding yields null
     *
     * @return hover binding
     */
    public static ObservableObjectValue<Node> gatedHover(
            final HasNode watched,
            final ObservableBooleanValue disabled
    ) {
        return gatedHover(watched.node(), disabled);
    }

    /**
     * Create a standard conditional binding that only binds to the
     * node when it is being hovered and not disabled.
     *
     * @param watched the node to watch
     * @param disabled gate; while true the binding yields null
     *
     * @return hover binding
     */
    public static ObservableObjectValue<Node> gatedHover(
            final Node watched,
            final ObservableBooleanValue disabled
    ) {
        // Yields the node only while it is hovered and the gate is false; otherwise null. Either
        // input changing updates the binding.
        return Bindings.when(watched.hoverProperty()
                           .and(Bindings.not(disabled)))
                .then(watched)
                .otherwise((Node) null);
    }

    /**
     * Create a standard conditional binding that only binds to the
     * node when it is being hovered.
     *
     * @param watched the node to watch
     *
     * @return hover binding
     */
    public static ObservableObjectValue<Node> hover(final HasNode watched) {
        return hover(watched.node());
    }

    /**
     * Create a standard conditional binding that only binds to the
     * node when it is being hovered.
     *
     * @param watched the node to watch
     *
     * @return hover binding
     */
    public static ObservableObjectValue<Node> hover(final Node watched) {
        // Yields the node while hovered, null otherwise.
        return Bindings.when(watched.hoverProperty())
                .then(watched)
                .otherwise((Node) null);
    }

    /**
     * Prevent instantiation.
     */
    private BindingUtil() {
        // Also blocks creation through reflection.
        throw new AssertionError("No instance");
    }
}
