package com.bribelio.client.view.jfx;

import java.util.Map;

import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.scene.input.KeyEvent;

/**
 * An event handler that can be installed to handle one of the
 * "classic" standard keypresses.
 *
 * <p>Keypresses are transformed into {@code ActionEvent}s, which are
 * fired at the event target. The key event is then consumed, so no
 * further action will be taken (for instance, if an {@code Enter}
 * press is consumed while editing a multi-line text field, no newline
 * will be inserted).</p>
 *
 * <p>Controls that need to intercept such keypresses may elect to
 * call the static {@code setIgnoreEnter} or {@code setIgnoreEscape}
 * methods.</p>
 */
public final class KeyboardAction implements EventHandler<KeyEvent> {

    /**
     * Clear all constraints from a control.
     *
     * @param control the control to act upon
     */
    public static void clearConstraints(final Node control) {
        Map<Object, Object> properties;

        // Removing a flag that was never set is harmless.
        properties = control.getProperties();
        properties.remove(IGNORE_ENTER_KEY);
        properties.remove(IGNORE_ESCAPE_KEY);
    }

    /**
     * Set the "ignore enter key" setting on a control.  Pressing
     * {@code Enter} will not result in an action being performed.
     *
     * @param control the control to act upon
     */
    public static void setIgnoreEnter(final Node control) {
        // The stored value is null: the flag is the key's presence, which is why handle() tests
        // containsKey.
        control.getProperties().put(IGNORE_ENTER_KEY, null);
    }

    /**
     * Set the "ignore escape key" setting  on a control.  Pressing
     * {@code ESCAPE} will not result in an action being performed.
     *
     * @param control the control to act upon
     */
    public static void setIgnoreEscape(final Node control) {
        control.getProperties().put(IGNORE_ESCAPE_KEY, null);
    }

    /**
     * A flag set on controls to indicate that the default action
     * should not be performed on enter keys.
     *
     * @see #clearConstraints(Node)
     * @see #setIgnoreEnter(Node)
     */
    private static final Object IGNORE_ENTER_KEY = new Object() {
    };
    /**
     * Each anonymous instance equals only itself, so no property key from other code can collide
     * with these flags.
     */
    private static final Object IGNORE_ESCAPE_KEY = new Object() {
    };
    /**
     * With no modifiers given, the modifier keys must be released, so Shift+Enter or Ctrl+Enter
     * does not match.
     */
    private static final KeyCodeCombination M_ENTER = new KeyCodeCombination(KeyCode.ENTER,
            new KeyCombination.Modifier[0]);
    private static final KeyCodeCombination M_ESC = new KeyCodeCombination(KeyCode.ESCAPE,
            new KeyCombination.Modifier[0]);

    /**
     * Create.
     */
    public KeyboardAction() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void handle(final KeyEvent evt) {
        boolean handle;
        Map<Object, Object> props;

        // Events whose target is not a Node are left untouched.
        if (evt.getTarget() instanceof Node) {
            props = ((Node) evt.getTarget()).getProperties();

            handle = (M_ENTER.match(evt) && !props.containsKey(IGNORE_ENTER_KEY))
                             || (M_ESC.match(evt) && !props.containsKey(IGNORE_ESCAPE_KEY));

            if (handle) {
                // The action is fired at the target first. Consuming the key event then stops its
                // default effect, such as a newline in a text area.
                Event.fireEvent(evt.getTarget(), new ActionEvent());
                evt.consume();
            }
        }
    }
}
