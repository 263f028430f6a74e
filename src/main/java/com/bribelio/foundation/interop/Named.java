package com.bribelio.foundation.interop;

import java.net.URI;

/**
 * Implemented by uniquely named resources.
 */
public interface Named {

    /**
     * Get the unique name by which this object is known.
     *
     * @return an effectively immutable value
     */
    public URI uniqueName();
}
