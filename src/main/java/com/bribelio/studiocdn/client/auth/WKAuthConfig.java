/*
 * Supplies fixed AuthConfig values for each well-known domain and looks up a domain reference's
 * constant. The lookup table is built once, after all constants exist. It is keyed by each
 * domain's TX.name value, which of() computes the same way for the requested domain.
 */
package com.bribelio.studiocdn.client.auth;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.foundation.values.TX;
import com.bribelio.platform.constants.WKDomain;
import com.bribelio.platform.entity.Domain;

import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>Well-known AuthConfig objects, differentiated by well-known domains.</p>
 *
 */
public enum WKAuthConfig implements AuthConfig {

    /**
     * Uses the three-argument constructor, so one string serves as Windows domain, Kerberos realm
     * and KDC address alike.
     */
    MSI(
            WKDomain.MSI,
            TX.uri("https://auth-one.example"),
            "REALM-ONE.EXAMPLE"
    ),

    UMG(
            WKDomain.UMG,
            TX.uri("https://auth-two.example"),
            "REALM-TWO.EXAMPLE"
    ),

    ;

    /* public static methods */

    /**
     * Get the auth config for the passed domain.
     *
     * @param domain
     *     The domain, not null and required known.
     *
     * @return An auth config, not null.
     */
    public static AuthConfig of(EntityReference<Domain> domain) {
        // HashMap.get returns null when no constant matches, so the non-null result holds only for
        // the known domains.
        return CONFIGS.get(TX.name(domain));
    }

    @Override
    public URI authBase() {
        return authBase;
    }

    @Override
    public String kdcAddress() {
        return kdcAddr;
    }

    @Override
    public String kerberosRealm() {
        return krbRealm;
    }

    @Override
    public String windDomain() {
        return winDomain;
    }

    /* private constructors */

    WKAuthConfig(final EntityReference<Domain> domain,
                 final URI authBase,
                 final String sharedDomainAndKDC) {
        this(domain, authBase, sharedDomainAndKDC, sharedDomainAndKDC,
             sharedDomainAndKDC);
    }

    WKAuthConfig(final EntityReference<Domain> domain,
                 final URI authBase,
                 final String winDomain,
                 final String krbRealm,
                 final String kdcAddr) {
        this.domainName = TX.name(domain);
        this.authBase = authBase;
        this.winDomain = winDomain;
        this.krbRealm = krbRealm;
        this.kdcAddr = kdcAddr;
    }

    /* private static final properties */

    /**
     * <p>The configurations by domain name.</p>
     */
    private static final Map<URI, WKAuthConfig> CONFIGS;

    static {
        final HashMap<URI, WKAuthConfig> configs = new HashMap<>();
        for (WKAuthConfig v : WKAuthConfig.values()) {
            // If two constants had the same domain name, the later one in declaration order would
            // replace the earlier.
            configs.put(v.domainName, v);
        }
        // Wrapped read-only so the table cannot change after class initialization.
        CONFIGS = Collections.unmodifiableMap(configs);
    }

    /* private instance properties */

    private final URI authBase;

    private final URI domainName;

    private final String kdcAddr;

    private final String krbRealm;

    private final String winDomain;

}
