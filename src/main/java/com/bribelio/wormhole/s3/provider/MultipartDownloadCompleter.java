/*
 * Finishes a multipart download by closing the FileChannel the part tasks wrote into, on success
 * and on abort alike.
 */
package com.bribelio.wormhole.s3.provider;

import static com.bribelio.foundation.values.VF.require;

import com.amazonaws.services.s3.model.GetObjectRequest;

import java.nio.channels.FileChannel;
import java.util.concurrent.ScheduledExecutorService;

final class MultipartDownloadCompleter extends AbstractCompletionTask {
	
    private static String label(GetObjectRequest gorq) {
        return gorq.getKey();
    }

	private final FileChannel destch;
	
	protected MultipartDownloadCompleter(
			ScheduledExecutorService sexec,
			PartController controller,
			FileChannel dest,
			GetObjectRequest electedRequest) {
		
		// One try with factor 1.0 means no retry, so a failed close goes straight to onFail and
		// the controller.
		super(sexec, label(electedRequest), controller, 1, 1.0);
		
		this.destch = require(dest);
	}

	@Override
	protected void doAbort() throws Exception {
		try { destch.close(); } catch (Exception x) {}
	}

	@Override
	protected Object doComplete() throws Exception {
		// nothing to do but close the channel
		destch.close();
		// A new Object serves as the completion value passed to the controller.
		return new Object();
	}

}
