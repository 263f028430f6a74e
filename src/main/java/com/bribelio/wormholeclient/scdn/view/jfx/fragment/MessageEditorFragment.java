/*
 * Builds a message editor with a subject field above a wrapping body area. Two scene listeners run
 * whenever the container changes scene: one hands the change to a SceneEventFilterDecorator built
 * with a ClickElsewhereFilter for MOUSE_CLICKED, the other moves focus to the subject field once
 * the editor is in a scene. Text is loaded through init and read back through getters or read-only
 * properties.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.fragment;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.KeyboardAction;
import com.bribelio.client.view.jfx.decorator.SceneEventFilterDecorator;
import com.bribelio.wormholeclient.scdn.view.jfx.support.ClickElsewhereFilter;

import javafx.beans.property.ReadOnlyStringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.VBox;

public final class MessageEditorFragment implements HasNode {
	private final TextArea bodyArea = new TextArea();
	private final VBox container = new VBox();
	private final TextField subjectField = new TextField();

	public MessageEditorFragment() {
		container.sceneProperty()
		        .addListener((ChangeListener) new SceneEventFilterDecorator(new ClickElsewhereFilter(container),
		                MouseEvent.MOUSE_CLICKED));
		container.sceneProperty().addListener(new SceneHandler());
		// As an event filter, KeyboardAction sees key presses in the capture phase, before the
		// subject field or body area handle them.
		container.addEventFilter(KeyEvent.KEY_PRESSED, new KeyboardAction());
		KeyboardAction.setIgnoreEnter(bodyArea);
		bodyArea.setWrapText(true);
		subjectField.setPromptText("Messge Subject");
		container.getChildren().setAll(subjectField, bodyArea);
	}

	public ReadOnlyStringProperty bodyProperty() {
		return bodyArea.textProperty();
	}

	public String getBody() {
		return bodyArea.getText();
	}

	public String getSubject() {
		return subjectField.getText();
	}

	public void init(String subject, String body) {
		// Null arguments become empty strings, so init(null, null) clears both fields.
		subjectField.setText(subject == null ? "" : subject);
		bodyArea.setText(body == null ? "" : body);
	}

	@Override
	public Node node() {
		return container;
	}

	public ReadOnlyStringProperty subjectProperty() {
		return subjectField.textProperty();
	}

	private final class SceneHandler implements ChangeListener<Scene> {
		@Override
		public void changed(ObservableValue<? extends Scene> watched, Scene was, Scene is) {
			// requestFocus has effect only for a node that is in a scene, hence the null check; a
			// change to no scene is ignored.
			if (is != null) {
				subjectField.requestFocus();
			}
		}
	}
}
