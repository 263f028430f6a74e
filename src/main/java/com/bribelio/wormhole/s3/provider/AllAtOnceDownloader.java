/*
 * Downloads an S3 object into a local file with one GetObject call as a retried task, then elects
 * and completes the PartController with the S3Object. After the final failed try it elects the
 * error and completes with a part error.
 */
package com.bribelio.wormhole.s3.provider;

import static com.bribelio.foundation.values.VF.require;

import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.S3Object;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.util.concurrent.ScheduledExecutorService;

final class AllAtOnceDownloader extends AbstractTask {
	
	private static double DELAY_FACTOR = 2.0;
	private static int MAX_TRIES = 10;
	
	private static String id(GetObjectRequest rq) { 
		return rq.getKey();
	}

	private final PartController controller;
	private final GetObjectRequest gorq;
	private final File local;
	private final AmazonS3 s3;

	protected AllAtOnceDownloader(
			ScheduledExecutorService sexec,
			PartController controller,
			AmazonS3 s3,
			GetObjectRequest gorq,
			File local) {
		
		super(sexec, id(gorq), MAX_TRIES, DELAY_FACTOR);
		
		this.s3 = require(s3);
		this.gorq = require(gorq);
		this.local = require(local);
		this.controller = require(controller);
	}

	@Override
	protected void doWork() throws Exception {
		S3Object result = s3.getObject(gorq);
		
		ReadableByteChannel inch = 
				Channels.newChannel(result.getObjectContent());
		FileChannel och = null;
		Exception thrown = null;
		try {
			// copy to local
			och = new FileOutputStream(local).getChannel();
			
			// Copies up to the object's content length, starting at file position 0. Each retry
			// reopens the file through FileOutputStream, which truncates it, so the new attempt
			// starts from an empty file.
			och.transferFrom(
					inch, 
					0, 
					result.getObjectMetadata().getContentLength());
			
			controller.elect(result);
			
			controller.complete(result);
			
		} finally {
			try {
				// Errors closing the object stream are ignored, while a failure closing the file
				// channel is rethrown and counts as a failed attempt.
				inch.close();
			} catch (Throwable t) {}
			if (och != null) {
				try { och.close(); } catch (Exception x) {
					if (thrown == null) {
						throw x;
					}
				}
			}
		}
	}

	@Override
	protected void onFail(Throwable t) {
		controller.elect(t);
		controller.completeWithPartError();
	}

}
