/*
 * Base for the task that finishes a multipart transfer after a part task is elected. doWork asks
 * the shared PartController whether any part failed. If one did, the subclass aborts and the part
 * error is reported; otherwise the subclass completes and its result goes to the controller. A
 * final failure on either path is handed to the controller as the completion.
 */
package com.bribelio.wormhole.s3.provider;

import static com.bribelio.foundation.values.VF.require;

import java.util.concurrent.ScheduledExecutorService;

abstract class AbstractCompletionTask extends AbstractTask {

	/**
	 * With the defaults of 6 tries and factor 3.5, AbstractTask retries after 3.5, 7, 10.5, 14 and
	 * 17.5 seconds before giving up.
	 */
	private static double DEFAULT_DELAY_FACTOR = 3.5;
	private static final int DEFAULT_MAX_TRIES = 6;
	
	private final PartController controller;

	protected AbstractCompletionTask(
			ScheduledExecutorService sexec,
			String id,
			PartController controller) {

		this(sexec, id, controller, DEFAULT_MAX_TRIES, DEFAULT_DELAY_FACTOR);
	}

	protected AbstractCompletionTask(
			ScheduledExecutorService sexec,
			String id,
			PartController controller,
			int maxTries,
			double delayFactor) {

		super(sexec, id, maxTries, delayFactor);
		this.controller = require(controller);
	}
	
	protected final PartController controller() {
		return controller;
	}

	protected abstract void doAbort() throws Exception;
	protected abstract Object doComplete() throws Exception;

	@Override
	protected final void doWork() throws Exception {
		if (controller.isPartError()) {
			
			doAbort();
			
			controller.completeWithPartError();
			
		} else {
			Object completion = doComplete();
			
			controller.complete(completion);
		}
	}
	
	@Override
	protected void onFail(Throwable t) {
		controller.complete(t);
	}

}
