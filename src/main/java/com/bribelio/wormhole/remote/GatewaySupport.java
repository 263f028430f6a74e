/*
 * Schedules content transfers for one direction so that each entity name is started at most once,
 * and tears everything down on close. schedule goes through the transfer cache, whose memoized
 * factory calls doSchedule. doSchedule either folds the content on the local pool or hands it to
 * the provider. shutdown marks the gateway closed by setting result, snapshots the futures, and
 * queues a pool task that waits on them before terminating the provider and the pool. The monitor
 * keeps schedule and shutdown from interleaving.
 */
package com.bribelio.wormhole.remote;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.foundation.values.TX;
import com.bribelio.foundation.values.VF;
import com.bribelio.wormhole.entity.Content;
import com.bribelio.wormhole.model.ContentKey;
import com.bribelio.wormhole.xch._201210.Content_201210;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class GatewaySupport
{

	private static final Logger LOG = LoggerFactory.getLogger( GatewaySupport.class );

	private final GatewayProvider.TransferDirection direction;

	/**
	 * Two threads, shared by fold tasks and the shutdown waiter; fold tasks submitted earlier are
	 * ahead of the waiter in the queue.
	 */
	private final ExecutorService exec = Executors.newFixedThreadPool( 2 );

	private final Object monitor = new Object();

	private final GatewayProvider provider;

	/**
	 * Null while open; shutdown sets it once, and any non-null value means closed.
	 */
	private Map<File, Future<EntityReference<Content>>> result = null;

	private final SafeProgressHandler safePh;

	/**
	 * Local files mapped to transfers, which are keyed by the entity's name.
	 */

	private final IndirectCache<File, URI, Future<EntityReference<Content>>> transfers;

	/*
	 * **********************************************************************
	 * Construction.
	 * **********************************************************************
	 */

	protected GatewaySupport( final GatewayProvider.TransferDirection direction,
			final GatewayProvider provider,
			final ProgressHandler ph )
	{
		super();

		this.transfers = new IndirectCache<>();

		this.direction = VF.require( direction );
		this.provider = VF.require( provider );
		this.safePh = new SafeProgressHandler( ph );
	}

	/*
	 * **********************************************************************
	 * Implementation.
	 * **********************************************************************
	 */

	protected final Future<EntityReference<Content>> schedule(
			final Content_201210 content,
			final File local )
		throws Exception
	{
		synchronized ( this.monitor )
		{
			if ( this.result != null )
				throw new IllegalStateException( "gateway is closed" );

			// The file is the external key and the entity name the internal one. Several files
			// naming the same entity therefore share one future, and the same file given a
			// different entity throws IllegalArgumentException. The memoized factory runs
			// doSchedule once per name, and a scheduling exception is rethrown on every later call
			// for that name.
			return extractCached( this.transfers.cached( local,
					VF.require( TX.name( content.getEntity() ) ),
					new Callable<Future<EntityReference<Content>>>()
					{
						@Override
						public Future<EntityReference<Content>> call()
							throws Exception
						{
							return doSchedule(
									content,
									local );
						}
					} ) );
		}
	}

	protected final Map<File, Future<EntityReference<Content>>> shutdown()
	{
		synchronized ( this.monitor )
		{
			if ( this.result == null )
			{
				final HashMap<File, Future<EntityReference<Content>>> accum = new HashMap<>();

				// Assigned before the loop; the unmodifiable view shows the entries added below,
				// and later calls return this same map.
				this.result = Collections.unmodifiableMap( accum );

				for ( final Map.Entry<File, IndirectCache.Cached<Future<EntityReference<Content>>>> entry : this.transfers.all()
						.entrySet() )
					try
					{
						accum.put(
								entry.getKey(),
								extractCached( entry.getValue() ) );
					}
					catch ( final Exception x )
					{
						// transfers that failed to schedule are left out
					}

				// waits for every pending transfer before terminating the
				// provider
				this.exec.execute( new Runnable()
				{
					ArrayList<Future<?>> pending = new ArrayList<>( accum
							.values() );

					@Override
					public void run()
					{
						for ( final Future<?> x : this.pending )
							try
							{
								// Blocks until each transfer ends, whether it succeeds, fails or
								// is cancelled, so terminate follows the last one.
								x.get();
							}
							catch ( final Throwable t )
							{
								// the outcome is already reported by the future
							}

						GatewaySupport.this.provider.terminate();
						GatewaySupport.this.exec.shutdown();
					}
				} );
			}

			return this.result;
		}
	}

	/**
	 * Folds the content locally when {@code content.isFold()} is true,
	 * otherwise starts a transfer through the provider.
	 */

	private Future<EntityReference<Content>> doSchedule(
			final Content_201210 content,
			final File local )
	{
		Future<EntityReference<Content>> rval;

		final EntityReference<Content> entity = VF.require( content.getEntity() );

		if ( content.isFold() )
		{
			final ContentKey ck = WormholeRemoteUtil
					.extractKey( content );

			// The runnable's future yields entity once progress has been reported.
			rval = this.exec.submit(
					new Runnable()
					{
						@Override
						public void run()
						{
							// A fold moves no bytes, so progress reports zero actual bytes and the
							// full content length as effective bytes.
							GatewaySupport.this.safePh.transferred(
									entity,
									0,
									ck.length() );

							LOG.info( "{}: folded {}",
									TX.name( entity ),
									ck.length() );
						}
					},
					entity );

			LOG.info( "{}: scheduled for folding",
					TX.name( entity ) );
		}
		else
		{
			rval = this.provider.startTransfer(
					this.direction,
					content,
					local,
					this.safePh );

			LOG.info( "{}: scheduled for transfer",
					TX.name( entity ) );
		}

		return rval;
	}

	private Future<EntityReference<Content>> extractCached(
			final IndirectCache.Cached<Future<EntityReference<Content>>> cached )
		throws Exception
	{
		return cached.get();
	}
}
