/*
 * Copies one byte range of a source object into one part of a multipart upload, reports that
 * range's size as progress, and returns the part's PartETag as its result for election. The task
 * that wins the election runs a MultipartCopyCompleter at once on the same executor, passing its
 * own request to identify the upload.
 */
package com.bribelio.wormhole.s3.provider;

import static com.bribelio.foundation.values.VF.require;
import static com.bribelio.wormhole.spi.util.SafeTransferProgressHandler.adapt;

import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.CopyPartRequest;
import com.amazonaws.services.s3.model.CopyPartResult;
import com.amazonaws.services.s3.model.PartETag;
import com.bribelio.wormhole.model.TransferProgressHandler;

import java.util.concurrent.ScheduledExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class MultipartCopyTask extends AbstractPartTask {
    
    private final static Logger LOG = 
            LoggerFactory.getLogger(MultipartCopyTask.class);
    
    private static String label(CopyPartRequest rq) {
        return rq.getSourceKey() + "-->" + rq.getDestinationKey();
    }

    private final CopyPartRequest cpreq;
    private final TransferProgressHandler ph;
    private final AmazonS3 s3;
    
    public MultipartCopyTask(
            ScheduledExecutorService sexec,
            AmazonS3 s3, 
            CopyPartRequest cpreq,
            PartController controller,
            TransferProgressHandler ph) {
        
        super(sexec, 
                label(cpreq),
                cpreq.getPartNumber(), 
                controller);
        
        this.s3 = require(s3);
        this.cpreq = require(cpreq);
        this.ph = adapt(ph);
    }

    @Override
    protected PartETag doPart() {
        LOG.info("start transfer part {} - [{},{}]", 
                cpreq.getPartNumber(),
                cpreq.getFirstByte(),
                cpreq.getLastByte());
        CopyPartResult pres = s3.copyPart(cpreq);
        
        LOG.info("complete part {}", cpreq.getPartNumber());
        
        // The byte range is inclusive, so first byte 0 and last byte 5242879 report 5242880 bytes.
        ph.transferred(cpreq.getLastByte() - cpreq.getFirstByte() + 1);
        
        // The part number and ETag come from the S3 result; the completer later gathers these
        // through the controller.
        return new PartETag(pres.getPartNumber(), pres.getETag());
    }

    @Override
    protected void scheduleCompletion() {
        // execute runs the completer without delay; the completer's own retries use the defaults
        // of AbstractCompletionTask.
        sexec().execute(
                new MultipartCopyCompleter(
                        sexec(), 
                        controller(), 
                        s3, 
                        cpreq));
    }

}
