/*
 * Builds one list row with a major top line, a minor status line that ends in a reload button, and
 * a delete button shown at the right. A binding of "delete button enabled and row hovered" drives
 * ShowRemoveHandler, which adds the button to a fixed-size stack or takes it out. BottomHandler
 * hides the whole status line when TX.normalize returns null for the bottom text. When a
 * DISABLE_APP event passes through the row's scene, DisableHandler disables the delete button, and
 * the binding then keeps it hidden while it stays disabled.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.fragment;

import com.bribelio.client.view.jfx.ActionControl;
import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.style.CommonStyleClass;
import com.bribelio.foundation.values.TX;
import com.bribelio.wormholeclient.scdn.view.jfx.event.AbstractDisableApplicationHandler;
import com.bribelio.wormholeclient.scdn.view.jfx.support.Icon;
import com.bribelio.wormholeclient.scdn.view.jfx.support.IconButton;
import com.bribelio.wormholeclient.scdn.view.jfx.support.IconShape;
import com.bribelio.wormholeclient.scdn.view.jfx.support.ShapeButton;

import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableBooleanValue;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;

public final class CSVItemFragment implements HasNode {
	private final Label botLabel = new Label();
	private final HBox container = new HBox();
	private final ShapeButton removeButton = new ShapeButton(IconShape.DELETE.generate(10.0));
	private final IconButton reloadButton = new IconButton(Icon.RELOAD);
	private final StackPane stack = new StackPane();
	/**
	 * Kept in a field so the binding stays reachable; JavaFX bindings watch their sources through
	 * weak listeners, so an unreferenced binding could be garbage-collected and ShowRemoveHandler
	 * would stop firing.
	 */
	private final ObservableBooleanValue showRemove;
	private final VBox textRegion = new VBox();
	private final HBox statusRegion = new HBox();
	private final Label topLabel = new Label();

	public CSVItemFragment() {
		// keeps the stack's size while the remove button is hidden
		final Pane invisibleBox = new Pane();
		invisibleBox.setPrefSize(10, 10);
		// The stack starts with only this placeholder; the delete button joins it, on top, only
		// while showRemove is true.
		stack.getChildren().addAll(invisibleBox);
		// Registered on the container so the disable handler moves with whichever scene this row
		// is shown in.
		AbstractDisableApplicationHandler.register(container, new DisableHandler());
		// Example: an enabled button with the pointer over the row gives true; moving the pointer
		// off, or disabling the button, gives false.
		showRemove = removeButton.disableProperty().not().and(container.hoverProperty());
		showRemove.addListener(new ShowRemoveHandler());
		reloadButton.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent e) {
				ReloadPressed();
			}
		});
		// The listener runs only when the text changes, so the status line added below is shown at
		// construction whatever the initial empty bottom text normalizes to.
		botLabel.textProperty().addListener(new BottomHandler());
		// An unbounded maximum width lets each label stretch past its preferred width to fill the
		// space its parent offers.
		topLabel.setMaxWidth(Double.MAX_VALUE);
		botLabel.setMaxWidth(Double.MAX_VALUE);
		// The reload button follows the bottom label, and the margin set below gives it 10 pixels
		// on its left and right.
		statusRegion.getChildren().setAll(botLabel, reloadButton.node());
		textRegion.getChildren().setAll(topLabel, statusRegion);
		HBox.setHgrow(textRegion, Priority.ALWAYS);
		HBox.setHgrow(reloadButton.node(), Priority.NEVER);
		HBox.setMargin(reloadButton.node(), new Insets(0, 10, 0, 10));
		HBox.setHgrow(removeButton.node(), Priority.NEVER);
		// textRegion takes all spare width, which keeps the stack and its delete button at the
		// row's right edge.
		container.getChildren().setAll(textRegion, stack);
		CommonStyleClass.MAJOR_TEXT.applyTo(topLabel);
		CommonStyleClass.MINOR_TEXT.applyTo(botLabel);
		CommonStyleClass.RECIPIENT_LABELS.applyTo(textRegion);
		CommonStyleClass.RECIPIENT_ITEM.applyTo(container);
		CommonStyleClass.BUTTON_TEXT.applyTo(reloadButton);
		CommonStyleClass.REMOVE_BUTTON.applyTo(removeButton);
	}

	public StringProperty bottomProperty() {
		return botLabel.textProperty();
	}

	public void ReloadPressed() {
		// does nothing
	}

	public String getBottom() {
		return botLabel.getText();
	}

	public String getTop() {
		return topLabel.getText();
	}

	@Override
	public Node node() {
		return container;
	}

	public ActionControl removeAction() {
		return removeButton;
	}

	public ActionControl reloadAction() {
		return reloadButton;
	}

	public void setBottom(String v) {
		botLabel.setText(v);
	}

	public void setTop(String v) {
		topLabel.setText(v);
	}

	public StringProperty topProperty() {
		return topLabel.textProperty();
	}

	private final class BottomHandler implements ChangeListener<String> {
		@Override
		public void changed(ObservableValue<? extends String> watched, String was, String is) {
			// Adding appends, so the status line comes back below the top label; the parent check
			// keeps it from being added twice, which JavaFX rejects with an exception.
			if (TX.normalize(is) == null) {
				textRegion.getChildren().remove(statusRegion);
			} else if (statusRegion.getParent() == null) {
				textRegion.getChildren().add(statusRegion);
			}
		}
	}

	private final class DisableHandler extends AbstractDisableApplicationHandler {
		@Override
		protected void doDisable() {
			// Disabling the button makes showRemove false, which in turn takes the button out of
			// the stack.
			removeButton.setDisable(true);
		}
	}

	private final class ShowRemoveHandler implements ChangeListener<Boolean> {
		@Override
		public void changed(ObservableValue<? extends Boolean> watched, Boolean was, Boolean is) {
			// Removing a node that is not a child changes nothing; the parent check before adding
			// avoids a duplicate-child error.
			if (!is) {
				stack.getChildren().remove(removeButton.node());
			} else if (removeButton.node().getParent() == null) {
				stack.getChildren().add(removeButton.node());
			}
		}
	}
}
