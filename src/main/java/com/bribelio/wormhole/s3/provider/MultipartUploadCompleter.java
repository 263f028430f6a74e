/*
 * Finishes a multipart upload once a part task has been elected, taking the bucket, key and upload
 * id from the elected part's UploadPartRequest. If the controller reports a part error, it aborts
 * the multipart upload. Otherwise it completes the upload with the PartETags the controller
 * collected from the part tasks.
 */
package com.bribelio.wormhole.s3.provider;

import static com.bribelio.foundation.values.VF.require;

import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.AbortMultipartUploadRequest;
import com.amazonaws.services.s3.model.CompleteMultipartUploadRequest;
import com.amazonaws.services.s3.model.CompleteMultipartUploadResult;
import com.amazonaws.services.s3.model.PartETag;
import com.amazonaws.services.s3.model.UploadPartRequest;

import java.util.concurrent.ScheduledExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class MultipartUploadCompleter extends AbstractCompletionTask {
	
    private final static Logger LOG = 
            LoggerFactory.getLogger(MultipartUploadCompleter.class);
	
    private static String label(UploadPartRequest electedRequest) {
        return electedRequest.getKey();
    }

    private final String bucket;
    private final String key;
    private final AmazonS3 s3;
    private final String uploadId;
	
	public MultipartUploadCompleter(
			ScheduledExecutorService sexec,
			PartController controller,
			AmazonS3 s3,
			UploadPartRequest electedRequest) {
		
		super(sexec, label(electedRequest), controller);
		
		this.s3 = require(s3);
		// Only the upload id, bucket and key are kept; the abort and complete requests address the
		// upload by these alone.
		uploadId = electedRequest.getUploadId();
		bucket = electedRequest.getBucketName();
		key = electedRequest.getKey();
	}

	@Override
	protected void doAbort() {
		LOG.error("{}: abort copy", id());
		AbortMultipartUploadRequest amulreq = 
				new AbortMultipartUploadRequest(bucket, key, uploadId);
		
		s3.abortMultipartUpload(amulreq);
	}

	@Override
	protected CompleteMultipartUploadResult doComplete() {
		LOG.info("{}: complete copy", id());
		CompleteMultipartUploadRequest cmulreq = 
			new CompleteMultipartUploadRequest(
					bucket,
					key,
					uploadId,
					controller().copyPartResults(PartETag.class));
		
		return s3.completeMultipartUpload(cmulreq);
	}

}
