/*
 * Immutable, serializable key that identifies content by a length paired with a SHA-256 digest.
 * Both values are fixed at construction, and the key is meant for comparing and hashing.
 */
package com.bribelio.wormhole.model;

import com.bribelio.foundation.digest.DigestSHA256;
import com.bribelio.foundation.values.VF;

import java.io.Serializable;

public final class ContentKey implements Serializable {

    private static final long serialVersionUID = -8327660599549198652L;

    private final DigestSHA256 digest;
    private final long length;

    public ContentKey(
            final long length,
            final DigestSHA256 digest) {
        // Both arguments pass through VF validators before they are stored, so any checks happen
        // once and fields never change afterwards.
        this.digest = VF.require(digest);
        this.length = VF.nonNegative(length);
    }

    public DigestSHA256 digest() {
        return digest;
    }

    @Override
    public boolean equals(final Object obj) {
        final boolean rval;
        if (this == obj) {
            rval = true;
        } else if (obj instanceof ContentKey) {
            final ContentKey that = (ContentKey) obj;
            // Keys are equal only when both length and digest match, so equal digests with
            // different lengths stay distinct.
            rval = (this.length == that.length)
                    && this.digest.equals(that.digest);
        } else {
            rval = false;
        }
        return rval;
    }

    @Override
    public int hashCode() {
        // XORs the digest and length hashes; equal keys share both parts, which keeps this
        // consistent with equals.
        return digest.hashCode()
                ^ Long.valueOf(length).hashCode();

    }

    public long length() {
        return length;
    }

    @Override
    public String toString() {
        return length + ", '" + digest + "'";
    }
}
