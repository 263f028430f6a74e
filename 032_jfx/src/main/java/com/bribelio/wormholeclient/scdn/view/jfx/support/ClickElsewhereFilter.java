package com.bribelio.wormholeclient.scdn.view.jfx.support;

import com.bribelio.foundation.values.VF;

import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.input.MouseEvent;

/**
 * A scene mouse-click filter that fires an ActionEvent at its node when the click lands outside
 * the node, so an editor commits and closes as on Enter. The click is not consumed.
 */
public final class ClickElsewhereFilter implements EventHandler<MouseEvent> {

    private final Node node;

    public ClickElsewhereFilter(final Node node) {
        this.node = VF.require(node);
    }

    @Override
    public void handle(final MouseEvent evt) {
        if (node.isVisible() && node.getScene() != null
                && !node.localToScene(node.getBoundsInLocal()).contains(evt.getSceneX(), evt.getSceneY())) {
            Event.fireEvent(node, new ActionEvent());
        }
    }
}
