/*
 * Downloads one inclusive byte range of an S3 object straight into its place in a shared
 * FileChannel, and returns the S3Object as the part result for election. The elected task then
 * runs a MultipartDownloadCompleter that closes the channel.
 */
package com.bribelio.wormhole.s3.provider;

import static com.bribelio.foundation.values.VF.require;

import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.S3Object;

import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.util.concurrent.ScheduledExecutorService;

final class MultipartDownloadTask extends AbstractPartTask {
	
    private static final long SOURCE_NOT_READY_DELAY = 500L;
    
    private static String label(GetObjectRequest gorq) {
        return gorq.getKey();
    }

	private final FileChannel fch;
	private final GetObjectRequest gorq;
	private final AmazonS3 s3;
	
	
	public MultipartDownloadTask(
	        ScheduledExecutorService sexec,
			PartController controller,
			int partnum,
			AmazonS3 s3, 
			GetObjectRequest gorq,
			FileChannel dest) {
		
		super(sexec, label(gorq), partnum, controller);
		
		this.s3 = require(s3);
		this.gorq = require(gorq);
		this.fch = require(dest);
	}

	@Override
	protected final S3Object doPart() throws Exception {
		S3Object rval = s3.getObject(gorq);
		ReadableByteChannel inch = 
				Channels.newChannel(rval.getObjectContent());
		long offs = gorq.getRange()[0];
		// The range is inclusive: [1000,1999] gives offset 1000 and length 1000.
		long len = gorq.getRange()[1] - gorq.getRange()[0] + 1;
		try {
			long s = 0;
			while (s < len) {
				// Positional transferFrom leaves the channel's own position unchanged, so parts
				// can write to one channel at their own offsets. A short transfer of 600 bytes
				// makes the next call write at 1600 for the remaining 400.
				long c = fch.transferFrom(inch, offs + s, len - s);
				
				s += c;
				
				if (c == 0) {
					// allow the source time to develop
			        try { Thread.sleep(SOURCE_NOT_READY_DELAY); } 
			        catch (InterruptedException ix) {
			            // Keeps the interrupt visible to callers while the loop goes on.
			            Thread.currentThread().interrupt();
			        }
				}
			}
		} finally {
			try {
				inch.close();
			} catch (Throwable t) {}
		}
		return rval;
	}
	
	
	@Override
	protected final void scheduleCompletion() {
		MultipartDownloadCompleter completer = 
				new MultipartDownloadCompleter(
						sexec(), 
						controller(), 
						fch, 
						gorq);
		
		sexec().execute(completer);
	}

}
