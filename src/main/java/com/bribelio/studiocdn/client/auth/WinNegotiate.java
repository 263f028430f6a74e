package com.bribelio.studiocdn.client.auth;

import java.net.URI;

import org.apache.http.auth.AuthScope;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * The negotiate mechanism logs in with SPNEGO against the Windows negotiate
 * service endpoint; it needs no user name or password.
 */
@SuppressWarnings("WeakerAccess")
public class WinNegotiate extends AbstractAuthMech {

    @Override
    public void doConfigure(final DefaultHttpClient http, final AuthConfig authConfig) {
        // This matches any realm, so the empty credentials apply to every challenge.
        final AuthScope scope = new AuthScope(
            AuthScope.ANY_HOST,
            -1,
            AuthScope.ANY_REALM
        );
        // Negotiate challenges now build their scheme through the factory, which chooses SSPI or
        // standard Java SPNEGO.
        http.getAuthSchemes().register(
            "negotiate",
            new SpnegoSchemeFactory(authConfig)
        );
        // Non-null credentials must exist for the scope, although the identity itself comes from
        // the platform login.
        http.getCredentialsProvider().setCredentials(
                scope,
                EmptyCredentials.INSTANCE
        );
    }

    @Override
    protected URI endpoint(final AuthConfig conf) {
        return appendToBase(conf, "win-negotiate");
    }

}
