/*
 * Shows an Icon's image inside the inherited button: the icon property drives an ImageView that is
 * the button's graphic, and the two fit properties size that view.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.support;

import com.bribelio.client.view.jfx.style.CommonStyleClass;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.image.ImageView;

/**
 * A button that shows the image of an {@link Icon}.
 */
public final class IconButton extends ButtonControl {

    private final ObjectProperty<Icon> icon = new SimpleObjectProperty<>();

    private final ImageView view = new ImageView();

    public IconButton() {
        // Each change of icon swaps the image; null clears it, and Icon.image() loads the file on
        // first use.
        icon.addListener((watched, was, is) -> view.setImage(is == null ? null : is.image()));
        // Keeps the aspect ratio, so setting only one fit dimension scales the image without
        // distortion.
        view.setPreserveRatio(true);
        button.setGraphic(view);
        CommonStyleClass.BUTTON_IMAGE.applyTo(button);
    }

    public IconButton(final Icon icon) {
        // Registers the listener first, so the set below already fires it and the image shows at
        // once.
        this();
        this.icon.set(icon);
    }

    public ObjectProperty<Icon> iconProperty() {
        return icon;
    }

    public DoubleProperty fitWidthProperty() {
        return view.fitWidthProperty();
    }

    public DoubleProperty fitHeightProperty() {
        return view.fitHeightProperty();
    }
}
