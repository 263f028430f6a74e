package com.bribelio.studiocdn.xch.bind201210;

import com.bribelio.enterprise.entity.Editor;

/**
 * <p>
 * Extends {@link com.bribelio.enterprise.entity.Editor} with {@code set} methods
 * for the capabilities of a user from the wormhole service.
 * </p>
 * 
 *
 * @param <T>
 *            the type to which the caller expects to receive control after
 *            using the {@link Editor}.
 */
public interface UserCapabilitiesEditor<T> extends Editor<T> {

	/**
	 * <p>
	 * Content Protection capability.
	 * </p>
	 * 
	 * @param value
	 *            the new value.
	 * @return {@code this}
	 * @throws IllegalStateException
	 *             if the input argument was defined when this object was
	 *             created.
	 */
	public UserCapabilitiesEditor<T> setContentProtection(final boolean value);

	/**
	 * <p>
	 * Link Protection capability.
	 * </p>
	 * 
	 * @param value
	 *            the new value.
	 * @return {@code this}
	 * @throws IllegalStateException
	 *             if the input argument was defined when this object was
	 *             created.
	 */
	public UserCapabilitiesEditor<T> setLinkProtection(final boolean value);

	/**
	 * <p>
	 * Package Expiration capability.
	 * </p>
	 * 
	 * @param value
	 *            the new value.
	 * @return {@code this}
	 * @throws IllegalStateException
	 *             if the input argument was defined when this object was
	 *             created.
	 */

	public UserCapabilitiesEditor<T> setPackageExpiration(final boolean value);

}
