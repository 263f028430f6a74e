/*
 * Copies an S3 object with one CopyObject call as a retried task. It reports the whole length to
 * the progress handler, then elects and completes the PartController with the result. After the
 * final failed try it elects the error and completes with a part error.
 */
package com.bribelio.wormhole.s3.provider;

import static com.bribelio.foundation.values.VF.nonNegative;
import static com.bribelio.foundation.values.VF.require;
import static com.bribelio.wormhole.spi.util.SafeTransferProgressHandler.adapt;

import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.CopyObjectRequest;
import com.amazonaws.services.s3.model.CopyObjectResult;
import com.bribelio.wormhole.model.TransferProgressHandler;

import java.util.concurrent.ScheduledExecutorService;

final class AllAtOnceCopier extends AbstractTask {
	
	private static double DELAY_FACTOR = 2.0;
	private static int MAX_TRIES = 10;
	
	private static String id(CopyObjectRequest rq) { 
		return rq.getSourceKey() + "-->" + rq.getDestinationKey();
	}


	private final PartController controller;
	private final CopyObjectRequest corq;
	private final long length;
	private final TransferProgressHandler ph;
	private final AmazonS3 s3;

	protected AllAtOnceCopier(
			ScheduledExecutorService sexec,
			PartController controller,
			AmazonS3 s3,
			CopyObjectRequest corq,
			long length,
			TransferProgressHandler ph) {
		
		super(sexec, id(corq), MAX_TRIES, DELAY_FACTOR);
		
		this.s3 = require(s3);
		this.corq = require(corq);
		this.controller = require(controller);
		this.ph = adapt(ph);
		// The length is used only as reported progress and is never checked against the copy.
		this.length = nonNegative(length);
	}

	@Override
	protected void doWork() throws Exception {
		CopyObjectResult result = s3.copyObject(corq);
		
		// If progress reporting or the controller calls throw, the whole doWork is retried, so the
		// copy is issued again.
		ph.transferred(length);
		
		controller.elect(result);
		
		controller.complete(result);
	}

	@Override
	protected void onFail(Throwable t) {
		controller.elect(t);
		controller.completeWithPartError();
	}

}
