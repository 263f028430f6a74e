package com.bribelio.wormhole.remote;

import com.bribelio.foundation.values.VF;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Submits each task at most once per internal key and can be closed once. The maps and the closed
 * flag are only touched under the monitor.
 */
final class Schedule<
			U,
			K,
			T>
{

	/**
	 * Internal keys mapped to their schedulers.
	 */

	private final HashMap<K, Scheduler> backing;

	private boolean closed = false;

	private final Object monitor = new Object();

	/**
	 * External keys mapped to internal keys. A mapping is added here before
	 * the matching scheduler is added to the map above.
	 */

	private final HashMap<U, K> user;

	/*
	 * **********************************************************************
	 * Construction.
	 * **********************************************************************
	 */

	public Schedule()
	{
		super();

		this.backing = new HashMap<>();
		this.user = new HashMap<>();
	}

	/*
	 * **********************************************************************
	 * Implementation.
	 * **********************************************************************
	 */

	/**
	 * 
	 * @param exec
	 *            must not be {@code null}.
	 * 
	 * @return a never-{@code null} map with futures.
	 */

	public Map<U, Future<T>> done( final ExecutorService exec )
	{
		final HashMap<U, Scheduler> result = new HashMap<>();

		synchronized ( this.monitor )
		{
			// A second call throws IllegalArgumentException, because the first call closed the
			// schedule and cleared the maps.
			if ( this.closed )
				throw new IllegalArgumentException( "closed" );

			for ( final Map.Entry<U, K> uentry : this.user.entrySet() )
				result.put(
						uentry.getKey(),
						this.backing.get( uentry.getValue() ) );

			// After this, schedule throws, and the local snapshot is the only remaining handle on
			// the schedulers.
			this.closed = true;
			this.backing.clear();
			this.user.clear();
		}

		final HashMap<U, Future<T>> rval = new HashMap<>();

		// Runs outside the monitor. A scheduler not yet submitted is submitted now on the given
		// executor; one already submitted keeps its existing future.
		for ( final Map.Entry<U, Scheduler> rentry : result.entrySet() )
			rval.put(
					rentry.getKey(),
					rentry.getValue().schedule( exec ) );

		return rval;
	}

	/**
	 * Schedules a task at most once per internal key. The caller identifies
	 * the task with a {@code <U>} and an associated {@code <K>}; several
	 * {@code <U>} may share the same {@code <K>} and thus the same future. The
	 * first key mapping given for a {@code <U>} is stored; if a different
	 * {@code <K>} is later given for it, {@link IllegalArgumentException} is
	 * thrown.
	 * 
	 * @param u
	 *            the external key.
	 * @param k
	 *            the internal key.
	 * @param task
	 *            A callable task to be executed.
	 * @param exec
	 *            the executor service to execute the task.
	 *
	 * @return a future
	 */
	public Future<T> schedule(
			final U u,
			final K k,
			final Callable<T> task,
			final ExecutorService exec )
	{
		final Scheduler rval;

		synchronized ( this.monitor )
		{
			if ( this.closed )
				throw new IllegalArgumentException( "closed" );

			if ( !this.user.containsKey( u ) )
				this.user.put(
						u,
						k );
			else if ( !this.user.get( u ).equals( k ) )
				throw new IllegalArgumentException(
						"keys ('" + u + "' ==> '" + k + "') inconsistent with previous invocation" );

			if ( this.backing.containsKey( k ) )
				rval = this.backing.get( k );
			else
			{
				rval = new Scheduler( task );

				this.backing.put(
						k,
						rval );
			}
		}

		// Submitting outside the monitor keeps a slow executor from blocking other keys.
		// Scheduler's own lock still allows only one submit per internal key.
		return rval.schedule( exec );
	}

	/*
	 * **********************************************************************
	 * Inner classes.
	 * **********************************************************************
	 */

	private final class Scheduler
	{

		/**
		 * Null until first submitted. It is written and read only under the task's lock.
		 */
		Future<T> scheduled = null;

		private final Callable<T> task;

		Scheduler( final Callable<T> task )
		{
			super();

			this.task = VF.require( task );
		}

		public Future<T> schedule( final ExecutorService exec )
		{
			synchronized ( this.task )
			{
				if ( this.scheduled == null )
					this.scheduled = exec.submit( this.task );

				return this.scheduled;
			}
		}

	}

}
