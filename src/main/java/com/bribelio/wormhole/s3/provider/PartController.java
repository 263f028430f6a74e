package com.bribelio.wormhole.s3.provider;

import java.util.List;

/**
 * Part bookkeeping for a multipart transfer. Each part calls one elect method once, and only the
 * call for the last part returns true. So exactly one caller is positioned to finish the whole
 * operation through a complete method.
 */
interface PartController
{
    /**
     * Complete the operation successfully with the given result.
     *
     * @param result
     *            The result.
     */
    void complete(Object result);

    /**
     * Complete the operation unsuccessfully with the given throwable.
     *
     * @param error
     *            The reason for the error.
     */
    void complete(Throwable error);

    /**
     * Complete unsuccessfully due to at least one part having failed.
     */
    void completeWithPartError();

    /**
     * Get copies of all of the part results.
     * <p>
     * Note that if the parts are still executing, this will return a partial
     * set of results.
     * 
     * @param elemType
     *            The expected type of part result.
     * @return A list of the part results.
     */
    <PRS> List<PRS> copyPartResults(Class<PRS> elemType);

    /**
     * Elect that this part has completed successfully.
     *
     * @param partResult
     *            A caller-defined result object for this part.
     * @return {@code true} if and only if this call is the last part to
     *         complete.
     */
    boolean elect(Object partResult);

    /**
     * Record that this part has completed with an error.
     *
     * @param partError
     *            The error.
     * @return {@code true} if and only if this call is the last of the group to
     *         complete.
     */
    boolean elect(Throwable partError);

    /**
     * Is there an error?
     * <p>
     * The possible errors are in-part or no-part.
     * 
     * @return {@code true} if this is in an error state.
     */
    boolean isError();

    /**
     * Was this part complete due to error?
     * 
     * @return {@code true} if this part errored.
     */
    boolean isPartError();
}
