package com.bribelio.platform.constants;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.entitysupport.EntityUtil;
import com.bribelio.foundation.values.TX;
import com.bribelio.platform.entity.Center;

import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A directory of wellknown {@link com.bribelio.platform.entity.Center} data.
 */
public enum WKCenter implements EntityReference<Center> {

    /**
     * Data center in Asia Pacific North East AWS region.
     */
    AMZ_APNE("apne"),

    /**
     * Data center in Asia Pacific South East AWS region.
     */
    AMZ_APSE("apse"),

    /**
     * Data center in Europe AWS region.
     */
    AMZ_EU("eu"),

    /**
     * Data center in South America AWS region.
     */
    AMZ_SA("sa"),

    /**
     * Data center in US East AWS region.
     */
    AMZ_USE("use"),

    /**
     * Data center in US West AWS region.
     */
    AMZ_USW("usw");

    /**
     * The default center we should backup various services to.
     */
    public static final WKCenter BACKUP_DEFAULT = AMZ_EU;

    /**
     * Name component.
     */
    private final URI name;

    /**
     * key
     */
    private final String key;

    private static final Map<String, WKCenter> LOOKUP;

    /**
     * The default center we should process jobs in.
     */
    public static final WKCenter PROCESSING_DEFAULT = AMZ_USE;

    static {
        // Filled from values() during class initialization, after every constant exists; two
        // constants sharing a key would leave only the later one reachable.
        final HashMap<String, WKCenter> lookup = new HashMap<>();
        for (final WKCenter wkc : WKCenter.values()) {
            lookup.put(wkc.key, wkc);
        }
        // Read-only, so lookups through of() cannot be altered after initialization.
        LOOKUP = Collections.unmodifiableMap(lookup);
    }

    /**
     * Private constructor.
     *
     * @param key
     *      key
     */
    WKCenter(final String key) {
        // The unique name is "msi:center:" followed by the key, so AMZ_EU gives msi:center:eu.
        this.name = TX.uri("msi:center:" + key);
        this.key = key;
    }

    public static WKCenter of(final String key) {
        // Unknown or null keys throw instead of returning null; keys match exactly, so "EU" does
        // not find AMZ_EU.
        if (!LOOKUP.containsKey(key)) {
            throw new IllegalArgumentException(
                    "no known center with key '" + key + "'");
        }
        return LOOKUP.get(key);
    }

    @Override
    public boolean same(final EntityReference<Center> entityReference) {
        return EntityUtil.entityEquals(this, entityReference);
    }

    public String key() {
        return this.key;
    }

    @Override
    public URI uniqueName() {
        return this.name;
    }

}
