/*
 * Answers HTTP Negotiate challenges with tokens from the Windows SSPI for the logged-on user:
 * parseChallenge stores the server's token, and authenticate passes it to SspiUtil to advance one
 * security context and returns the next token as a header. The credential and context handles live
 * on this instance across rounds and are freed once a round completes or fails, so the next
 * authenticate starts over by acquiring credentials again.
 */
package com.bribelio.studiocdn.client.auth;

import com.sun.jna.platform.win32.Sspi;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.auth.AUTH;
import org.apache.http.auth.AuthenticationException;
import org.apache.http.auth.Credentials;
import org.apache.http.auth.MalformedChallengeException;
import org.apache.http.impl.auth.AuthSchemeBase;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.CharArrayBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A SPNEGO implementation over the Windows SSPI, with the credentials of the
 * user logged on to Windows, through {@link SspiUtil}.
 */
public class WindowsSpnegoScheme extends AuthSchemeBase {

    private static final Logger LOG =
            LoggerFactory.getLogger(WindowsSpnegoScheme.class);

    /**
     * Filled by SspiUtil.acquireCredentials on the first round; valid only while acquired is true.
     */
    private final Sspi.CredHandle credentials = new Sspi.CredHandle();

    /**
     * Carried from round to round so each initializeContext call continues the same exchange.
     */
    private final Sspi.CtxtHandle context = new Sspi.CtxtHandle();

    /**
     * Guards against acquiring the credentials twice and against freeing a handle that was never
     * acquired.
     */
    private boolean acquired;

    /**
     * Set after each round, or forced true on failure; isComplete() reports it so the client stops
     * sending tokens.
     */
    private boolean complete;

    /**
     * Token from the latest challenge; null until parseChallenge has run.
     */
    private byte[] challenge;

    @Override
    @Deprecated
    public Header authenticate(final Credentials credentials,
                               final HttpRequest request)
            throws AuthenticationException {
        // With a null context the host lookup below finds nothing, so this overload always ends in
        // AuthenticationException.
        return authenticate(credentials, request, null);
    }

    @Override
    public Header authenticate(final Credentials credentials,
                               final HttpRequest request,
                               final HttpContext context)
            throws AuthenticationException {
        // isProxy() from AuthSchemeBase chooses the proxy host for a proxy challenge and the
        // target host otherwise.
        final HttpHost host = context == null ? null : (HttpHost) context.getAttribute(
                isProxy() ? ExecutionContext.HTTP_PROXY_HOST : ExecutionContext.HTTP_TARGET_HOST);
        if (host == null) {
            throw new AuthenticationException("Authentication host is not set in" +
                                              " the execution context");
        }
        // Fresh output buffer for the token this round produces.
        final Sspi.SecBufferDesc ctoken =
                new Sspi.SecBufferDesc(Sspi.SECBUFFER_TOKEN, Sspi.MAX_TOKEN_SIZE);
        try {
            // Only the first round, or the first after a completed exchange released the handles,
            // acquires credentials.
            if (!acquired) {
                SspiUtil.acquireCredentials(this.credentials);
                acquired = true;
            }
            LOG.info("initialize security context for 'HTTP/{}'", host.getHostName());
            SspiUtil.initializeContext(this.credentials, host.getHostName(),
                                       challenge, this.context, ctoken);
            complete = SspiUtil.isComplete(0, ctoken);
        } catch (RuntimeException x) {
            // A failed round counts as finished so the finally block frees both handles and the
            // next attempt starts clean.
            complete = true;
            throw new AuthenticationException("error initializing security context", x);
        } finally {
            // Frees the context and credentials once done and clears acquired, so a later call
            // reacquires rather than reusing a freed handle.
            if (complete) {
                SspiUtil.free(this.context);
                if (acquired) SspiUtil.free(this.credentials);
                acquired = false;
            }
        }
        // The token is returned on the completing round too, after the handles were released.
        return SspiUtil.encodeAuth(ctoken);
    }

    @Override
    public String getParameter(final String name) {
        // Negotiate challenges carry no named parameters, so every non-null name gets null.
        if (name == null) {
            throw new IllegalArgumentException("Parameter name may not be null");
        }
        return null;
    }

    @Override
    public String getRealm() {
        return null;
    }

    @Override
    public String getSchemeName() {
        // Matches the prefix that parseChallenge puts back in front of the token.
        return "Negotiate";
    }

    @Override
    public boolean isComplete() {
        return complete;
    }

    @Override
    public boolean isConnectionBased() {
        // The security context belongs to one connection, so the client must keep that connection
        // across the rounds.
        return true;
    }

    @Override
    protected void parseChallenge(final CharArrayBuffer buffer,
                                  final int beginIndex,
                                  final int endIndex) throws MalformedChallengeException {
        // Rebuilds a whole header from the trimmed token text so SspiUtil can extract the token;
        // for "Negotiate abc" with indices around "abc", the header value is again "Negotiate
        // abc".
        challenge = SspiUtil.challengeToken(new BasicHeader(AUTH.WWW_AUTH,
                "Negotiate " + buffer.substringTrimmed(beginIndex, endIndex)));
    }
}
