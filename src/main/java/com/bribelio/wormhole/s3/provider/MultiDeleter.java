/*
 * Deletes a batch of S3 keys with one DeleteObjects call as a retried task labelled by bucket
 * name. It reports the batch to the ItemController as one completed item, or as one failed item
 * after the final try.
 */
package com.bribelio.wormhole.s3.provider;

import static com.bribelio.foundation.values.VF.require;

import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.DeleteObjectsRequest;

import java.util.concurrent.ScheduledExecutorService;

final class MultiDeleter extends AbstractTask {
	
	private static final double DELAY_FACTOR = 2.0;
	private static final int MAX_TRIES = 10;
	
	private static String id(DeleteObjectsRequest rq) { 
		return rq.getBucketName();
	}

	private final ItemController controller;
	private final DeleteObjectsRequest dorq;
	private final AmazonS3 s3;

	protected MultiDeleter(
			ScheduledExecutorService sexec,
			AmazonS3 s3,
			ItemController controller,
			DeleteObjectsRequest dorq) {
		
		super(sexec, id(dorq), MAX_TRIES, DELAY_FACTOR);
		
		this.s3 = require(s3);
		this.controller = require(controller);
		this.dorq = require(dorq);
	}

	@Override
	protected void doWork() throws Exception {
		
		s3.deleteObjects(dorq);
		
		controller.completeOne();
	}

	@Override
	protected void onFail(Throwable t) {
		// A final failure still counts as one item, carrying the error.
		controller.completeOne(t);
	}

}
