package com.bribelio.studiocdn.client.auth;

import org.apache.http.impl.client.DefaultHttpClient;

/**
 * <p>A mechanism which concerns itself with authorization for the web client.
 * Such an object should be instantiated and then passed when the client is
 * asked to log in.</p>
 */
public interface AuthMech {

    /* public methods specific to this type */

    /**
     * <p>Authorize the HTTP transaction on the passed in client.</p>
     *
     * <p>This is similar to what a call to {@link DefaultHttpClient#execute} would
     * do, except with a forced constant response -- and the response in the
     * form of a status value.  If {@code 200} then we call it a success.</p>
     *
     * @param http
     *  The HTTP transaction capable object, not null.
     * @param config
     *  The auth config, not null.
     *
     */
    public abstract void authorize(DefaultHttpClient http, AuthConfig config);

    /**
     * Configure the passed HTTP transaction capable object for success.
     *
     * @param http
     *     The HTTP transaction capable object, not null.
     * @param config
     *     The auth config, not null.
     */
    public abstract void configure(DefaultHttpClient http, AuthConfig config);

}
