package com.bribelio.wormholeclient.scdn.view.jfx.support;

import com.bribelio.foundation.values.VF;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.input.MouseEvent;

/**
 * A scene mouse-click filter that fires an ActionEvent at its node when the click lands outside
 * the node, so an editor commits and closes as on Enter. The click is not consumed. The click
 * whose release attached the node arrives right after the attach and is not taken for one.
 */
public final class ClickElsewhereFilter implements EventHandler<MouseEvent> {

    private final Node node;
    private boolean attaching;

    public ClickElsewhereFilter(final Node node) {
        this.node = VF.require(node);
        node.sceneProperty().addListener((watched, was, is) -> {
            attaching = true;
            Platform.runLater(() -> attaching = false);
        });
    }

    @Override
    public void handle(final MouseEvent evt) {
        if (!attaching && node.isVisible() && node.getScene() != null
                && !node.localToScene(node.getBoundsInLocal()).contains(evt.getSceneX(), evt.getSceneY())) {
            Event.fireEvent(node, new ActionEvent());
        }
    }
}
