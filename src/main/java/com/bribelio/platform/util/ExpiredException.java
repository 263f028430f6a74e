package com.bribelio.platform.util;

/**
 * Thrown if a value is used by the caller even though that value has expired
 * 
 */
public class ExpiredException extends Exception {
	private static final long serialVersionUID = -216251409924438855L;

	/**
	 * Instantiate
	 * 
	 * @param staleness Milliseconds specifying how stale the caller had reason to believe that the
	 * value used.
	 */
	public ExpiredException(long staleness) {
		// When nothing has ever been cached, the reported staleness is Long.MAX_VALUE.
		super("value expired " + staleness + "ms ago");
	}
}
