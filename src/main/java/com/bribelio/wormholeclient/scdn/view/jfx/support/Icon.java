package com.bribelio.wormholeclient.scdn.view.jfx.support;

import java.util.Locale;

import javafx.scene.image.Image;

/**
 * The icons of the buttons; each image is {@code icon/<name>.png} beside this class, loaded on
 * first use.
 */
public enum Icon {

    LOGO, RELOAD, ELLIPSIS, SETTINGS, ENTER, RECIPIENT, OPTIONS, PROJECT, MESSAGE, FILE, EMPTY;

    private Image image;

    public Image image() {
        if (image == null) {
            image = new Image(Icon.class.getResource(
                    "icon/" + name().toLowerCase(Locale.ROOT) + ".png").toExternalForm());
        }
        return image;
    }
}
