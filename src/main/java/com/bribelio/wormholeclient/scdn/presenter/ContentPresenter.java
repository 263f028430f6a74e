/*
 * Forwards the project's sendProject flag to the content view. bind moves one shared listener
 * instance from the old view to the new one, so a bound view has exactly one registration and
 * binding null leaves none.
 */
package com.bribelio.wormholeclient.scdn.presenter;

import com.bribelio.foundation.values.VF;
import com.bribelio.wormholeclient.scdn.model.ProjectModel;
import com.bribelio.wormholeclient.scdn.view.ContentView;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public final class ContentPresenter {


    private final ProjectModel project;
    private final SendProjectListener sendProjectListener = new SendProjectListener();
    private ContentView view;


    public ContentPresenter(final ProjectModel project) {
        this.project = VF.require(project);
    }


    public void bind(final ContentView newView) {
        if (this.view != null) {
            this.view = null;
            this.project.removePropertyChangeListener("sendProject", sendProjectListener);
        }
        if (newView != null) {
            this.view = newView;
            this.project.addPropertyChangeListener("sendProject", sendProjectListener);
        }
    }


    private final class SendProjectListener implements PropertyChangeListener {
        @Override
        public void propertyChange(final PropertyChangeEvent evt) {
            if (view != null) {
                // Only changes made after binding reach the view, because bind does not push the
                // current flag.
                view.setSendProject((Boolean) evt.getNewValue());
            }
        }
    }


}
