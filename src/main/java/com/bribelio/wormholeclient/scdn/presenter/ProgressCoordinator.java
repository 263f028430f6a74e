package com.bribelio.wormholeclient.scdn.presenter;

import com.bribelio.foundation.values.VF;
import com.bribelio.wormholeclient.scdn.model.ApplicationModel;
import com.bribelio.wormholeclient.scdn.model.RecipientModel;
import com.bribelio.wormholeclient.scdn.view.SubmissionProgressView;
import com.bribelio.wormholeclient.service.EmailAddress;
import com.bribelio.wormholeclient.service.SubmissionService;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Provides a coordination point between the submission progress of the
 * submission service and the method calls on the submission progress view.
 * 
 *
 */
final class ProgressCoordinator implements SubmissionService.SubmissionProgressHandler {

	/**
	 * The recipient total is taken once, here. Recipients added later are not counted in the
	 * progress total.
	 */
	ProgressCoordinator(final SubmissionProgressView view, final ApplicationModel application, final RecipientModel recipients) {
		this.view = VF.require(view);
		this.application = VF.require(application);
		this.toRoute = recipients.addresses().size();
	}

	@Override
	public void aborted() {
		// do nothing
	}

	@Override
	public void serviceError(final Throwable cause) {
		this.application.addError(cause);
	}

	@Override
	public void updateBooked(final File path) {
		this.view.setFileBooked(path);
	}

	@Override
	public void updateCommitted() {
		// do nothing
	}

	@Override
	public void updateComplete() {
		this.view.setDone();
	}

	@Override
	public void updateInitiated() {
		this.view.setServiceInitiated();
	}

	@Override
	public void updateRouted(final EmailAddress destination) {
		// Each routed recipient bumps the count atomically, so concurrent callbacks still report
		// distinct values. For example, with 3 recipients the view sees 1/3, 2/3, then 3/3.
		this.view.setRecipientProgress(this.routed.incrementAndGet(), this.toRoute);
	}

	@Override
	public void updateUpload(final File path, final long progressSoFar) {
		this.view.setFileUpload(path, progressSoFar);
	}

	@Override
	public void updateVerified(final File path, final boolean needed) {
		this.view.setFileVerified(path);
		// A file that verification finds not needed is also marked as folded.
		if (!needed) {
			this.view.setFileFolded(path);
		}
	}

	@Override
	public void uploadError(final File path, final Throwable cause) {
		// An upload error is both recorded on the application and marked on that file's row. A
		// service error is only recorded.
		this.application.addError(cause);
		this.view.setFileError(path);
	}

	/**
	 * The application model used to report errors.
	 */
	private final ApplicationModel application;

	/**
	 * Counter of the number of recipients that have had their packages routed.
	 */
	private final AtomicInteger routed = new AtomicInteger();

	/**
	 * The total number of recipients that will receive a package.
	 */
	private final int toRoute;

	/**
	 * The view driven by this interface instance.
	 */
	private final SubmissionProgressView view;
}
