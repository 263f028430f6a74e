/*
 * Finishes a multipart copy once a part task has been elected, taking the upload id, destination
 * bucket and key from the elected part's CopyPartRequest. If the controller reports a part error,
 * it aborts the multipart upload. Otherwise it completes the upload with the PartETags the
 * controller collected from the part tasks.
 */
package com.bribelio.wormhole.s3.provider;

import static com.bribelio.foundation.values.VF.require;

import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.AbortMultipartUploadRequest;
import com.amazonaws.services.s3.model.CompleteMultipartUploadRequest;
import com.amazonaws.services.s3.model.CompleteMultipartUploadResult;
import com.amazonaws.services.s3.model.CopyPartRequest;
import com.amazonaws.services.s3.model.PartETag;

import java.util.concurrent.ScheduledExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class MultipartCopyCompleter extends AbstractCompletionTask {
	
    private final static Logger LOG = 
            LoggerFactory.getLogger(MultipartCopyCompleter.class);
	
    private static String label(CopyPartRequest rq) {
        return rq.getSourceKey() + "-->" + rq.getDestinationKey();
    }

    private final String bucket;
    private final String key;
    private final AmazonS3 s3;
    private final String uploadId;
	
	public MultipartCopyCompleter(
			ScheduledExecutorService sexec,
			PartController controller,
			AmazonS3 s3,
			CopyPartRequest electedRequest) {
		
		super(sexec, label(electedRequest), controller);
		
		this.s3 = require(s3);
		// The source bucket and key are not kept; completing and aborting address the upload by
		// destination and upload id alone.
		uploadId = electedRequest.getUploadId();
		bucket = electedRequest.getDestinationBucketName();
		key = electedRequest.getDestinationKey();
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
