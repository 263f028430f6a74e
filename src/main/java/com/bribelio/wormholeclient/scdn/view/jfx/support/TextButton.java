/*
 * Puts a text label on the inherited button and styles it as a text button.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.support;

import com.bribelio.client.view.jfx.style.CommonStyleClass;

/**
 * A button that shows a text.
 */
public final class TextButton extends ButtonControl {

    public TextButton(final String text) {
        button.setText(text);
        CommonStyleClass.BUTTON_TEXT.applyTo(button);
    }
}
