package com.bribelio.wormhole.remote;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Memoizes one value per internal key K while many external keys U may point at it. All map state
 * is guarded by the lock on backing.
 */
final class IndirectCache<
			U,
			K,
			T>
{

	/*
	 * **********************************************************************
	 * Attributes.
	 * **********************************************************************
	 */

	/**
	 * Internal keys mapped to their cached entries.
	 */

	private final HashMap<K, Cached<T>> backing;

	/**
	 * External keys mapped to internal keys. A mapping is added here before
	 * the matching entry is added to the map above. Update only while holding
	 * the lock on the map above.
	 */

	private final HashMap<U, K> user;

	/*
	 * **********************************************************************
	 * Construction.
	 * **********************************************************************
	 */

	public IndirectCache()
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
	 * Returns a snapshot of everything known at the moment of call.
	 */

	public Map<U, Cached<T>> all()
	{
		// Copies under the lock so callers can iterate without holding it. The Cached entries in
		// the copy are the same instances held by the cache.
		final HashMap<U, Cached<T>> rval = new HashMap<>();

		synchronized ( this.backing )
		{
			for ( final Map.Entry<U, K> uentry : this.user.entrySet() )
				rval.put(
						uentry.getKey(),
						this.backing.get( uentry.getValue() ) );
		}

		return rval;
	}

	/**
	 * Returns a memoized cache entry. The caller identifies the desired
	 * element with a {@code <U>} and an associated {@code <K>}; several
	 * {@code <U>} may share the same {@code <K>} and thus the same entry. The
	 * first key mapping given for a {@code <U>} is stored; if a different
	 * {@code <K>} is later given for it, {@link IllegalArgumentException} is
	 * thrown.
	 * 
	 * @param u
	 *            the external key.
	 * 
	 * @param k
	 *            the internal key.
	 * 
	 * @param factory
	 *            used to create the value if no entry exists yet for
	 *            {@code k}.
	 * 
	 * @return a never-{@code null} cached object.
	 */

	public Cached<T> cached(
			final U u,
			final K k,
			final Callable<? extends T> factory )
	{
		synchronized ( this.backing )
		{
			// The first K given for a U is kept. Repeating the same pair is allowed; a different K
			// throws before backing is touched.
			if ( !this.user.containsKey( u ) )
				this.user.put(  u, k );
			else if ( !this.user.get( u ).equals( k ) )
				throw new IllegalArgumentException(
						"keys ('" + u + "' ==> '" + k + "') inconsistent with previous invocation" );

			// Only the entry is created under this lock; the factory runs later in Cached.get.
			if ( this.backing.containsKey( k ) )
				return this.backing.get( k );
			else
			{
				final Cached<T> rval = new CImpl2<>( factory );

				this.backing.put(
						k,
						rval );

				return rval;
			}
		}
	}

	/**
	 * An object that can represent success or failure by delivering an object
	 * of type {@code <TT>}.
	 */

	public interface Cached<TT>
	{

		/**
		 * Retrieves the effect of {@code Callable#call()}, executed in a
		 * memoized fashion.
		 * 
		 * @return the cached object.
		 * 
		 * @throws Exception
		 *             whatever the factory threw.
		 */

		TT get()
			throws Exception;
	}

	/**
	 * Memoizes the result or the exception of a factory.
	 */

	private static final class CImpl2<TT>
		implements Cached<TT>
	{

		/*
		 * **********************************************************************
		 * Attributes.
		 * **********************************************************************
		 */

		private final Callable<? extends TT> factory;

		/**
		 * Per-entry lock, so a slow factory blocks only callers of this entry, not the whole
		 * cache.
		 */
		private final Object monitor = new Object();

		/**
		 * May be {@code null}.
		 */

		private TT v = null;

		/**
		 * May be {@code null}.
		 */

		private Exception x = null;

		/*
		 * **********************************************************************
		 * Construction.
		 * **********************************************************************
		 */

		CImpl2(
				final Callable<? extends TT> factory )
		{
			super();

			this.factory = factory;
		}

		/*
		 * **********************************************************************
		 * Implementation.
		 * **********************************************************************
		 */

		@Override
		public TT get()
			throws Exception
		{
			synchronized ( this.monitor )
			{
				// A stored failure is rethrown on every later get without calling the factory
				// again. A null result leaves both fields null, so the next get calls the factory
				// again.
				if ( this.v == null && this.x == null )
					try
					{
						this.v = this.factory.call();
					}
					catch ( final Exception x )
					{
						this.x = x;
					}

				if ( this.x != null )
					throw this.x;

				return this.v;
			}
		}
	}

}
