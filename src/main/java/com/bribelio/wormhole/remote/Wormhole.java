package com.bribelio.wormhole.remote;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.foundation.values.VF;
import com.bribelio.wormhole.entity.Content;
import com.bribelio.wormhole.xch._201210.Session_201210;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * The wormhole entry point.
 */

public final class Wormhole
{

	/**
	 * The provider
	 */

	private final WormholeProvider whman;

	/*
	 * **********************************************************************
	 * Construction.
	 * **********************************************************************
	 */

	public Wormhole( final WormholeProvider provider )
	{
		super();

		this.whman = VF.require( provider );
	}

	/*
	 * **********************************************************************
	 * Implementation.
	 * **********************************************************************
	 */

	/**
	 * Opens an inbound wormhole instance.
	 * 
	 * @param session
	 *            may not be {@code null}.
	 * 
	 * @param ph
	 *            may be {@code null}.
	 * 
	 * @return a non-{@code null} gateway.
	 */

	public Gateway openIn(
			final Session_201210 session,
			final ProgressHandler ph )
	{
		// Each gateway asks the provider for a new GatewayProvider, so every gateway has its own
		// backend and its own two-thread executor.
		return new GW(
				GatewayProvider.TransferDirection.INBOUND,
				session,
				ph );
	}

	/**
	 * Opens an outbound wormhole instance.
	 * 
	 * @param session
	 *            may not be {@code null}.
	 * 
	 * @param ph
	 *            may be {@code null}.
	 * 
	 * @return a non-{@code null} gateway.
	 */

	public Gateway openOut(
			final Session_201210 session,
			final ProgressHandler ph )
	{
		return new GW(
				GatewayProvider.TransferDirection.OUTBOUND,
				session,
				ph );
	}

	/**
	 * Opens a scanner.
	 * 
	 * @return a non-{@code null} scanner.
	 */

	public Scanner openScanner()
	{
		// Each scanner owns a pool of ten threads, and only its close shuts that pool down.
		return new ScannerImpl();
	}

	/**
	 * Returns the provider given on construction.
	 */

	public WormholeProvider provider()
	{
		return this.whman;
	}

	/**
	 * A gateway that resolves contents against its session.
	 */
	private final class GW
		extends GatewaySupport
		implements Gateway
	{

		/**
		 * Guards the result attribute below.
		 */

		private final Object monitor = new Object();

		/**
		 * GW keeps its own closed marker and lock beside GatewaySupport's. Both close and transfer
		 * take this monitor before GatewaySupport's, so the two locks are always taken in the same
		 * order.
		 */
		private Map<File, Future<EntityReference<Content>>> result = null;

		/**
		 * Manager for the session's contents.
		 */

		private final SessionManager seshman;

		/*
		 * **********************************************************************
		 * Construction.
		 * **********************************************************************
		 */

		protected GW( final GatewayProvider.TransferDirection direction,
				final Session_201210 session,
				final ProgressHandler ph )
		{
			super(
					direction,
					Wormhole.this.whman.openGateway(),
					ph );

			this.seshman = new SessionManager( session );
		}

		/*
		 * **********************************************************************
		 * Implementation.
		 * **********************************************************************
		 */

		@Override
		public Map<File, Future<EntityReference<Content>>> close()
		{
			synchronized ( this.monitor )
			{
				// Caching the map here means transfer sees the gateway as closed under this
				// monitor, before it reaches GatewaySupport.
				if ( this.result == null )
					this.result = super.shutdown();

				return this.result;
			}
		}

		@Override
		public final Future<EntityReference<Content>> transfer(
				final EntityReference<Content> entity,
				final File local )
		{
			synchronized ( this.monitor )
			{
				// Checked first, so a closed gateway fails before any content lookup.
				if ( this.result != null )
					throw new IllegalStateException( "gateway is closed" );

				try
				{
					return super.schedule(
							this.seshman.content( entity ),
							local );
				}
				catch ( final Exception x )
				{
					// Lookup and scheduling failures, including IllegalArgumentException for
					// unknown content or a local file reused for another entity, are all wrapped
					// in RuntimeException.
					throw new RuntimeException(
							"failed to schedule transfer",
							x );
				}
			}
		}

		@Override
		public final Future<EntityReference<Content>> transfer(
				final String correlation,
				final File local )
		{
			synchronized ( this.monitor )
			{
				if ( this.result != null )
					throw new IllegalStateException( "gateway is closed" );

				try
				{
					return super.schedule(
							this.seshman.content( correlation ),
							local );
				}
				catch ( final Exception x )
				{
					// The same wrapping as the entity variant, so both transfer methods fail in
					// the same way.
					throw new RuntimeException(
							"failed to schedule transfer",
							x );
				}
			}
		}
	}
}
