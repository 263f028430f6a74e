package com.bribelio.studiocdn.client.auth;

import com.bribelio.foundation.values.VF;

import java.net.URI;

import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * The Windows login mechanism takes user name and password and attempts to
 * log in against the Windows login service endpoint.
 */
@SuppressWarnings("WeakerAccess")
public class WinLogin extends AbstractAuthMech {

    /* public constructors */

    /**
     * Construct the mechanism.
     *
     * @param userName The user name, not null and not blank.
     * @param password The password, not null and not blank.
     */
    public WinLogin(final String userName, final String password) {
        this.userName = VF.require(userName);
        this.password = VF.require(password);
    }

    /* private instance properties */

    private final String password;

    private final String userName;

    @SuppressWarnings("ConstantConditions")
    @Override
    public void doConfigure(final DefaultHttpClient client,
                            final AuthConfig conf) {
        // Any host and any port (-1), but only this realm, so these credentials are offered only
        // to a challenge naming "MSICV33KRBLOGIN".
        final AuthScope scope = new AuthScope(
                AuthScope.ANY_HOST,
                -1,
            "MSICV33KRBLOGIN"
        );
        client.getCredentialsProvider().setCredentials(
                scope,
                new UsernamePasswordCredentials(userName, password)
        );
    }

    @Override
    protected URI endpoint(final AuthConfig conf) {
        // The login URI is the auth base followed by "/win-login".
        return appendToBase(conf, "win-login");
    }

}
