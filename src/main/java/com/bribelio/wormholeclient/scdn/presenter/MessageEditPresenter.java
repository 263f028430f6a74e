/*
 * Connects the message editor to MessageModel. accept stores the edited subject and body. reset
 * fills the editor with the stored values, falling back to the SettingsModel subject or body
 * wherever the message's own is empty. bind detaches any previous view before attaching the new
 * one.
 */
package com.bribelio.wormholeclient.scdn.presenter;

import com.bribelio.foundation.values.VF;
import com.bribelio.wormholeclient.scdn.model.MessageModel;
import com.bribelio.wormholeclient.scdn.model.SettingsModel;
import com.bribelio.wormholeclient.scdn.view.MessageEditorView;

public final class MessageEditPresenter implements MessageEditorView.Handler {

    private final MessageModel message;
    private final SettingsModel settings;
    private MessageEditorView view;

    public MessageEditPresenter(
        final MessageModel message,
        final SettingsModel settings) {
        this.message = VF.require(message);
        this.settings = VF.require(settings);

    }


    @Override
    public void accept(final String subject, final String body) {
        message.setSubject(subject);
        message.setBody(body);
    }

    @Override
    public void bind(final MessageEditorView view) {
        if (this.view != null) {
            this.view.unbind();
            this.view = null;
        }
        if (view != null) {
            this.view = view;
            this.view.bind(this);
        }
    }

    @Override
    public void reset() {
        if (view != null) {
            // Each field falls back on its own, so an empty subject with a written body shows the
            // settings subject beside the user's body.
            view.init (
                message.isSubjectEmpty() ? settings.getSubject() : message.getSubject(),
                message.isBodyEmpty() ? settings.getBody() : message.getBody()
            );
        }

    }


}
