/*
 * Displays a message subject and body. Setters store values in local properties, and while a
 * MessageItemFragment is attached its fields are bound to them, so later changes show at once. The
 * default flags are accepted but have no effect.
 */
package com.bribelio.wormholeclient.scdn.view.jfx;

import com.bribelio.wormholeclient.scdn.view.MessageView;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.MessageItemFragment;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * Represents the JFX flavour of {@link MessageView}.
 *
 */
public final class JFXMessageView
    extends JFXAbstractView<MessageItemFragment>
    implements
            MessageView
    {

    // state
    private final StringProperty subject = new SimpleStringProperty();
    private final StringProperty body = new SimpleStringProperty();

    /**
     * Public constructor preconfigures the view with the root node type.
     */
    public JFXMessageView() {
        super(MessageItemFragment.class);
    }

    // MessageView
    @Override public void setBody(final String value) {
        this.body.set(value);
    }

    @Override public void setBodyDefault(final boolean value) {
        // no-op
    }

    @Override public void setSubject(final String value) {
        this.subject.set(value);
    }

    @Override public void setSubjectDefault(final boolean value) {
        // no-op
    }

    @Override protected void doAttach(final MessageItemFragment to) {
        // Binding runs from view to fragment, the opposite of the editor view, so the fragment's
        // fields cannot be set directly while attached.
        to.subjectProperty().bind(this.subject);
        to.bodyProperty().bind(this.body);
    }

    @Override protected void doDetach(final MessageItemFragment from) {
        // Unbinding leaves the fragment showing the last values it received.
        from.subjectProperty().unbind();
        from.bodyProperty().unbind();
    }
}
