/*
 * Uploads an object with a single PutObject call as a retried task and logs its start and finish.
 * It then elects and completes the PartController with the result; after the final failed try it
 * elects the error and completes with a part error.
 */
package com.bribelio.wormhole.s3.provider;

import static com.bribelio.foundation.values.VF.require;

import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.PutObjectResult;

import java.util.concurrent.ScheduledExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class AllAtOnceUploader extends AbstractTask {
	
	private static double DELAY_FACTOR = 2.0;
	private static Logger LOG = LoggerFactory.getLogger(AllAtOnceUploader.class);
	private static int MAX_TRIES = 10;
	
	private static String id(PutObjectRequest rq) { 
		return rq.getKey();
	}

	private final PartController controller;
	private final PutObjectRequest gorq;
	private final AmazonS3 s3;

	protected AllAtOnceUploader(
			ScheduledExecutorService sexec,
			PartController controller,
			AmazonS3 s3,
			PutObjectRequest porq) {
		
		super(sexec, id(porq), MAX_TRIES, DELAY_FACTOR);
		
		this.s3 = require(s3);
		this.gorq = require(porq);
		this.controller = require(controller);
	}

	@Override
	protected void doWork() throws Exception {
		LOG.info("{}: start all-at-once-upload", id());
		
		PutObjectResult result = s3.putObject(gorq);
		
		// Unlike AbstractPartTask, this class does not use the return value of elect; it completes
		// the controller itself right after.
		controller.elect(result);
		
		controller.complete(result);
		
		LOG.info("{}: finish all-at-once-upload", id());
	}

	@Override
	protected void onFail(Throwable t) {
		controller.elect(t);
		controller.completeWithPartError();
	}

}
