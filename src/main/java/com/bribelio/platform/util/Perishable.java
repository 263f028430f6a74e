package com.bribelio.platform.util;

/**
 * Represents a value that expires at a particular time, after which it is no longer valid.
 * 
 */
public interface Perishable<T> {
	/**
	 * If {@link #expires()} returns {@link #INDEFINITE}, value will not expire.
	 */
	public static final long INDEFINITE = Long.MAX_VALUE;

	/**
	 * Returns expiration time or {@link Long#MAX_VALUE}
	 * 
	 * @return Epoch time in milliseconds after which the value returned by {@link #v()} is no longer valid.
	 */
	public long
	expires();

	/**
	 * Represents a value that will expire at a particular time, after which it is no longer valid. 
	 * 
	 * @return Encapsulated value.
	 */
	public T
	v();
	
}
