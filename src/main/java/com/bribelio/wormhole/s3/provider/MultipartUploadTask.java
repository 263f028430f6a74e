/*
 * Uploads one part of a multipart upload, whose file offset and size are set in its
 * UploadPartRequest, and returns the part's PartETag as its result for election. The task that
 * wins the election runs a MultipartUploadCompleter at once on the same executor, passing its own
 * request so the completer can address the upload.
 */
package com.bribelio.wormhole.s3.provider;

import static com.bribelio.foundation.values.VF.require;

import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.PartETag;
import com.amazonaws.services.s3.model.UploadPartRequest;
import com.amazonaws.services.s3.model.UploadPartResult;

import java.util.concurrent.ScheduledExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class MultipartUploadTask extends AbstractPartTask {
    
    private final static Logger LOG = 
            LoggerFactory.getLogger(MultipartUploadTask.class);
    
    private static String label(UploadPartRequest electedRequest) {
        return electedRequest.getKey();
    }

    private final AmazonS3 s3;
    private final UploadPartRequest ulpreq;
    
    public MultipartUploadTask(
            ScheduledExecutorService sexec,
            AmazonS3 s3, 
            UploadPartRequest ulpreq,
            PartController controller) {
        
        super(sexec, 
                label(ulpreq),
                ulpreq.getPartNumber(), 
                controller);
        
        this.s3 = require(s3);
        this.ulpreq = require(ulpreq);
    }

    @Override
    protected PartETag doPart() {
        LOG.info("start upload part {}: offs={} len={}", 
                ulpreq.getPartNumber(),
                ulpreq.getFileOffset(),
                ulpreq.getPartSize());
        // An exception here makes AbstractTask retry, up to 10 tries in all with delays of 2, 4,
        // ... seconds, before the failure is elected.
        UploadPartResult ulpres = s3.uploadPart(ulpreq);
        
        LOG.info("complete part {}", ulpreq.getPartNumber());
        
        // The part number and ETag from the result are what the completer later sends to finish
        // the upload.
        return new PartETag(ulpres.getPartNumber(), ulpres.getETag());
    }

    @Override
    protected void scheduleCompletion() {
        sexec().execute(
                new MultipartUploadCompleter(
                        sexec(), 
                        controller(), 
                        s3, 
                        ulpreq));
    }

}
