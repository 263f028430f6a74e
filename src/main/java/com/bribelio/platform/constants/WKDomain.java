package com.bribelio.platform.constants;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.entitysupport.EntityUtil;
import com.bribelio.foundation.values.TX;
import com.bribelio.platform.entity.Domain;

import java.net.URI;

/**
 * A directory of wellknown {@link com.bribelio.platform.entity.Domain} data.
 */
public enum WKDomain implements EntityReference<Domain> {

    /**
     * The main MSI domain.
     */
    MSI("msi"),

    /**
     * The UMG domain.
     */
    UMG("umusic");

    private final String key;

    /**
     * The {@code uniqueName} that identifies this domain.
     */
    private final URI name;

    /**
     * Private constructor.
     *
     * @param key
     *      key
     */
    WKDomain(final String key) {
        this.key = key;
        // The unique name is "msi:domain:" plus the key, so UMG gives msi:domain:umusic while
        // key() returns the bare umusic.
        this.name = TX.uri("msi:domain:" + key);
    }

    public String key() {
        return this.key;
    }

    @Override
    public boolean same(final EntityReference<Domain> entityReference) {
        // Compared through EntityUtil rather than by enum identity, since the argument may be any
        // EntityReference.
        return EntityUtil.entityEquals(this, entityReference);
    }

    @Override
    public URI uniqueName() {
        return this.name;
    }

}
