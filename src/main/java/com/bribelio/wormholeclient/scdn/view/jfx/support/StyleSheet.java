package com.bribelio.wormholeclient.scdn.view.jfx.support;

import java.util.Locale;

import javafx.scene.Scene;

/**
 * The stylesheets of the window; each is {@code css/<name>.css} beside this class.
 */
public enum StyleSheet {

    COMMON, MAINPAGE, SETTINGSPAGE, PROGRESS;

    public void applyTo(final Scene scene) {
        scene.getStylesheets().add(StyleSheet.class.getResource(
                "css/" + name().toLowerCase(Locale.ROOT) + ".css").toExternalForm());
    }
}
