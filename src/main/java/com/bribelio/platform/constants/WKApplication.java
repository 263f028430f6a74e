package com.bribelio.platform.constants;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.entitysupport.EntityUtil;
import com.bribelio.foundation.values.TX;
import com.bribelio.platform.entity.Application;

import java.net.URI;

/**
 * An enumeration of the {@link Application} entities that are built in to the
 * well-known instance of the platform.
 */
public enum WKApplication implements EntityReference<Application> {

    /**
     * The circe application.
     */
    CIRCE("circe"),

    /*
     * The content store.
     */
    CONTENT_STORE("content"),

    /**
     * The studiocdn app.
     */
    STUDIOCDN("scdn");

    /**
     * The {@code uniqueName} that identifies this application.
     */
    private final URI name;

    /**
     * Private constructor.
     *
     * @param key
     *      key for application
     */
    private WKApplication(final String key) {
        // The unique name is "msi:app:" followed by the key, so CIRCE gives msi:app:circe.
        this.name = TX.uri("msi:app:" + key);
    }

    @Override
    public boolean same(final EntityReference<Application> entityReference) {
        // Compared through EntityUtil rather than by enum identity, since the argument may be any
        // EntityReference.
        return EntityUtil.entityEquals(this, entityReference);
    }

    @Override
    public URI uniqueName() {
        return this.name;
    }

}
