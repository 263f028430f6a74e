package com.bribelio.wormhole.remote;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future that is finished from construction, holding either a value or an ExecutionException. It
 * is always done and can never be cancelled.
 */
final class CompletedFuture<V>
	implements Future<V>
{

	/**
	 * The value, if any, returned by get.
	 */

	private final V value;

	/*
	 * The exception, if any, thrown by get.
	 */

	private final ExecutionException failure;

	/*
	 * **********************************************************************
	 * Construction.
	 * **********************************************************************
	 */

	/**
	 * @param x
	 *            may be {@code null}.
	 */

	public CompletedFuture( final ExecutionException x )
	{
		this( null,
				x );
	}

	/**
	 * @param v
	 *            may be {@code null}.
	 */

	public CompletedFuture( final V v )
	{
		this( v,
				null );
	}

	/**
	 * @param v
	 *            may be {@code null}.
	 * 
	 * @param x
	 *            may be {@code null}, and must be {@code null} when {@code v}
	 *            is non-{@code null}.
	 */

	private CompletedFuture( final V v,
			final ExecutionException x )
	{
		super();

		this.value = v;
		this.failure = x;

		// Both arguments may be null, which gives a successful null result; only a non-null value
		// together with a failure is rejected.
		if ( v != null && x != null )
			throw new AssertionError( "we invoked this incorrectly ourselves" );
	}

	@Override
	public boolean cancel( final boolean i )
	{
		return false;
	}

	@Override
	public V get()
		throws InterruptedException,
			ExecutionException
	{
		// The same stored exception instance is rethrown on every call.
		if ( this.failure != null )
			throw this.failure;

		return this.value;
	}

	@Override
	public V get( final long t,
			final TimeUnit u )
		throws InterruptedException,
			ExecutionException,
			TimeoutException
	{
		if ( this.failure != null )
			throw this.failure;

		return this.value;
	}

	@Override
	public boolean isCancelled()
	{
		return false;
	}

	@Override
	public boolean isDone()
	{
		return true;
	}
}
