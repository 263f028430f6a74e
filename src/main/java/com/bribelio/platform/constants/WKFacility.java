package com.bribelio.platform.constants;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.entitysupport.EntityUtil;
import com.bribelio.foundation.values.TX;
import com.bribelio.platform.entity.Facility;

import java.net.URI;

/**
 * An enumeration of entities of the {@link Facility} type that are built into
 * the well-known instance of the platform.
 */
public enum WKFacility implements EntityReference<Facility> {

    /**
     * The claudio facility.
     */
    CLAUDIO("claudio"),

    /**
     * The rowland facility.
     */
    ROWLAND("rowland"),

    /**
     * WORMHOLE facility.
     */
    WORMHOLE("wormhole"),

    /**
     * WORMHOLE quarantine facility.
     */
    WORMHOLE_QUARANTINE("wormhole:q");

    /**
     * Name component.
     */
    private final URI name;

    /**
     * Private constructor.
     *
     * @param key
     *      key
     */
    WKFacility(final String key) {
        // The unique name is "msi:facility:" plus the key, and the key may itself hold a colon, so
        // WORMHOLE_QUARANTINE gives msi:facility:wormhole:q.
        this.name = TX.uri("msi:facility:" + key);
    }

    @Override
    public boolean same(final EntityReference<Facility> entityReference) {
        // Compared through EntityUtil rather than by enum identity, since the argument may be any
        // EntityReference.
        return EntityUtil.entityEquals(this, entityReference);
    }

    @Override
    public URI uniqueName() {
        return this.name;
    }

}
