package com.bribelio.wormhole.remote;

import com.bribelio.foundation.crypto.DigestPushChannel;
import com.bribelio.foundation.digest.DigestSHA256;
import com.bribelio.foundation.values.VF;
import com.bribelio.wormhole.model.ContentKey;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;
import java.security.MessageDigest;
import java.util.concurrent.Callable;

/**
 * Computes a ContentKey from a file's length and the SHA-256 of its whole contents.
 */
public final class FileScanner
	implements Callable<ContentKey>
{

	/**
	 * The file to be scanned.
	 */

	private final File target;

	/*
	 * **********************************************************************
	 * Construction.
	 * **********************************************************************
	 */

	/**
	 * @param target
	 *            must locate a non-{@code null} file.
	 */

	public FileScanner( final File target )
	{
		super();

		this.target = VF.require( VF.file( target ) );
	}

	@Override
	public ContentKey call()
		throws Exception
	{
		FileChannel inch = null;
		boolean faulted = false;

		try
		{
			byte[] hash = null;
			final MessageDigest digest = MessageDigest.getInstance( "SHA-256" );

			inch = new FileInputStream( this.target ).getChannel();

			// The whole file is pushed through the digest channel.

			final DigestPushChannel dch = new DigestPushChannel( digest );

			// The size read here is both the range pushed through the digest and the length stored
			// in the key.
			final long length = inch.size();

			transferAll( inch, length, dch, this.target );
			dch.close();

			hash = dch.value();

			return new ContentKey( length,
					new DigestSHA256( hash ) );
		}
		catch ( final Exception x )
		{
			// Records the failure so that an error while closing the channel in finally cannot
			// replace this exception.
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
					// A close failure is rethrown only when the body succeeded, so the first
					// exception always wins.
					if ( !faulted )
						throw x;
				}
		}
	}

	/**
	 * Pushes the first {@code length} bytes of the channel to the sink; transferTo may move fewer
	 * bytes than asked, so it is called until all are moved.
	 * 
	 * @throws EOFException
	 *             when the file ends before {@code length} bytes.
	 */

	static void transferAll( final FileChannel inch,
			final long length,
			final WritableByteChannel sink,
			final File target )
		throws IOException
	{
		long position = 0;
		while ( position < length )
		{
			final long moved = inch.transferTo( position,
					length - position,
					sink );
			if ( moved <= 0 )
				throw new EOFException( "file shrank while scanning: " + target );
			position += moved;
		}
	}

	/*
	 * **********************************************************************
	 * Attributes.
	 * **********************************************************************
	 */

	/**
	 * Returns the target file.
	 * 
	 * @return the file given on construction.
	 */

	public File target()
	{
		return this.target;
	}
}
