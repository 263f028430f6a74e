package com.bribelio.wormholeclient.scdn.view.jfx.support;

import com.bribelio.client.view.jfx.style.CommonStyleClass;

import javafx.scene.shape.Shape;

/**
 * A button that shows a shape, such as an {@link IconShape}.
 */
public final class ShapeButton extends ButtonControl {

    public ShapeButton(final Shape shape) {
        button.setGraphic(shape);
        CommonStyleClass.BUTTON_SHAPE.applyTo(button);
    }
}
