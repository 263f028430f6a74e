/*
 * Runnable with retry. run() calls the subclass's doWork, and when that throws an Exception it
 * reschedules this same instance on the shared executor, with a delay that grows linearly per
 * attempt. onFail is called only once the tries run out. Errors and other throwables that are not
 * Exceptions skip retrying and go straight to onFail.
 */
package com.bribelio.wormhole.s3.provider;

import static com.bribelio.foundation.values.TX.string;
import static com.bribelio.foundation.values.VF.positive;
import static com.bribelio.foundation.values.VF.require;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract superclass of S3 try-try-again tasks.
 * 
 * Adhere to a retry policy requiring maxTries, delay-factor, and 
 *   linear back-off.
 */
abstract class AbstractTask implements Runnable {
    
	private static Logger LOG = LoggerFactory.getLogger(AbstractTask.class);
	
    //
    // ATTRIBUTES
    //
	
	private final double delayFactor;
    private final String id;
    /**
     * Counts failed attempts; it is volatile because a retry runs this instance again on whichever
     * executor thread picks it up.
     */
    private volatile int iteration = 0;
	private final int maxTries;
	private final ScheduledExecutorService sexec;
	
    //
    // CONSTRUCTORS
    //

	protected AbstractTask(
			ScheduledExecutorService sexec, 
			Object id,
			int maxTries, 
			double delayFactor) {
		
		this.sexec = require(sexec);
		this.maxTries = positive(maxTries);
		this.delayFactor = positive(delayFactor);
		this.id = require(string(id));
	}
	
    //
    // Runnable CONTRACT
    //

	/**
	 * Run the task; may re-run later on error.
	 */
	@Override
	public final void run() {
		try {
			LOG.info("{}: start work", id());
			doWork();
		} catch (Exception t) {
			if (!retry()) {
				onFail(t);
			}
		} catch (Throwable t) {
			onFail(t);
		}
	}
	
    //
    // CONTRACT
    //

	protected abstract void doWork() throws Exception;
	
    //
    // SUBCLASS CONTRACT
    //

	protected final String id() {
		return id;
	}
	
	protected abstract void onFail(Throwable t);
	
	protected final ScheduledExecutorService sexec() {
		return sexec;
	}

    //
    // INTERNAL MODEL
    //

	private boolean retry() {
		// With maxTries 10 and factor 2.0, failures 1 to 9 reschedule after 2, 4, ..., 18 seconds.
		// The tenth failure makes iteration 10, which is not below 10, so onFail runs. A maxTries
		// of 1 means no retry at all.
		boolean rval = (++iteration < maxTries);
		if (rval) {
			long delayMillis = (long) (1000 * iteration * delayFactor);
			LOG.warn("{}: retry it={} dMs={}", id(), iteration, delayMillis);
			sexec.schedule(this, delayMillis, TimeUnit.MILLISECONDS);
		} else {
			LOG.error("{}: no more retries", id());
		}
		return rval;
	}

}
