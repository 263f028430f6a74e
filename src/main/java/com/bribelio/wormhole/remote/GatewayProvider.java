package com.bribelio.wormhole.remote;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.wormhole.entity.Content;
import com.bribelio.wormhole.xch._201210.Content_201210;

import java.io.File;
import java.util.concurrent.Future;

/**
 * Backend that performs the transfers a gateway schedules. The gateway calls terminate once, from
 * its own executor, after every future it collected at shutdown has finished.
 */
public interface GatewayProvider
{

	/**
	 * Starts a transfer.
	 * 
	 * @param direction
	 *            must not be {@code null}.
	 * 
	 * @param content
	 *            must not be {@code null}.
	 * 
	 * @param local
	 *            must not be {@code null}.
	 * 
	 * @param progressHandler
	 *            receives progress information.
	 * 
	 * @return a new future. {@code null} values are not allowed.
	 */

	public Future<EntityReference<Content>> startTransfer(
			final TransferDirection direction,
			final Content_201210 content,
			final File local,
			final SafeProgressHandler progressHandler );

	/**
	 * Informs implementers that it is OK to terminate themselves. From this
	 * point on, things are allowed to be taken down and the method
	 * {@link #startTransfer(TransferDirection, Content_201210, File, SafeProgressHandler)}
	 * may throw {@link IllegalStateException}.
	 */

	void terminate();

	/**
	 * Indicates whether the transfer direction should be inbound or outbound.
	 */

	static enum TransferDirection
	{

		/**
		 * Transfers from the wormhole to the local machine.
		 */

		INBOUND,

		/**
		 * Transfers from the local machine to the wormhole.
		 */

		OUTBOUND

	}
}
