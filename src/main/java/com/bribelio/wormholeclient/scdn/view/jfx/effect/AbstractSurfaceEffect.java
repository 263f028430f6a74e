package com.bribelio.wormholeclient.scdn.view.jfx.effect;

import com.bribelio.foundation.values.VF;

import javafx.scene.Node;
import javafx.scene.layout.Pane;

/** Shell for help effects that fill or overlay the entire
 * user interface.
 */
public abstract class AbstractSurfaceEffect {

    /**
     * Search upward for a value in the properties of a node and its
     * ancestors.
     *
     * @param <T> type of value
     * @param type type of value
     * @param key map key for the value
     * @param from where to start
     * @return the value or null if no value found
     */
    protected static <T extends AbstractSurfaceEffect> T find(
                                                             final Class<T> type, final Object key, final Node from) {

        // The search stops at the nearest node holding the key, so an effect on a closer ancestor
        // hides one further up. A value of another type makes type.cast throw ClassCastException.
        T rval = null;
        Node pos = from;
        while (pos != null) {
            if (pos.getProperties().containsKey(key)) {
                rval = type.cast(pos.getProperties().get(key));
                break;
            }
            pos = pos.getParent();
        }
        return rval;

    }

    /**
     * Replaces any effect already stored under the same key on this pane, so a pane holds at most
     * one effect per key.
     */
    private static final void install(
                                      final Object key, final Pane pane,
                                      final AbstractSurfaceEffect effect) {

        pane.getProperties().put(key, effect);

    }

    protected final Pane surface;

    protected AbstractSurfaceEffect(final Object key, final Pane surface) {

        this.surface = VF.require(surface);

        // Once registered, find() called from the surface or any of its descendants returns this
        // effect.
        install(key, surface, this);

    }

}
