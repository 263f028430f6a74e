package com.bribelio.foundation.uuid;

import com.bribelio.foundation.urn.Namespaces;
import com.bribelio.foundation.urn.URN;

import java.net.URI;
import java.util.UUID;

/**
 * UUID utilities.
 */
public final class UUIDUtil {

    /**
     * Convert a UUID-in-URN value into a UUID, i.e. extract the UUID
     * representation from the namespace-specific part of the URN.
     *
     * @param name the UUID in URN format (name is validated)
     * @return the UUID
     */
    public static UUID fromURN(final CharSequence name) {
        return fromURN(new URN(name));
    }

    /**
     * Convert a UUID-in-URN value into a UUID, i.e. extract the UUID
     * representation from the namespace-specific part of the URN.
     *
     * @param name the UUID in URN format (name is validated)
     * @return the UUID
     */
    public static UUID fromURN(final URI name) {
        return fromURN(new URN(name));
    }

    /**
     * Convert a UUID-in-URN into a UUID, i.e. extract the
     * namespace-specific part of the URN.
     *
     * @param name the UUID-in-URN
     * @return the UUID
     */
    public static UUID fromURN(final URN name) {
        // Parsing fails with IllegalArgumentException when the namespace-specific part is not a
        // UUID string; the namespace itself is not checked here.
        return UUID.fromString(name.nss());
    }

    /**
     * Generate the canonical URN for a UUID.
     *
     * @param value the UUID
     * @return the canonical URN
     */
    public static URN toCanonicalURN(final UUID value) {
        return toCompatibleURN(value).canonicalize(Namespaces.UUID);
    }

    /**
     * Generate a URN for a UUID.
     *
     * @param value the UUID
     * @return the URN-compatible version of the UUID (hex digits may be in
     * upper or lower case)
     */
    public static URN toCompatibleURN(final UUID value) {
        // UUID.toString yields 36 characters in 8-4-4-4-12 groups, so the namespace-specific part
        // has that form.
        return URN.build(Namespaces.UUID, value.toString());
    }

    private UUIDUtil() {
        // Thrown so that even a reflective call cannot create an instance.
        throw new AssertionError("no instance allowed");
    }

}
