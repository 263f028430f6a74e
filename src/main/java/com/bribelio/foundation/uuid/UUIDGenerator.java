package com.bribelio.foundation.uuid;

import java.net.URI;
import java.util.UUID;

/**
 * {@link UUID} generator.
 */
public interface UUIDGenerator {

    /**
     * Generate a instant {@link UUID}.
     *
     * @return the instant {@link UUID}
     */
    UUID generate();

    /**
     * Generate a canonical instant UUID-in-URN.
     *
     * @return a URN for the instant UUID
     */
    URI generateName();

}
