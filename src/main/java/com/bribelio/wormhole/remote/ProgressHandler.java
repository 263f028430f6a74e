package com.bribelio.wormhole.remote;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.wormhole.entity.Content;

/**
 * Receives per-content byte deltas. Gateways wrap it in SafeProgressHandler, so an exception
 * thrown from it is logged and does not reach the reporting task.
 */
public interface ProgressHandler
{

	/**
	 * A no-op progress handler.
	 */

	ProgressHandler IGNORE = new ProgressHandler()
		{
			// Does nothing, so it can stand in wherever a handler is optional.
			@Override
			public void transferred(
					final EntityReference<Content> cent,
					final long deltaAct,
					final long deltaEff )
			{
				// ignored
			}
		};

	/**
	 * Informs progress information to a progress handler.
	 * 
	 * @param entity
	 *            an arbitrary content entity reference.
	 * 
	 * @param deltaActual
	 *            the real (actual) movement of bytes.
	 * 
	 * @param deltaEffective
	 *            the effective movement of bytes.
	 */

	void transferred( EntityReference<Content> entity,
			long deltaActual,
			long deltaEffective );
}
