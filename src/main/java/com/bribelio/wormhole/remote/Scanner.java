package com.bribelio.wormhole.remote;

import com.bribelio.wormhole.model.ContentKey;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * Hashes files in the background. Scanning the same file again returns the same future, and close
 * returns every scan registered.
 */
public interface Scanner
{

	/**
	 * Closes the scanner.
	 * 
	 * @return a never-{@code null} map of files mapped to their future content
	 *         keys. The map reflects the scans known at the point of creation
	 *         and it is unmodifiable. The elements correspond to the calls
	 *         {@link #scan(File)}.
	 */

	Map<File, Future<ContentKey>> close();

	/**
	 * Registers a scan if appropriate.
	 * 
	 * @param target
	 *            must not be {@code null}.
	 * 
	 * @return a future content key.
	 */

	Future<ContentKey> scan( File target );
}
