package com.bribelio.wormhole.s3.provider;

/**
 * A partition contains the information about how a large transfer is split into
 * parts.
 * <p>
 * Each part must have the same size, which may be larger than the length of the
 * last part.
 */
interface Partition
{
    /**
     * Get the number of parts.
     * 
     * @return The number of parts. By definition always at least 1.
     */
    int getNumParts();

    /**
     * Get the size of each (non-final) part.
     * <p>
     * This in units the same as the unit used for the original length passed to
     * the constructor.
     * 
     * @return The part length.
     */
    long getPartSize();
}
