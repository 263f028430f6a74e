/*
 * Fixes the decorated type to JavaFX Node for node-level decorations.
 */
package com.bribelio.client.view.jfx.decorator;

import javafx.scene.Node;

public abstract class AbstractNodeDecorator
        extends
        AbstractDecorator<Node> {

}
