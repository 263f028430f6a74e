/*
 * Base for tasks that each transfer one part of a multipart transfer. The subclass moves the part,
 * and the result, or the final failure, is offered to the shared PartController through elect. The
 * task whose elect call returns true schedules the completion task through its subclass. Because
 * AbstractTask retries doWork, elect runs only after a successful part or after all 10 tries fail.
 */
package com.bribelio.wormhole.s3.provider;

import static com.bribelio.foundation.values.VF.require;

import java.util.concurrent.ScheduledExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Capture the common behaviour of scheduled part tasks.
 */
abstract class AbstractPartTask extends AbstractTask {
	
	private static double DELAY_FACTOR = 2.0;
	private static Logger LOG = LoggerFactory.getLogger(AbstractPartTask.class);
	private static final int MAX_TRIES = 10;
	
	private static String id(String label, int partNum) {
		// A null label gives ids such as Part 3; otherwise the id looks like key[3].
		return label == null ? "Part " + partNum : (label + '[' + partNum + ']');
	}

    /**
     * The multipart system controller.
     */
	private final PartController controller;

	protected AbstractPartTask(
			ScheduledExecutorService sexec,
			String label,
			int partNumber,
			PartController controller) {

		super(sexec, id(label, partNumber), MAX_TRIES, DELAY_FACTOR);
		
		this.controller = require(controller);
	}
	
	/**
	 * Get the part-controller
	 */
	protected final PartController controller() {
		return controller;
	}

	protected abstract Object doPart() throws Exception;

	/**
	 * Execute this part; if elected, schedule the completion.
	 */
	@Override
	protected final void doWork() throws Exception {
		Object partResult = doPart();
		
		if (controller.elect(partResult)) {
			LOG.info("{}: elected", id());
			scheduleCompletion();
		}
	}
	
	@Override
	protected void onFail(Throwable t) {
		if (controller.elect(t)) {
			LOG.info("{}: elected", id());
			scheduleCompletion();
		}
	}

	protected abstract void scheduleCompletion();
	
}
