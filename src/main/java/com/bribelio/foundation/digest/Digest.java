package com.bribelio.foundation.digest;

import com.bribelio.foundation.interop.Named;

import java.io.Serializable;

/**
 * A unique identifier based on a message digest.
 */
public interface Digest extends Named, Serializable {

    /**
     * @return a copy of the digest value
     */
    public byte[] value();
}
