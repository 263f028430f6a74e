/*
 * Stand-in for com.mytdev:jfx-autocomplete-textfield, whose only published build needs JavaFX 2
 * internals and fails on OpenJFX 21. Written from its caller (QuickRecipientFragment): a text
 * field that offers the items starting with what is typed in a popup menu.
 */
package com.mytdev.javafx.scene.control;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.geometry.Side;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TextField;

public class AutoCompleteTextField extends TextField {

    private static final int MAX_SHOWN = 10;

    private ObservableList<String> items = FXCollections.observableArrayList();

    private final ContextMenu popup = new ContextMenu();

    public AutoCompleteTextField() {
        textProperty().addListener((watched, was, is) -> suggest(is));
        focusedProperty().addListener((watched, was, is) -> popup.hide());
    }

    public void setItems(final ObservableList<String> items) {
        this.items = items;
    }

    private void suggest(final String typed) {
        popup.getItems().clear();
        if (typed != null && !typed.isEmpty() && isFocused()) {
            for (final String item : items) {
                if (item.toLowerCase().startsWith(typed.toLowerCase()) && !item.equals(typed)
                        && popup.getItems().size() < MAX_SHOWN) {
                    final MenuItem choice = new MenuItem(item);
                    choice.setOnAction(e -> {
                        setText(item);
                        positionCaret(item.length());
                    });
                    popup.getItems().add(choice);
                }
            }
        }
        if (popup.getItems().isEmpty()) {
            popup.hide();
        } else if (!popup.isShowing() && getScene() != null) {
            popup.show(this, Side.BOTTOM, 0, 0);
        }
    }
}
