package com.bribelio.wormholeclient.scdn.view.jfx.support;

import javafx.scene.image.Image;

/**
 * Images other than icons, each a file beside this class, loaded on first use.
 */
public enum ImageResource {

    DEFAULT_COVER("default_cover.png");

    private final String file;

    private Image image;

    ImageResource(final String file) {
        this.file = file;
    }

    public Image image() {
        if (image == null) {
            image = new Image(ImageResource.class.getResource(file).toExternalForm());
        }
        return image;
    }
}
