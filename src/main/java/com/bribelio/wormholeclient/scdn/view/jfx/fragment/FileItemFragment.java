/*
 * Builds a one-line file row: a name label that fills the width and a delete button that appears
 * at the right only while the pointer is over the row and the button is enabled. That rule is a
 * binding watched by ShowRemoveHandler, which adds the button to the row or removes it. A
 * DISABLE_APP event reaching the row's scene disables the button through DisableHandler, and the
 * binding then hides it.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.fragment;

import com.bribelio.client.view.jfx.ActionControl;
import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.style.CommonStyleClass;
import com.bribelio.wormholeclient.scdn.view.jfx.event.AbstractDisableApplicationHandler;
import com.bribelio.wormholeclient.scdn.view.jfx.support.IconShape;
import com.bribelio.wormholeclient.scdn.view.jfx.support.ShapeButton;

import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableBooleanValue;
import javafx.beans.value.ObservableValue;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;

public class FileItemFragment implements HasNode {

	private final HBox container = new HBox();
	private final Label nameLabel = new Label();
	private final ShapeButton removeButton = new ShapeButton(IconShape.DELETE.generate(10.0));

	/**
	 * Held in a field so the binding stays reachable; JavaFX bindings observe their sources weakly
	 * and could otherwise be collected, silencing the listener.
	 */
	private final ObservableBooleanValue showRemove;

	public FileItemFragment() {
		AbstractDisableApplicationHandler.register(container, new DisableHandler());
		showRemove = removeButton.disableProperty().not().and(container.hoverProperty());
		showRemove.addListener(new ShowRemoveHandler());
		nameLabel.setMaxWidth(Double.MAX_VALUE);
		HBox.setHgrow(nameLabel, Priority.ALWAYS);
		HBox.setHgrow(removeButton.node(), Priority.NEVER);
		// The button is not added here; with no placeholder, the growing label gives up width
		// whenever the button appears.
		container.getChildren().setAll(nameLabel);
		CommonStyleClass.REMOVE_BUTTON.applyTo(removeButton);
	}

	public String getName() {
		return nameLabel.getText();
	}

	public StringProperty nameProperty() {
		return nameLabel.textProperty();
	}

	@Override
	public Node node() {
		return container;
	}

	public ActionControl removeAction() {
		return removeButton;
	}

	public void setName(String v) {
		nameLabel.setText(v);
	}

	private final class DisableHandler extends AbstractDisableApplicationHandler {
		@Override
		protected void doDisable() {
			removeButton.setDisable(true);
		}
	}

	private final class ShowRemoveHandler implements ChangeListener<Boolean> {
		@Override
		public void changed(ObservableValue<? extends Boolean> watched, Boolean was, Boolean is) {
			// Adding appends after the name label; the parent check avoids adding the same node
			// twice, which JavaFX rejects.
			if (!is) {
				container.getChildren().remove(removeButton.node());
			} else if (removeButton.node().getParent() == null) {
				container.getChildren().add(removeButton.node());
			}
		}
	}
}
