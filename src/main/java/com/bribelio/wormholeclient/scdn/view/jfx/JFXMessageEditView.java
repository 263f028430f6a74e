/*
 * Edits a message subject and body. While a MessageEditorFragment is attached, local properties
 * follow its fields, and commit() hands their current values to the bound handler. init() writes
 * values into the fragment, and start() asks the handler to reset.
 */
package com.bribelio.wormholeclient.scdn.view.jfx;

import com.bribelio.wormholeclient.scdn.view.MessageEditorView;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.MessageEditorFragment;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * Represents the JFX flavour of {@link MessageEditorView}.
 *
 */
public final class JFXMessageEditView
    extends JFXAbstractBoundView<
            MessageEditorFragment,
            MessageEditorView.Handler
            >
    implements
            MessageEditorView
    {

    // state
    private final StringProperty body = new SimpleStringProperty();
    private final StringProperty subject = new SimpleStringProperty();

    /**
     * Public constructor preconfigures the view with the root node type.
     */
    public JFXMessageEditView() {
        super(MessageEditorFragment.class);
    }

    // MessageEditorView
    @Override public void commit() {
        if (isBound()) {
            // Values come from the fragment bindings; after detach both are null, so a commit then
            // passes nulls.
            getHandler().accept(subject.get(), body.get());
        }
    }

    @Override public void init(
            final String subjectValue,
            final String bodyValue)
    {
        if (isAttached()) {
            // Ignored while detached; the values are not stored for a later attach.
            getFragment().init(subjectValue, bodyValue);
        }
    }

    @Override public void start() {
        if (isBound()) {
            getHandler().reset();
        }
    }

    @Override protected void doAttach(final MessageEditorFragment to) {
        // Binding runs from fragment to view, so edits in the fragment update subject and body.
        subject.bind(to.subjectProperty());
        body.bind(to.bodyProperty());
    }

    @Override protected void doDetach(final MessageEditorFragment from) {
        // Unbinding must come before set(null), since setting a bound JavaFX property throws.
        body.unbind();
        subject.unbind();
        body.set(null);
        subject.set(null);
    }
}
