package com.bribelio.wormholeclient.scdn.view.jfx.effect;

import javafx.scene.layout.Pane;

/**
 * Base for indicators intended to help viewers see the user interface.
 */
public abstract class HelpIndicator
        extends AbstractSurfaceEffect {

    /**
     * The key decides which find() lookup locates the subclass.
     */
    protected HelpIndicator(final Object key, final Pane surface) {

        super(key, surface);

    }

}
