package com.bribelio.wormhole.remote;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.wormhole.entity.Content;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * Schedules transfers of session contents against local files. Transfers that resolve to the same
 * content entity share one future, and close hands back every future started so far.
 */
public interface Gateway
{

	/**
	 * Closes the gateway. After invoking this method, the gateway considers
	 * itself closed, and calls to {@code #transfer(EntityReference, File)} or
	 * {@code #transfer(String, File)} will throw
	 * {@link IllegalStateException}. The method is idempotent and repeated
	 * calls simply return the result of the first call.
	 * 
	 * @return a never-{@code null} map of local files mapped to their transfer
	 *         futures. The map reflects the transfers known at the point of
	 *         creation and it is unmodifiable. The elements correspond to the
	 *         calls {@link #transfer(EntityReference, File)} and
	 *         {@link #transfer(String, File)}.
	 */

	Map<File, Future<EntityReference<Content>>> close();

	/**
	 * Initiates the transfer of a content and associates it with the given file
	 * on the local computer.
	 * 
	 * @param entity
	 *            must not be {@code null}.
	 * 
	 * @param local
	 *            must not be {@code null}.
	 * 
	 * @return a transfer future.
	 */

	Future<EntityReference<Content>> transfer(
			EntityReference<Content> entity,
			File local );

	/**
	 * Initiates the transfer of a content and associates it with the given file
	 * on the local computer.
	 * 
	 * @param corId
	 *            must not be {@code null}.
	 * 
	 * @param local
	 *            must not be {@code null}.
	 * 
	 * @return a transfer future.
	 */

	Future<EntityReference<Content>> transfer(
			String corId,
			File local );
}
