/*
 * Mirrors the application's state onto a status view. A listener on ApplicationModel's state
 * property calls updateState, and bind shows the current state at once, so a newly attached view
 * does not wait for the next change.
 */
package com.bribelio.wormholeclient.scdn.presenter;

import com.bribelio.foundation.values.VF;
import com.bribelio.wormholeclient.scdn.model.ApplicationModel;
import com.bribelio.wormholeclient.scdn.view.ApplicationStatusView;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class ApplicationStatusPresenter {


    private final ApplicationModel application;
    private ApplicationStatusView view;


    public ApplicationStatusPresenter(final ApplicationModel application) {
        this.application = VF.require(application);
        this.application.addPropertyChangeListener("state", new StateListener());
    }


    /**
     * Binding null only clears the view reference; the state listener stays registered for the
     * presenter's whole lifetime.
     */
    public void bind(final ApplicationStatusView view) {
        if (this.view != null) {
            this.view = null;
        }
        if (view != null) {
            this.view = view;
            updateState(application.getState());
        }
    }


    /**
     * Maps each listed state to one view call; any other state leaves the view unchanged, and
     * nothing happens while no view is bound.
     */
    private void updateState(final ApplicationModel.State capturedState) {
        if (this.view != null) {
            switch(capturedState) {
                case BUILDING:
                    view.setBuilding();
                    break;
                case ERROR:
                    view.setError();
                    break;
                case SENDING:
                    view.setSending();
                    break;
                case SENT:
                    view.setSent();
                    break;
                default:
                    break;
            }
        }
    }


    private final class StateListener implements PropertyChangeListener {
        @Override
        public void propertyChange(final PropertyChangeEvent evt) {
            updateState((ApplicationModel.State) evt.getNewValue());
        }
    }


}
