package com.bribelio.wormhole.remote;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.foundation.values.TX;
import com.bribelio.foundation.values.VF;
import com.bribelio.wormhole.entity.Content;
import com.bribelio.wormhole.model.ContentKey;
import com.bribelio.wormhole.xch._201210.Content_201210;
import com.bribelio.wormhole.xch._201210.Correlation_201210;
import com.bribelio.wormhole.xch._201210.Session_201210;

import java.util.List;

/**
 * Looks up one session's contents by key, entity or correlation ID. Every lookup either returns
 * non-null or throws.
 */
final class SessionManager
{

	/**
	 * The real session.
	 */

	private final Session_201210 session;

	/*
	 * **********************************************************************
	 * Construction.
	 * **********************************************************************
	 */

	SessionManager( final Session_201210 session )
	{
		super();

		this.session = VF.require( session );
	}

	/*
	 * **********************************************************************
	 * Content accessors.
	 * **********************************************************************
	 */

	/**
	 * Returns a content by key.
	 * 
	 * @param ck
	 *            must not be {@code null}.
	 * 
	 * @return a non-{@code null} content.
	 */

	public Content_201210 content( final ContentKey ck )
	{
		// A key not found among the session's contents becomes IllegalArgumentException naming the
		// key.
		return require(
				WormholeRemoteUtil.find( ck,
						this.contents() ),
				ck );
	}

	/**
	 * Returns a content by entity.
	 * 
	 * @param entity
	 *            must not be {@code null}.
	 * 
	 * @return a non-{@code null} content.
	 */

	public Content_201210 content( final EntityReference<Content> entity )
	{
		return require(
				WormholeRemoteUtil.find( entity,
						this.contents() ),
				TX.name( entity ) );
	}

	/**
	 * Returns content via a correlation ID.
	 * 
	 * @param corId
	 *            must not be {@code null}.
	 * 
	 * @return a non-{@code null} content.
	 */

	public Content_201210 content( final String corId )
	{
		// Correlations are searched apart from contents. An unknown ID is a caller error
		// (IllegalArgumentException); a known ID without content is an inconsistent session
		// (IllegalStateException).
		final Correlation_201210 correlation = WormholeRemoteUtil.find( corId,
				this.session.getCorrelations() );

		if ( correlation == null )
			throw new IllegalArgumentException(
					"correlation '" + corId + "' not found in session" );

		if ( correlation.getContent() == null )
			throw new IllegalStateException(
					"correlaton '" + corId + "' is missing content" );

		return correlation.getContent();
	}

	/**
	 * Returns the session's contents.
	 */

	public List<Content_201210> contents()
	{
		return this.session.getContents();
	}

	/*
	 * **********************************************************************
	 * Implementation.
	 * **********************************************************************
	 */

	/**
	 * Ensures that a content was found.
	 * 
	 * @param content
	 *            may be {@code null}, in which case an exception is thrown.
	 * 
	 * @param m
	 *            what was searched for, used in the exception message.
	 * 
	 * @return the non-{@code null} content.
	 */

	private final Content_201210 require(
			final Content_201210 content,
			final Object m )
	{
		// Shared by the key and entity lookups, so both report a missing content with the same
		// exception type.
		if ( content == null )
			throw new IllegalArgumentException(
					"no matching content matches '" + m + "'" );

		return content;
	}
}
