package com.bribelio.client.view.jfx;

import javafx.scene.Node;

/**
 * Interface to represent an object with a JFX node property.
 */
public interface HasNode {

    /**
     * Retrieve the node.
     *
     * @return node
     */
    Node node();
}
