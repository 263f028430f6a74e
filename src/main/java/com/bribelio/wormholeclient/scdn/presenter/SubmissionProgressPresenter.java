/*
 * Drives a submission progress view from application events. Binding a view installs a new
 * ProgressCoordinator as the submission's progress handler, and unbinding clears that handler. A
 * state listener initialises the view's progress once, on the first SENDING state seen while a
 * view is bound. It gives the view one spec per file scan task plus the submission's recipient
 * count. An error listener forwards each error string to the bound view. Each spec's length blocks
 * on its file scan, so the caller of length waits for that scan.
 */
package com.bribelio.wormholeclient.scdn.presenter;

import com.bribelio.foundation.values.VF;
import com.bribelio.wormholeclient.scdn.model.ApplicationModel;
import com.bribelio.wormholeclient.scdn.model.FileModel;
import com.bribelio.wormholeclient.scdn.model.RecipientModel;
import com.bribelio.wormholeclient.scdn.model.SubmissionModel;
import com.bribelio.wormholeclient.scdn.view.SubmissionProgressView;
import com.bribelio.wormholeclient.service.PassengerScanTask;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SubmissionProgressPresenter
{
	public SubmissionProgressPresenter( final SubmissionModel submission,
										final ApplicationModel application,
										final RecipientModel recipients,
										final FileModel files )
	{
		this.submission = VF.require( submission );
		this.application = VF.require( application );
		this.recipients = VF.require( recipients );
		this.files = VF.require( files );

		this.application.addPropertyChangeListener( "state", new StateHandler() );
		this.application.addPropertyChangeListener( "error", new ErrorHandler() );
	}


	/** Bind to a view */
	public void bind( final SubmissionProgressView newView )
	{
		if( null != this.view )
		{
			// Detaching the old coordinator stops progress from reaching the old view; the old
			// view itself is not notified.
			this.submission.setProgressHandler( null );
			this.view = null;
		}

		if( null != newView )
		{
			this.view = newView;
			// A fresh coordinator is built for each view and is the handler
			// SubmissionPresenter.send gives to the service.
			this.submission.setProgressHandler(
				new ProgressCoordinator( this.view, this.application, this.recipients ) );
		}
	}


	private List<SubmissionProgressView.FileProgressSpec> wrap( final List<PassengerScanTask> tasks )
	{
		// One spec per task, in task order; each spec reads its task only when its methods are
		// called, not while the list is built.
		final List<SubmissionProgressView.FileProgressSpec> rval = new ArrayList<>( tasks.size() );

		for( final PassengerScanTask task : tasks )
		{
			rval.add( new SubmissionProgressView.FileProgressSpec()
			{
				@Override public Object key()
				{
					return task.location();
				}

				/** Waits for the scan result; reports a file error and yields 0 on failure */
				@Override public long length()
				{
					long rval = 0;

					try
					{
						// Waits up to five minutes for the scan info; on interrupt, failure or
						// timeout the length stays 0.
						rval = task.info().get( 5, TimeUnit.MINUTES ).length();
					}
					catch( InterruptedException | ExecutionException | TimeoutException e )
					{
						// A failure is reported only while a view is bound; with no view it is
						// silent and 0 is still returned.
						if( null != SubmissionProgressPresenter.this.view )
						{
							SubmissionProgressPresenter.this.view.setFileError( task.location() );
							SubmissionProgressPresenter.this.application.addError( e );
						}
					}

					return rval;
				}

				@Override public String name()
				{
					return task.location().getName();
				}
			} );
		}

		return rval;
	}


	private final ApplicationModel application;
	private final FileModel files;
	/**
	 * Set after the first SENDING initialisation and never reset, so progress is initialised at
	 * most once per presenter, even across rebinds.
	 */
	private boolean progressInitialized;
	private final RecipientModel recipients;
	private final SubmissionModel submission;
	private SubmissionProgressView view;

	private final class ErrorHandler implements PropertyChangeListener
	{
		@Override
		public void propertyChange( final PropertyChangeEvent evt )
		{
			if( null != SubmissionProgressPresenter.this.view )
			{
				// The error property's new value must be a String, or this cast throws
				// ClassCastException.
				SubmissionProgressPresenter.this.view.setServiceError( (String)evt.getNewValue() );
			}
		}
	}


	private final class StateHandler implements PropertyChangeListener
	{
		@Override
		public void propertyChange( final PropertyChangeEvent evt )
		{
			if( !SubmissionProgressPresenter.this.progressInitialized )
			{
				final Object newState = evt.getNewValue();

				if( newState == ApplicationModel.State.SENDING )
				{
					// If SENDING arrives with no view bound, the flag stays false, so a later
					// SENDING event can still initialise progress.
					if( null != SubmissionProgressPresenter.this.view )
					{
						SubmissionProgressPresenter.this.view.initProgress(
							SubmissionProgressPresenter.this.wrap( SubmissionProgressPresenter.this.files.tasks() ),
							SubmissionProgressPresenter.this.submission.recipients().size() );
						SubmissionProgressPresenter.this.progressInitialized = true;
					}
				}
			}
		}
	}
}
