package com.bribelio.studiocdn.xch.bind201210;

import com.bribelio.enterprise.entity.Editor;
import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.studiocdn.entity.Distribution;
import com.bribelio.wormhole.xch._201210.Session_201210;
import com.bribelio.wormhole.xch.bind201210.SessionEditor;

/**
 * <p>
 * Extends {@link com.bribelio.enterprise.entity.Editor} with {@code set} methods
 * for binding a {@link com.bribelio.studiocdn.entity.Distribution} from the
 * wormhole service.
 * </p>
 * 
 *
 * @param <H>
 *            the type to which the caller expects to receive control after
 *            using the {@link Editor}.
 */
public interface SubmissionResponseEditor<H> extends Editor<H> {

	/**
	 * <p>
	 * Sets the parent entity to which the child entity
	 * ({@link com.bribelio.wormhole.xch._201210.Session_201210}) is bound.
	 * </p>
	 * 
	 * @param distributionEntityReference
	 *            the parent entity (distribution entity) reference to bind the
	 *            child entity to ({@link com.bribelio.wormhole.xch._201210.Session_201210}
	 *            ).
	 * @return {@code this}
	 */
	public SubmissionResponseEditor<H> bind(
			EntityReference<Distribution> distributionEntityReference);

	/**
	 * <p>
	 * Returns an editor for the nested wormhole.service {@code session}.
	 * </p>
	 * 
	 * @return an editor for the nested wormhole.service {@code session}.
	 * @throws IllegalStateException
	 *             if the input argument was defined when this object was
	 *             created.
	 */
	public SessionEditor<SubmissionResponseEditor<H>> session();

	/**
	 * <p>
	 * Sets the {@code session} from the wormhole.service API.
	 * </p>
	 * 
	 * @param value
	 *            the new value.
	 * @return {@code this}
	 * @throws IllegalStateException
	 *             if the input argument was defined when this object was
	 *             created.
	 */
	public SubmissionResponseEditor<H> session(final Session_201210 value);

}
