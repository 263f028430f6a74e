/*
 * Computes content keys, each made of a file's length and its SHA-256 digest, on a ten-thread
 * pool, scanning each canonical file at most once. scan canonicalizes the path and asks the scan
 * cache for an entry whose memoized factory, ScanScheduler, submits a FileScanner. Callers who
 * give different spellings of one file get the same future. close snapshots the known futures into
 * an unmodifiable map and queues a task that shuts the pool down.
 */
package com.bribelio.wormhole.remote;

import com.bribelio.foundation.crypto.DigestPushChannel;
import com.bribelio.foundation.digest.DigestSHA256;
import com.bribelio.foundation.values.VF;
import com.bribelio.wormhole.model.ContentKey;

import java.io.File;
import java.io.FileInputStream;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

final class ScannerImpl
	implements Scanner
{

	/*
	 * **********************************************************************
	 * Attributes.
	 * **********************************************************************
	 */

	private final ExecutorService exec = Executors.newFixedThreadPool( 10 );

	/**
	 * Guards the result attribute below.
	 */

	private final Object monitor = new Object();

	/**
	 * Null until close; after that it is the map that every later close returns.
	 */
	private Map<File, Future<ContentKey>> result = null;

	/**
	 * The external key is the path as given, the internal key its canonical form.
	 */
	private final IndirectCache<File, File, Future<ContentKey>> scans;

	/*
	 * **********************************************************************
	 * Construction.
	 * **********************************************************************
	 */

	public ScannerImpl()
	{
		super();

		this.scans = new IndirectCache<>();
	}

	/*
	 * **********************************************************************
	 * Implementation.
	 * **********************************************************************
	 */

	@Override
	public final Map<File, Future<ContentKey>> close()
	{
		synchronized ( this.monitor )
		{
			if ( this.result == null )
			{
				final HashMap<File, Future<ContentKey>> accum = new HashMap<>();

				// Assigned before the loop; the unmodifiable view reflects the entries added
				// below.
				this.result = Collections.unmodifiableMap( accum );

				for ( final Map.Entry<File, IndirectCache.Cached<Future<ContentKey>>> entry : this.scans
						.all().entrySet() )
					try
					{
						accum.put(
								entry.getKey(),
								extractCached( entry.getValue() ) );
					}
					catch ( final Exception x )
					{
						// scans that failed to schedule are left out
					}

				// Shutdown runs as a pool task; scans already queued or running still complete,
				// and the futures in the returned map stay valid.
				this.exec.execute( new Runnable()
				{
					@Override
					public void run()
					{
						ScannerImpl.this.exec.shutdown();
					}
				} );
			}

			return this.result;
		}
	}

	@Override
	public Future<ContentKey> scan( final File target )
	{
		final File canonical;

		try
		{
			canonical = VF.require( target ).getCanonicalFile();
		}
		catch ( final Exception x )
		{
			// Any failure to canonicalize is rethrown as IllegalArgumentException, with the
			// original exception as cause.
			throw new IllegalArgumentException(
					"cannot canonicalize '" + target + "'",
					x );
		}

		final ScanScheduler scheduler = new ScanScheduler( canonical );

		try
		{
			// The cache invokes the scheduler only when the canonical file has no entry yet;
			// otherwise this scheduler is discarded and the existing future is returned.
			return extractCached( this.scans.cached(
					target,
					canonical,
					scheduler ) );
		}
		catch ( final Exception x )
		{
			throw new AssertionError( "scheduling a scan should not throw anything" );
		}
	}

	private Future<ContentKey> extractCached(
			final IndirectCache.Cached<Future<ContentKey>> cached )
		throws Exception
	{
		return cached.get();
	}

	/**
	 * Computes the content key of a file.
	 */

	private static final class FileScanner
		implements Callable<ContentKey>
	{
		private final File target;

		public FileScanner( final File target )
		{
			super();

			this.target = VF.require( VF.file( target ) );
		}

		@Override
		public ContentKey call()
			throws Exception
		{
			System.out.println( "scanning: " + this.target + "'" );

			FileChannel inch = null;
			boolean faulted = false;

			try
			{
				byte[] hash = null;
				final MessageDigest digest = MessageDigest.getInstance( "SHA-256" );

				inch = new FileInputStream( this.target ).getChannel();

				// The whole file is pushed through the digest channel.

				final DigestPushChannel dch = new DigestPushChannel( digest );

				// Size is read once, up front; it is both the number of bytes hashed and the
				// length stored in the key.
				final long length = inch.size();

				// Loops until exactly length bytes reach the digest, and fails with EOFException
				// if the file shrank.
				com.bribelio.wormhole.remote.FileScanner.transferAll( inch, length, dch, this.target );
				dch.close();

				hash = dch.value();

				return new ContentKey(
						length,
						new DigestSHA256( hash ) );
			}
			catch ( final Exception x )
			{
				// Marks the failure so that a close error in finally does not replace the original
				// exception; without a fault, a close error is thrown.
				faulted = true;
				throw x;
			}
			finally
			{
				if ( inch != null )
					try
					{
						inch.close();
					}
					catch ( final Exception x )
					{
						if ( !faulted )
							throw x;
					}
			}

		}
	}

	/**
	 * Non-static for access to the executor.
	 */

	private final class ScanScheduler
		implements Callable<Future<ContentKey>>
	{

		private final File canonical;

		ScanScheduler( final File canonical )
		{
			super();

			this.canonical = canonical;
		}

		@Override
		public Future<ContentKey> call()
			throws Exception
		{
			// Any exception from scanning surfaces through the returned future's get, wrapped in
			// ExecutionException.
			return ScannerImpl.this.exec.submit( new FileScanner(
					this.canonical ) );
		}

	}
}
