package com.bribelio.wormholeclient.scdn.view.jfx.event;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.Scene;

/**
 * Simpler classes can extend this and call register in their constructor, they
 * will then have their {@link #doDisable()} called if the disable event ever
 * gets sent to them. The handler is installed on whatever scene the node is
 * attached to and listens for the
 * {@link DisableApplicationEvent#DISABLE_APP} event type, regardless of which
 * node sends it.
 * <p>
 * This can be done manually for more complex nodes/behaviors, where this is
 * unacceptable.
 */
public abstract class AbstractDisableApplicationHandler
        implements EventHandler<DisableApplicationEvent> {
    /**
     * Call this to register something that extends this abstract class. The
     * handler follows the node from scene to scene.
     */
    public static void register(Node n, AbstractDisableApplicationHandler concrete) {
        // Call this before the node joins a scene: the listener only acts on later scene changes,
        // so a node already in a scene gets no handler until it moves.
        n.sceneProperty().addListener(new Installer(concrete));
    }

    @Override
    public void handle(DisableApplicationEvent evt) {
        doDisable();
    }

    protected abstract void doDisable();

    private static final class Installer implements ChangeListener<Scene> {
        /**
         * The same instance is added and removed, so removal from the old scene matches what was
         * added.
         */
        private final AbstractDisableApplicationHandler listener;

        Installer(AbstractDisableApplicationHandler listener) {
            this.listener = listener;
        }

        @Override
        public void changed(ObservableValue<? extends Scene> watched, Scene was, Scene is) {
            // Either scene is null when the node first attaches or is detached. Removing from the
            // old scene stops disables from a scene the node has left.
            if (was != null) {
                was.removeEventHandler(DisableApplicationEvent.DISABLE_APP, listener);
            }
            if (is != null) {
                is.addEventHandler(DisableApplicationEvent.DISABLE_APP, listener);
            }
        }
    }
}
