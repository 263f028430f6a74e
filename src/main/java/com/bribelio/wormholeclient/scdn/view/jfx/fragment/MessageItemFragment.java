/*
 * Shows a read-only message row: the subject as a major-text label above the body as a minor-text
 * TextRegion, both exposed as string properties for binding.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.fragment;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.display.TextRegion;
import com.bribelio.client.view.jfx.style.CommonStyleClass;

import javafx.beans.property.StringProperty;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

public final class MessageItemFragment implements HasNode {
	private final TextRegion body = new TextRegion();
	private final HBox container = new HBox();
	private final Label subject = new Label();
	private final VBox textRegion = new VBox();

	public MessageItemFragment() {
		// The text column grows to fill the row, and fillWidth stretches the subject and body to
		// the column's width, up to each one's maximum width.
		HBox.setHgrow(textRegion, Priority.ALWAYS);
		textRegion.getChildren().setAll(subject, body);
		textRegion.setFillWidth(true);
		container.getChildren().setAll(textRegion);
		CommonStyleClass.MAJOR_TEXT.applyTo(subject);
		CommonStyleClass.MINOR_TEXT.applyTo(body);
	}

	public StringProperty bodyProperty() {
		return body.textProperty();
	}

	public String getBody() {
		return body.getText();
	}

	public String getSubject() {
		return subject.getText();
	}

	@Override
	public Node node() {
		return container;
	}

	public void setBody(String v) {
		body.setText(v);
	}

	public void setSubject(String v) {
		subject.setText(v);
	}

	public StringProperty subjectProperty() {
		return subject.textProperty();
	}
}
