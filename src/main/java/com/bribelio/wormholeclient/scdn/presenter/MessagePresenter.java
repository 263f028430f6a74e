/*
 * Shows the message's subject and body on a view, using the SettingsModel values wherever the
 * message's own field is empty and flagging those fields as default. bind registers the subject
 * and body listeners on both models, so an edit to either the message or the settings redraws the
 * matching field.
 */
package com.bribelio.wormholeclient.scdn.presenter;

import com.bribelio.foundation.equality.EqualityUtil;
import com.bribelio.foundation.values.VF;
import com.bribelio.wormholeclient.scdn.model.MessageModel;
import com.bribelio.wormholeclient.scdn.model.SettingsModel;
import com.bribelio.wormholeclient.scdn.view.MessageView;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public final class MessagePresenter {


    /**
     * Each listener instance is shared by several properties, so bind's one remove call per
     * property undoes every registration.
     */
    private final BodyListener bodyListener = new BodyListener();
    private final MessageModel message;
    private final SettingsModel settings;
    private final SubjectListener subjectListener = new SubjectListener();
    private MessageView view;

    public MessagePresenter(
        final MessageModel message,
        final SettingsModel settings) {
        this.message = VF.require(message);
        this.settings = VF.require(settings);
    }

    public void bind(final MessageView view) {

        // Returns early for the same view; otherwise its listeners would be removed and re-added
        // and both fields redrawn.
        if (EqualityUtil.nullSafeEquals(this.view, view)) {
            return;
        }

        if (this.view != null) {
            message.removePropertyChangeListener("body", bodyListener);
            message.removePropertyChangeListener("bodyEmpty", bodyListener);
            message.removePropertyChangeListener("subject", subjectListener);
            message.removePropertyChangeListener("subjectEmpty", subjectListener);
            settings.removePropertyChangeListener("subject", subjectListener);
            settings.removePropertyChangeListener("body", bodyListener);
            this.view = null;
        }
        if (view != null) {
            this.view = view;
            // Both the value and the emptiness properties trigger a redraw, because updateBody and
            // updateSubject read both.
            message.addPropertyChangeListener("body", bodyListener);
            message.addPropertyChangeListener("bodyEmpty", bodyListener);
            message.addPropertyChangeListener("subject", subjectListener);
            message.addPropertyChangeListener("subjectEmpty", subjectListener);
            settings.addPropertyChangeListener("subject", subjectListener);
            settings.addPropertyChangeListener("body", bodyListener);

            // Pushes the current state once, since the listeners only report later changes.
            updateSubject();
            updateBody();

        }
    }


    /**
     * For example, with an empty message body and a settings body of "Regards", the view shows
     * "Regards" and flags the body as default. Once the message has its own body, that text is
     * shown and the flag turns false.
     */
    private void updateBody() {
        view.setBody (
            message.isBodyEmpty() ? settings.getBody() : message.getBody()
        );
        view.setBodyDefault(message.isBodyEmpty());
    }


    private void updateSubject() {
        view.setSubject(
            message.isSubjectEmpty() ? settings.getSubject() : message.getSubject()
        );
        view.setSubjectDefault(message.isSubjectEmpty());
    }


    private final class BodyListener implements PropertyChangeListener {
        @Override
        public void propertyChange(final PropertyChangeEvent evt) {
            if (view != null) {
                updateBody();
            }
        }
    }


    private final class SubjectListener implements PropertyChangeListener {
        @Override
        public void propertyChange(final PropertyChangeEvent evt) {
            if (view != null) {
                updateSubject();
            }
        }
    }


}
