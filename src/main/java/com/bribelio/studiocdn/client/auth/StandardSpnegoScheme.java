/*
 * Implements the HttpClient Negotiate scheme through JAAS and GSS-API. parseChallenge moves the
 * instance from UNINITIATED or TOKEN_GENERATED to CHALLENGE_RECEIVED. authenticate accepts only
 * that state: it derives an HTTP/host service name, and retrieveTicket logs in through a temporary
 * JAAS config. TicketCreatorAction then runs under the logged-in subject to produce the first
 * SPNEGO token, which goes out Base64-encoded in an Authorization header, and the state becomes
 * TOKEN_GENERATED. The state and the challenge count are per instance, while the Kerberos system
 * properties set here are JVM-wide.
 */
package com.bribelio.studiocdn.client.auth;

import com.bribelio.foundation.values.VF;
import com.sun.security.auth.callback.TextCallbackHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.security.Principal;
import java.security.PrivilegedAction;
import java.util.Set;

import javax.security.auth.Subject;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import org.apache.commons.codec.binary.Base64;
import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.auth.AuthenticationException;
import org.apache.http.auth.Credentials;
import org.apache.http.auth.MalformedChallengeException;
import org.apache.http.impl.auth.AuthSchemeBase;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.CharArrayBuffer;
import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A SPNEGO implementation against the standard java implementation,
 * which works for UNIX-type platforms.
 *
 */
@SuppressWarnings("ALL")
public class StandardSpnegoScheme extends AuthSchemeBase {

    /* private static methods */

    /**
     * A thin wrapper around the java JAAS login context.
     *
     * @param kdc The KDC, not null and not blank.
     * @param realm The realm, not null and not blank.
     * @param applicationPrincipal The application principal, not null and
     *                             not blank.
     *
     * @throws GSSException If the GSS call fails.
     * @throws LoginException If the JAAS call fails.
     * @throws IOException If the JAAS config file cannot be written.
     */
    private static byte[] retrieveTicket(final String realm,
                                         final String kdc,
                                         final String applicationPrincipal)
            throws GSSException, LoginException, IOException {
        LOG.info("ticket request realm='{}', kdc='{}', app principal='{}'",
                 realm,
                 kdc,
                 applicationPrincipal);
        // A new temporary file is written for each call and deleted in the finally block, whether
        // or not the login succeeds.
        File jaasConfFile = File.createTempFile("jaas.conf", null);
        LOG.info("JAAS config file is '{}", jaasConfFile);
        try {
            PrintStream bos =
                    new PrintStream(new FileOutputStream(jaasConfFile));
            // The entry name Krb5LoginContext must match the name passed to LoginContext below.
            // refreshKrb5Config makes the module re-read the Kerberos settings, so the realm and
            // KDC properties set just after take effect. useTicketCache lets an existing cached
            // ticket be used.
            bos.print(String.format("Krb5LoginContext { " +
                                    "com.sun.security.auth.module.Krb5LoginModule required " +
                                    "refreshKrb5Config=true " +
                                    "useTicketCache=true " +
                                    "debug=true ; };"));
            // The stream is closed before LoginContext reads the file, so the written entry is
            // complete on disk.
            bos.close();
            // These are process-wide system properties, so every later Kerberos use in the same
            // JVM sees this realm and KDC.
            System.setProperty("java.security.krb5.realm", realm);
            System.setProperty("java.security.krb5.kdc", kdc);
            System.setProperty("java.security.auth.login.config",
                               jaasConfFile.getAbsolutePath());
            Subject subject = new Subject();
            // TextCallbackHandler reads any prompt answers, such as a password, from the console
            // when the ticket cache does not satisfy the login.
            LoginContext lc =
                    new LoginContext("Krb5LoginContext",
                                     subject,
                                     new TextCallbackHandler());
            lc.login();
            Set<Principal> principalSet = subject.getPrincipals();
            // Exactly one principal is required. AssertionError is an Error, so the catch of
            // Exception in authenticate does not wrap it.
            if (principalSet.size() != 1)
                throw new AssertionError("No or several principals: "
                                         + principalSet);
            Principal userPrincipal = principalSet.iterator().next();
            LOG.info("login succeeded, user principal='{}'", userPrincipal);
            TicketCreatorAction action = new TicketCreatorAction(
                    userPrincipal.getName(),
                    applicationPrincipal
            );
            // The action runs with the logged-in subject, so GSS-API can find the Kerberos
            // credentials obtained by the login.
            byte[] rval = Subject.doAsPrivileged(lc.getSubject(),
                                                 action,
                                                 null);
            if (LOG.isDebugEnabled()) {
                LOG.debug("ticket retrieved ==> {} bytes",
                          rval == null ? 0 : rval.length);
            } else {
                LOG.info("ticket retrieved ==> ...");
            }
            return rval;
        } finally {
            jaasConfFile.delete();
        }
    }

    /* methods inherited from superinterfaces */

    @Override
    @Deprecated
    public Header authenticate(final Credentials credentials,
                               final HttpRequest request)
            throws AuthenticationException {
        // Delegates to the three-argument form with a fresh BasicHttpContext. That context carries
        // no target or proxy host attribute, which the three-argument form requires.
        return authenticate(credentials, request, new BasicHttpContext());
    }

    public Header authenticate(final Credentials credentials,
                               final HttpRequest request,
                               final HttpContext context)
            throws AuthenticationException {
        if (request == null) {
            throw new IllegalArgumentException("HTTP request may not be null");
        }
        // A token may be produced only once per received challenge. A second call without a new
        // challenge finds TOKEN_GENERATED and throws.
        if (state != State.CHALLENGE_RECEIVED) {
            throw new IllegalStateException(
                    "Negotiation authentication process has not been initiated");
        }

        String key = null;
        // isProxy reflects whether AuthSchemeBase saw the challenge in a proxy or a target
        // authenticate header, which selects which host attribute to read.
        if (isProxy()) {
            key = ExecutionContext.HTTP_PROXY_HOST;
        } else {
            key = ExecutionContext.HTTP_TARGET_HOST;
        }
        final HttpHost host =
                (HttpHost) context.getAttribute(key);
        if (host == null) {
            throw new AuthenticationException("Authentication host is not set in" +
                                              " the execution context");
        }

        String authServer;
        // stripPort is set to true in the only constructor, so the host name is used without its
        // port. For example, svc.example:8443 gives HTTP/svc.example.
        if (!stripPort && host.getPort() > 0) {
            authServer = host.toHostString();
        } else {
            authServer = host.getHostName();
        }
        final String authService = "HTTP/" + authServer;
        LOG.info("auth service is '{}'", authService);
        try {
            // The state advances only after a ticket is obtained. On failure it stays
            // CHALLENGE_RECEIVED and the cause is wrapped in AuthenticationException.
            byte[] ticket = retrieveTicket(krealm, kdc, authService);
            state = State.TOKEN_GENERATED;
            // encodeBase64 produces unchunked output with no line breaks, which keeps the header
            // value on one line.
            String ticketStr = new String(Base64.encodeBase64(ticket));
            Header rval = new BasicHeader("Authorization",
                                          "Negotiate " + ticketStr);
            return rval;
        } catch (Exception x) {
            throw new AuthenticationException("error getting service ticket", x);
        }
    }

    /**
     * This scheme has no parameters; a null name is still rejected.
     */
    public String getParameter(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Parameter name may not be null");
        }
        return null;
    }

    public String getRealm() {
        return null;
    }

    public String getSchemeName() {
        return "Negotiate";
    }

    /**
     * Both TOKEN_GENERATED and FAILED count as complete, so FAILED also ends the handshake.
     */
    public boolean isComplete() {
        return this.state == State.TOKEN_GENERATED || this.state == State.FAILED;
    }

    /**
     * Marks the scheme as bound to one connection, so the handshake legs belong to the same
     * connection.
     */
    public boolean isConnectionBased() {
        return true;
    }

    /* protected instance methods */

    protected GSSManager getManager() {
        return GSSManager.getInstance();
    }

    @Override
    protected void parseChallenge(CharArrayBuffer buffer,
                                  int beginIndex,
                                  int endIndex) throws MalformedChallengeException {
        // The buffer range is the text after the scheme name, trimmed. A bare Negotiate challenge
        // gives an empty string, which decodes to an empty token.
        String challenge = buffer.substringTrimmed(beginIndex, endIndex);
        LOG.info("received challenge '{}'", challenge);
        switch (state) {

            // Receiving a second challenge before authenticate has used the first one ends the
            // instance in FAILED.
            case CHALLENGE_RECEIVED:
                LOG.info("protocol failure, have received challenge already");
                state = State.FAILED;
                break;

            case UNINITIATED:
            case TOKEN_GENERATED:
                // The check uses the value before the increment. Counts 0 to 4 pass, giving five
                // accepted challenges; on the sixth, ccount is 5, the state becomes FAILED, and
                // ccount still rises to 6.
                if (ccount++ >= 5) {
                    LOG.info("too many tries", ccount);
                    this.state = State.FAILED;
                    break;
                }
                this.state = State.CHALLENGE_RECEIVED;
                this.token = new Base64().decode(challenge.getBytes());
                break;

            // FAILED has no outgoing transition, so later challenges are only logged.
            case FAILED:
                LOG.info("attempt to challenge failed instance");
                break;

        }
    }

    /* package protected nested types */

    enum State {

        /**
         * The negotiation handshake is not initialized yet
         */
        UNINITIATED,

        /**
         * The challenge has been received from the auth service
         */
        CHALLENGE_RECEIVED,

        /**
         * The negotiation token has been generated
         */
        TOKEN_GENERATED,

        /**
         * The authorization has failed
         */
        FAILED,

    }

    /* private static properties */

    /**
     * The log
     */
    private static final Logger LOG =
            LoggerFactory.getLogger(StandardSpnegoScheme.class);

    /**
     * OID of Kerberos5 principal names.
     */
    private static final Oid KRB5_PRINCIPAL_NAME_OID;
    /**
     * The Oid constructor declares GSSException, so both constants are built in the static block.
     * Any failure there surfaces as an Error during class initialization.
     */
    private static final Oid SPNEGO_OID;

    static {
        try {
            KRB5_PRINCIPAL_NAME_OID = new Oid("1.2.840.113554.1.2.2.1");
            SPNEGO_OID = new Oid("1.3.6.1.5.5.2");
        } catch (GSSException e) {
            // Can never happen for well-formed fixed OID literals
            throw new Error("unexpected malformed OID literal");
        }
    }

    /* private instance properties */

    private int ccount = 0;

    private final String kdc;

    private final String krealm;

    private final boolean stripPort;

    /**
     * Changed by parseChallenge and authenticate without synchronization.
     */
    private State state;

    private byte[] token;

    /**
     * Creates the SPNEGO authentication scheme for the given realm and KDC.
     *
     * @param krealm The Kerberos realm, not null.
     * @param kdc    The KDC address, not null.
     */
    public StandardSpnegoScheme(final String krealm, final String kdc) {
        // Every new instance starts UNINITIATED with a challenge count of zero.
        this.state = State.UNINITIATED;
        this.stripPort = true;
        this.krealm = VF.require(krealm);
        this.kdc = VF.require(kdc);
        LOG.info("construct spnego scheme: realm='{}', kdc='{}'",
                 this.krealm,
                 this.kdc);
    }

    /* private nested types */

    private static final class TicketCreatorAction implements PrivilegedAction<byte[]> {

        /**
         * Both names are Kerberos principal strings: the user from the JAAS login and the
         * HTTP/host service.
         */
        private final String userPrincipal;
        private final String applicationPrincipal;

        TicketCreatorAction(String uprin, String aprin) {
            this.userPrincipal = uprin;
            this.applicationPrincipal = aprin;
        }

        public byte[] run() {
            LOG.info(
                    "trying to establish context: user='{}', service='{}'",
                    userPrincipal,
                    applicationPrincipal
            );
            GSSContext context = null;
            try {
                try {

                    GSSManager manager = GSSManager.getInstance();
                    GSSName clientName = manager.createName(
                            userPrincipal,
                            KRB5_PRINCIPAL_NAME_OID);
                    // The lifetime argument is in seconds, as GSS-API defines it. INITIATE_ONLY
                    // limits the credential to starting contexts, which is all a client needs.
                    GSSCredential clientCred = manager.createCredential(
                            clientName,
                            28800,
                            SPNEGO_OID,
                            GSSCredential.INITIATE_ONLY);
                    GSSName serverName = manager.createName(applicationPrincipal,
                                                            KRB5_PRINCIPAL_NAME_OID);
                    context =
                            manager.createContext(serverName,
                                                  SPNEGO_OID,
                                                  clientCred,
                                                  GSSContext.DEFAULT_LIFETIME);
                    // GSS-API requires these requests before the first initSecContext call,
                    // because they shape the token it produces.
                    context.requestMutualAuth(true);
                    context.requestCredDeleg(true);
                    // An empty input token starts the handshake. Only this first output token
                    // leaves the action, since the context is disposed in the finally block right
                    // after.
                    byte[] outToken = context.initSecContext(new byte[0], 0, 0);
                    LOG.info(
                            "KRB5 context established: source='{}', target='{}'",
                            context.getSrcName(),
                            context.getTargName()
                    );
                    return outToken;

                } finally {
                    // Disposal runs on both the return path and the exception path.
                    if (context != null) {
                        context.dispose();
                    }
                }
            } catch (RuntimeException rtx) {
                LOG.warn("runtime exception establishing context", rtx);
                throw rtx;
            } catch (GSSException gssx) {
                LOG.warn("GSS exception establishing context", gssx);
                // run cannot throw checked exceptions, so GSSException is wrapped. authenticate
                // later turns it into an AuthenticationException.
                throw new RuntimeException(gssx);
            }
        }

    } // end TicketCreatorAction

}
