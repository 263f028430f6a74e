package com.bribelio.wormholeclient.scdn.view.jfx.fragment;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.style.CommonStyleClass;
import com.bribelio.wormholeclient.scdn.view.jfx.AutoCompleteData;
import com.bribelio.wormholeclient.scdn.view.jfx.event.AbstractDisableApplicationHandler;
import com.bribelio.wormholeclient.scdn.view.jfx.support.Icon;
import com.bribelio.wormholeclient.scdn.view.jfx.support.IconButton;
import com.mytdev.javafx.scene.control.AutoCompleteTextField;

import javafx.application.Platform;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.StringProperty;
import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;

public final class QuickRecipientFragment
        implements HasNode {
    public QuickRecipientFragment() {
        // The completion list comes from a single shared instance, so entries accepted in one
        // fragment are offered in every other.
        enteredField.setItems(autoData.getList());
        // The button is off when either the caller's flag or the application disable is set. The
        // field follows only the application disable.
        acceptButton.disableProperty().bind(disable.or(disableInternal));
        enteredField.disableProperty().bind(disableInternal);

        AbstractDisableApplicationHandler.register(container, new DisableHandler());

        // The field is left out of focus traversal.
        enteredField.setFocusTraversable(false);
        enteredField.setPromptText("Add Recipient");

        /* Intercept ENTER key presses before the control
         * handles them.
         */
        enteredField.addEventFilter(
                KeyEvent.KEY_PRESSED, enterFilter);

        /*
         * Forward the field's action to the accept button.
         */
        enteredField.addEventFilter(
                ActionEvent.ACTION, actionFilter);

        // As a filter, this runs in the capture phase ahead of handlers on the button node. It
        // stores the field's text and clears the field once the button's action has read it.
        acceptButton.node().addEventFilter(
                ActionEvent.ACTION, new AcceptFilter());

        // The field takes the spare width, and the button keeps its preferred size.
        HBox.setHgrow(enteredField, Priority.ALWAYS);
        HBox.setHgrow(acceptButton.node(), Priority.NEVER);

        container.getChildren().setAll(enteredField, acceptButton.node());
        CommonStyleClass.QUICK_RECIPIENT.applyTo(container);
    }

    /**
     * Property to enable/disable adding another recipient.
     *
     * @return Property, never null.
     */
    public BooleanProperty disableAcceptProperty() {
        return disable;
    }

    public StringProperty enteredProperty() {
        return enteredField.textProperty();
    }

    /**
     * Gets the name/number entered.
     *
     * @return Value, never null.
     */
    public String getEntered() {
        return enteredField.getText();
    }

    /**
     * Gets the underlying accept button action.
     *
     * @return Value, can be null.
     */
    public EventHandler<ActionEvent> getOnAccept() {
        return acceptButton.getOnAction();
    }

    public boolean isDisableAccept() {
        return disable.get();
    }

    @Override
    public Node node() {
        return container;
    }

    public ObjectProperty<EventHandler<ActionEvent>> onAcceptProperty() {
        return acceptButton.onActionProperty();
    }

    public void setDisableAccept(final boolean v) {
        disable.set(v);
    }

    /**
     * Sets the name/number entered.
     *
     * @param v Value, can be null.
     */
    public void setEntered(final String v) {
        enteredField.setText(v);
    }

    /**
     * Sets the handler for the accept/OK action.
     *
     * @param v Value, can be null to remove the handler.
     */
    public void setOnAccept(final EventHandler<ActionEvent> v) {
        acceptButton.setOnAction(v);
    }

    /*
     * Delegate to the accept function.
     */
    private final EventHandler<ActionEvent> actionFilter =
            new ActionFilter();

    /*
     * Shared auto-completion entries; accepted entries are
     * added to it.
     */
    private final AutoCompleteData autoData =
            AutoCompleteData.getInstance();

    /*
     * Delegate to the accept function upon pressing
     * keyboard ENTER.
     */
    private final EventHandler<KeyEvent> enterFilter =
            new EnterFilter();

    /**
     * Caller-controlled flag that affects the accept button only.
     */
    private final BooleanProperty disable =
            new SimpleBooleanProperty();

    /**
     * Set by the application disable and never cleared in this class. It disables both the field
     * and the button.
     */
    private final BooleanProperty disableInternal =
            new SimpleBooleanProperty();

    private final AutoCompleteTextField enteredField =
            new AutoCompleteTextField();

    private final HBox container =
            new HBox();

    private final IconButton acceptButton =
            new IconButton(Icon.ENTER);

    /*
     * Accept combination is ENTER with no modifiers.
     */
    private static final KeyCodeCombination M_ENTER =
            new KeyCodeCombination(KeyCode.ENTER);

    /**
     * Adds the entered text to the shared completion list and empties the field on every action
     * that reaches the button.
     */
    private final class AcceptFilter
            implements EventHandler<ActionEvent> {
        @Override
        public void handle(final ActionEvent evt) {
            autoData.addItem(getEntered());
            Platform.runLater(() -> setEntered(""));
        }
    }

    private final class ActionFilter
            implements EventHandler<ActionEvent> {

        @Override
        public void handle(final ActionEvent evt) {
            // Checked here as well as through the binding, so a disabled button never receives a
            // forwarded action.
            if (!acceptButton.disableProperty().get()) {
                Event.fireEvent(acceptButton.node(), new ActionEvent());
            }
        }
    }

    private final class DisableHandler
            extends AbstractDisableApplicationHandler {

        @Override
        protected void doDisable() {
            disableInternal.set(true);
        }
    }

    private final class EnterFilter
            implements EventHandler<KeyEvent> {

        @Override
        public void handle(final KeyEvent evt) {
            // ENTER with any modifier does not match. The key event is consumed, so the field does
            // not fire its own action and accept a second time.
            if (M_ENTER.match(evt)) {
                if (!acceptButton.disableProperty().get()) {
                    Event.fireEvent(acceptButton.node(), new ActionEvent());
                }
                evt.consume();
            }
        }
    }
}
