/*
 * Forwards S3 SDK progress events to a transfer progress handler as byte-count deltas.
 */
package com.bribelio.wormhole.s3.provider;

import com.amazonaws.services.s3.model.ProgressEvent;
import com.amazonaws.services.s3.model.ProgressListener;
import com.bribelio.wormhole.model.TransferProgressHandler;
import com.bribelio.wormhole.spi.util.SafeTransferProgressHandler;

final class ProgressHandlerAdapter implements ProgressListener {
	private final TransferProgressHandler ph;

	/**
	 * Create a new adapter for the given underlying handler.
	 *
	 * @param ph
	 *            The user-defined handler.
	 */
	public ProgressHandlerAdapter(final TransferProgressHandler ph) {
		// The handler is wrapped with SafeTransferProgressHandler.adapt before being stored.
		this.ph = SafeTransferProgressHandler.adapt(ph);
	}

	@Override
	public void progressChanged(final ProgressEvent progressEvent) {
		final long delta = progressEvent.getBytes();
		// Events that carry zero bytes are skipped, so the handler only sees actual transfer.
		if (delta != 0) {
			this.ph.transferred(delta);
		}
	}
}
