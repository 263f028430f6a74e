package com.bribelio.studiocdn.client.auth;

import java.security.Principal;

import org.apache.http.auth.Credentials;

/**
 * <p>The Spnego Windows authorizer does not use any of the credentials
 * passed to it -- those are handled within the disconnected context.  It
 * still requires a set of non-null credentials.  So here we go.</p>
 */
public final class EmptyCredentials implements Credentials {

    /* public constants */

    /**
     * The singleton instance, one-and-only.
     */
    public static final Credentials INSTANCE = new EmptyCredentials();

    /* private constructor */

    /**
     * Private constructor.
     */
    private EmptyCredentials() {
    }

    @Override
    public String getPassword() {
        // There is no password. The object exists only so the credentials provider holds a
        // non-null entry.
        return null;
    }

    @Override
    public Principal getUserPrincipal() {
        // There is no principal. The identity comes from the platform login, not from this object.
        return null;
    }

}
