/*
 * Names the two user-metadata keys written onto uploaded objects.
 */
package com.bribelio.wormhole.remote.s3.internal;

import com.bribelio.foundation.values.TX;

public enum ExtendedMetadataProperty {

    ENTITY("entity"),

    SHA256("sha256")
    ;

    public String key() { return this.key; }

    private final String key;

    private ExtendedMetadataProperty(String key) {
        this.key = TX.lower(key);
    }

}
