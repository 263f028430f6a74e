package com.bribelio.wormholeclient.scdn.view.jfx.fragment;

import com.bribelio.client.view.jfx.ActionControl;
import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.style.CommonStyleClass;
import com.bribelio.foundation.values.TX;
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
import javafx.scene.layout.VBox;

/**
 * Shows a top label and, if it has text, a bottom label.
 * A remove button is shown while the item is hovered and
 * the button is enabled.
 */
public final class RecipientItemFragment
        implements HasNode {
    public RecipientItemFragment() {
        AbstractDisableApplicationHandler.register(container, new DisableHandler());

        // Kept in a field because bindings are held only weakly by their dependencies. A binding
        // nothing refers to could be collected and stop notifying.
        showRemove = removeButton.disableProperty().not()
                .and(container.hoverProperty());
        // The remove button is present only while the row is hovered and the button is enabled.
        // The handler first runs on a change, so the button starts out absent.
        showRemove.addListener(new ShowRemoveHandler());

        /*
         * Append the bottom label at runtime only if it has
         * text and remove it if it doesn't.
         */
        botLabel.textProperty().addListener(new BottomHandler());

        // Lets the labels stretch to the full width of the text region.
        topLabel.setMaxWidth(Double.MAX_VALUE);
        botLabel.setMaxWidth(Double.MAX_VALUE);

        // The bottom label starts detached, and BottomHandler adds it once it has text.
        textRegion.getChildren().setAll(topLabel);

        HBox.setHgrow(textRegion, Priority.ALWAYS);
        HBox.setHgrow(removeButton.node(), Priority.NEVER);

        // Starts with the text region only. The remove button is added and removed by
        // ShowRemoveHandler.
        container.getChildren().setAll(textRegion);

        CommonStyleClass.MAJOR_TEXT.applyTo(topLabel);
        CommonStyleClass.MINOR_TEXT.applyTo(botLabel);
        CommonStyleClass.RECIPIENT_LABELS.applyTo(textRegion);
        CommonStyleClass.RECIPIENT_ITEM.applyTo(container);
        CommonStyleClass.REMOVE_BUTTON.applyTo(removeButton);
    }

    /**
     * Property to access the bottom label.
     *
     * @return Property, never null.
     */
    public StringProperty bottomProperty() {
        return botLabel.textProperty();
    }

    /**
     * Gets the bottom text.
     *
     * @return Value, never null.
     */
    public String getBottom() {
        return botLabel.getText();
    }

    /**
     * Gets the top text.
     *
     * @return Value, never null.
     */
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

    /**
     * Sets the text shown at the bottom.
     *
     * @param v Value, can be null.
     */
    public void setBottom(final String v) {
        botLabel.setText(v);
    }

    /**
     * Sets the top text.
     *
     * @param v Value, can be null.
     */
    public void setTop(final String v) {
        topLabel.setText(v);
    }

    /**
     * Property to access the top label.
     *
     * @return Property, never null.
     */
    public StringProperty topProperty() {
        return topLabel.textProperty();
    }

    /**
     * When the bottom text becomes non-empty, add the label to
     * the text region, when it becomes empty remove it.
     */
    private final class BottomHandler
            implements ChangeListener<String> {
        @Override
        public void changed(
                final ObservableValue<? extends String> watched,
                final String was,
                final String is) {
            // Removing a label that is not a child does nothing, so repeated empty values are
            // harmless.
            if (TX.normalize(is) == null) {
                textRegion.getChildren().remove(botLabel);
            } else {
                // Guarded because adding the same node twice to a children list throws.
                if (botLabel.getParent() == null) {
                    textRegion.getChildren().add(botLabel);
                }
            }
        }
    }

    private final class DisableHandler
            extends AbstractDisableApplicationHandler {
        @Override
        protected void doDisable() {
            // Through showRemove, this also takes the button out of the row.
            removeButton.setDisable(true);
        }
    }

    /**
     * When the boolean flips false, the remove button is removed
     * and vice versa.
     */
    private final class ShowRemoveHandler
            implements ChangeListener<Boolean> {
        @Override
        public void changed(
                final ObservableValue<? extends Boolean> watched,
                final Boolean was,
                final Boolean is) {
            // The binding always yields a value, so unboxing never meets null.
            if (!is) {
                container.getChildren().remove(removeButton.node());
            } else {
                if (removeButton.node().getParent() == null) {
                    container.getChildren().add(removeButton.node());
                }
            }
        }
    }

    private final Label botLabel =
            new Label();

    private final HBox container =
            new HBox();

    /**
     * The delete shape is generated at size 10.
     */
    private final ShapeButton removeButton =
            new ShapeButton(IconShape.DELETE.generate(10D));

    private final ObservableBooleanValue showRemove;

    private final VBox textRegion =
            new VBox();

    private final Label topLabel =
            new Label();
}
