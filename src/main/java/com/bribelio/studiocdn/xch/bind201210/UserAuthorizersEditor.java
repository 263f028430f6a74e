package com.bribelio.studiocdn.xch.bind201210;

import com.bribelio.enterprise.entity.Editor;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.AuthorizerInfo_201210;

import java.util.List;

/**
 * <p>
 * Extends {@link com.bribelio.enterprise.entity.Editor} with methods for setting
 * a user and the user's authorized users from the wormhole service.
 * </p>
 * 
 *
 * @param <H>
 *            the type to which the caller expects to receive control after
 *            using the {@link Editor}.
 */
public interface UserAuthorizersEditor<H> extends Editor<H> {

	/**
	 * <p>
	 * Sets the {@code userName} associated with the response from the wormhole
	 * service.
	 * </p>
	 * 
	 * @param value
	 *            the new value.
	 * @return {@code this}
	 * @throws IllegalStateException
	 *             if the input argument was defined when this object was
	 *             created.
	 */
	public UserAuthorizersEditor<H> userName(final String value);

	/**
	 * <p>
	 * Sets the {@code userEmail} associated with the response from the wormhole
	 * service.
	 * </p>
	 * 
	 * @param value
	 *            the new value.
	 * @return {@code this}
	 * @throws IllegalStateException
	 *             if the input argument was defined when this object was
	 *             created.
	 */
	public UserAuthorizersEditor<H> userEmail(final String value);

	/**
	 * <p>
	 * Sets the {@code list of authorized users} associated with the response
	 * from the wormhole service.
	 * </p>
	 * 
	 * @param value
	 *            the {@code list of authorized users} associated with the
	 *            response from the wormhole service.
	 * @return {@code this}
	 * @throws IllegalStateException
	 *             if the input argument was defined when this object was
	 *             created.
	 */
	public UserAuthorizersEditor<H> authorizedUsers(
			List<AuthorizerInfo_201210> value);

}
