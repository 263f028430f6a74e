/*
 * Connects a submission model to a submission view and to the submission service. Changes to the
 * model's "ready" property are passed on to whichever view is bound. On send, a ready submission
 * marks the application as sending and is handed to the service together with its progress
 * handler. The ready listener is added once and never removed, so rebinding or clearing the view
 * leaves it in place.
 */
package com.bribelio.wormholeclient.scdn.presenter;

import com.bribelio.foundation.values.VF;
import com.bribelio.wormholeclient.scdn.model.ApplicationModel;
import com.bribelio.wormholeclient.scdn.model.SubmissionModel;
import com.bribelio.wormholeclient.scdn.view.SubmissionView;
import com.bribelio.wormholeclient.service.SubmissionService;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** Presenter for the submission view */
public final class SubmissionPresenter implements SubmissionView.Handler
{
	public SubmissionPresenter( final SubmissionModel submission,
								final SubmissionService service,
								final ApplicationModel application )
	{
		this.submission = VF.require( submission );
		this.service = VF.require( service );
		this.application = VF.require( application );

		// Added for the presenter's whole lifetime; events that arrive while no view is bound are
		// ignored by the listener itself.
		this.submission.addPropertyChangeListener( "ready", this.readyListener );
	}

	/** Bind to a view */
	public void bind( final SubmissionView view )
	{
		if( null != this.view )
		{
			this.view.unbind();
			this.view = null;
		}

		if( null != view )
		{
			this.view = view;
			this.view.bind( this );
			// Pushes the current state at once, because the listener reports only later changes.
			this.view.setReady( this.submission.isReady() );
		}
	}


	@Override public void send()
	{
		if( this.submission.isReady() )
		{
			this.application.startSend();
			// Passes the handler that SubmissionProgressPresenter.bind last set, which is null
			// when no progress view is bound.
			this.service.submit( this.submission, this.submission.getProgressHandler() );
		}
	}


	private final ApplicationModel application;
	private final PropertyChangeListener readyListener = new ReadyListener();
	private final SubmissionService service;
	private final SubmissionModel submission;
	private SubmissionView view;

	private final class ReadyListener implements PropertyChangeListener
	{
		@Override
		public void propertyChange( final PropertyChangeEvent evt )
		{
			if( null != SubmissionPresenter.this.view )
			{
				SubmissionPresenter.this.view.setReady( (Boolean)evt.getNewValue() );
			}
		}
	}
}
