/*
 * Wraps a progress handler so that reporting progress never throws into the transfer code that
 * calls it.
 */
package com.bribelio.wormhole.remote;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.wormhole.entity.Content;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A wrapper that protects against exceptions.
 */

public final class SafeProgressHandler
	implements ProgressHandler
{

	/*
	 * **********************************************************************
	 * Constants.
	 * **********************************************************************
	 */

	private static final Logger LOG = LoggerFactory.getLogger( SafeProgressHandler.class );

	/*
	 * **********************************************************************
	 * Attributes.
	 * **********************************************************************
	 */

	private final ProgressHandler delegate;

	/*
	 * **********************************************************************
	 * Construction.
	 * **********************************************************************
	 */

	public SafeProgressHandler( final ProgressHandler delegateOrNull )
	{
		super();

		// A null delegate becomes the no-op handler, so transferred needs no null check.
		this.delegate = delegateOrNull == null ? ProgressHandler.IGNORE
				: delegateOrNull;
	}

	/*
	 * **********************************************************************
	 * Implementation.
	 * **********************************************************************
	 */

	@Override
	public void transferred( final EntityReference<Content> cent,
			final long deltaActual,
			final long deltaEffective )
	{
		// Throwable, not just Exception, is caught, so even an Error from the delegate is logged
		// at warn level and swallowed instead of reaching the caller.
		try
		{
			// Arguments are passed through unchanged; this wrapper adds no checks of its own.
			this.delegate.transferred( cent,
					deltaActual,
					deltaEffective );
		}
		catch ( final Throwable t )
		{
			LOG.warn( "progress handler threw an exception",
					t );
		}
	}
}
