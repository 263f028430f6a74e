package com.bribelio.studiocdn.client.auth;

import java.net.URI;

/**
 * <p>An object which provides auth-specific configuration: the endpoint,
 * the KDC address, the KRB5 realm, and even the Windows domain.</p>
 */
public interface AuthConfig {

    /* public methods specific to this type */

    /**
     * <p>Get the auth service base endpoint.</p>
     *
     * @return The base URI, not null and not blank.
     */
    public abstract URI authBase();

    /**
     * <p>Get the KDC address.  The KDC must be reachable via this particular
     * address.</p>
     *
     * @return The KDC address, not null and not blank.
     */
    public abstract String kdcAddress();

    /**
     * <p>Get the Kerberos realm.</p>
     *
     * @return The KRB5 realm, not null and not blank.
     */
    public abstract String kerberosRealm();

    /**
     * <p>Get the Windows domain.</p>
     *
     * @return The Windows domain, not null and not blank.
     */
    public abstract String windDomain();

}
