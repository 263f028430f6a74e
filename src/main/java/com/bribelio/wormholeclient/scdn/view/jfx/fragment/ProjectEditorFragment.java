/*
 * Edits a project's artist and title in two full-width text fields stacked in a VBox. A listener
 * on the container's scene moves focus to the artist field whenever the container joins a scene. A
 * second scene listener, built with a ClickElsewhereFilter for mouse clicks, is registered on the
 * same property. Key presses inside the container reach acceptAction as an event filter. init
 * fills the fields, mapping null to an empty string, and the read-only text properties let callers
 * follow edits.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.fragment;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.KeyboardAction;
import com.bribelio.client.view.jfx.decorator.SceneEventFilterDecorator;
import com.bribelio.client.view.jfx.style.CommonStyleClass;
import com.bribelio.wormholeclient.scdn.view.jfx.support.ClickElsewhereFilter;

import javafx.beans.property.ReadOnlyStringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.event.EventType;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.VBox;

public final class ProjectEditorFragment implements HasNode {

    private final KeyboardAction acceptAction = new KeyboardAction();

    private final TextField artistField = new TextField();
    
    private final VBox container = new VBox();

    private final TextField titleField = new TextField();

    {
        container.sceneProperty().addListener(new SceneHandler());

        container.sceneProperty().addListener(
                new SceneEventFilterDecorator(
                        new ClickElsewhereFilter(container),
                        MouseEvent.MOUSE_CLICKED
                )
        );

        // An event filter runs in the capture phase, so acceptAction sees each key press before
        // the focused text field handles it.
        container.addEventFilter(
                KeyEvent.KEY_PRESSED,
                acceptAction
        );

        artistField.setMaxWidth(Double.MAX_VALUE);
        titleField.setMaxWidth(Double.MAX_VALUE);
        artistField.setPromptText("Artist Name");
        titleField.setPromptText("Project Title");
        container.getChildren().setAll(artistField, titleField);

        container.setFillWidth(true);

        CommonStyleClass.PROJECT_EDITOR.applyTo(container);
    }

    public ReadOnlyStringProperty artistProperty() {
        return artistField.textProperty();
    }

    public String getArtist() {
        return artistField.getText();
    }

    public String getTitle() {
        return titleField.getText();
    }

    public void init(final String artist, final String title) {
        // Null becomes an empty field, so after init getArtist and getTitle return an empty string
        // rather than null.
        this.artistField.setText(artist == null ? "" : artist);
        titleField.setText(title == null ? "" : title);
    }
    
    @Override
    public Node node() {
        return container;
    }

    /**
     * Focus goes to the artist field, the first field, matching what SceneHandler does when the
     * container is shown.
     */
    public void requestFocus() {
        artistField.requestFocus();
    }

    public ReadOnlyStringProperty titleProperty() {
        return titleField.textProperty();
    }

    /**
     * Removal from a scene, where is is null, is ignored; each time the container enters a new
     * scene, focus moves to the artist field.
     */
    private final class SceneHandler implements ChangeListener<Scene> {

        @Override
        public void changed(final ObservableValue<? extends Scene> watched,
                            final Scene was,
                            final Scene is) {
            if (is != null) {
                artistField.requestFocus();
            }
        }
    }
}
