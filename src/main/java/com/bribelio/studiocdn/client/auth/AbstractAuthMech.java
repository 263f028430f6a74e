/*
 * Provides the shared flow for the authentication mechanisms. configure passes the client to the
 * subclass's doConfigure, which installs credentials or auth schemes. authorize then sends one GET
 * to the subclass's endpoint and treats any status other than 200 as failure. The client uses what
 * doConfigure installed while it runs that GET.
 */
package com.bribelio.studiocdn.client.auth;

import com.bribelio.foundation.values.TX;

import java.io.IOException;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An abstract authentication mechanism provides the basic machinery for
 * trying and executing the test for success.
 *
 */
abstract class AbstractAuthMech implements AuthMech {

    /* Implementation:
     *  Override the hook methods.
     */

    /* public instance methods */

    @Override
    public final void authorize(final DefaultHttpClient http,
                                final AuthConfig conf) {
        final URI endpoint = endpoint(conf);
        LOG.info("authorize to endpoint '{}'", endpoint);
        final HttpGet get = new HttpGet(endpoint);
        HttpResponse resp = null;
        try {
            resp = http.execute(get);
        } catch (RuntimeException rtx) {
            // Runtime exceptions are rethrown unchanged, so the generic catch below does not wrap
            // them a second time.
            throw rtx;
        } catch (Exception x) {
            throw new RuntimeException("failed to invoke HTTP", x);
        } finally {
            LOG.info("consume if response");
            // The entity is drained so the connection can go back to the client's connection
            // manager. When execute threw, resp is still null and nothing is read.
            if (resp != null) {
                try {
                    EntityUtils.consume(resp.getEntity());
                } catch (IOException iox) {
                    throw new RuntimeException("cannot read entity", iox);
                }
            }
        }
        LOG.info("interpret response '{}'", resp.getStatusLine());
        // Only exactly 200 passes. For example, 401 or 204 ends in an exception whose message
        // carries the full status line.
        if (resp.getStatusLine().getStatusCode() != 200) {
            throw new RuntimeException(
                    "service response '" + resp.getStatusLine() + "'"
            );
        }
    }

    @Override
    public final void configure(final DefaultHttpClient client,
                                final AuthConfig conf) {
        doConfigure(client, conf);
    }

    /* protected instance methods */

    protected final URI appendToBase(final AuthConfig conf, final String suffix) {
        return TX.uri(conf.authBase() + "/" + suffix);
    }

    protected abstract void doConfigure(DefaultHttpClient client, AuthConfig conf);

    protected abstract URI endpoint(AuthConfig conf);

    /* private static final properties */

    /**
     * The log
     */
    private static final Logger LOG = LoggerFactory.getLogger(
            AbstractAuthMech.class
    );
}
