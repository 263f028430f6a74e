package com.bribelio.studiocdn.client.auth;

import com.bribelio.foundation.crypto.Base64;
import com.bribelio.foundation.values.TX;
import com.sun.jna.platform.win32.Secur32;
import com.sun.jna.platform.win32.Sspi;
import com.sun.jna.ptr.IntByReference;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.apache.http.auth.MalformedChallengeException;
import org.apache.http.message.BufferedHeader;
import org.apache.http.util.CharArrayBuffer;

/**
 * A helper for the SSPI Windows function calls in {@link WindowsSpnegoScheme}.
 *
 */
public class SspiUtil {

    /* public static methods */

    /**
     * Acquire the credentials for the current user and store them in the
     * passed handle.
     *
     * @param h The handle, not null.  Filled by this operation.
     */
    public static void acquireCredentials(final Sspi.CredHandle h) {
        Sspi.TimeStamp ptsClientExpiry = new Sspi.TimeStamp();
        // This uses the "Negotiate" package for outbound use. The null principal selects the
        // credentials of the current logged-on user.
        int hresult = SEC.AcquireCredentialsHandle(
                null,
                "Negotiate",
                Sspi.SECPKG_CRED_OUTBOUND,
                null,
                null,
                null,
                null,
                h,
                ptsClientExpiry
        );
        // Any status other than 0 counts as failure here.
        if (hresult != 0) {
            throw new RuntimeException(
                    "acquire cred handle failed: " + hresult
            );
        }
    }

    /**
     * Transform the input challenge header to a token.  Errors from the
     * Base64 decoder are caught and re-cast.
     *
     * @param header The header, not null.
     *
     * @return The token, or null if there is none.
     *
     * @throws MalformedChallengeException If the header cannot be parsed.
     */
    public static byte[] challengeToken(Header header)
            throws MalformedChallengeException {
        /* The value should look like "Negotiate token".  Then there are
         * cases when the value, the token, is missing.  So ...
         */
        final String v = header.getValue();
        // matches() must cover the whole value. "Negotiate abc=" yields group 1 "abc=", while
        // "Negotiate" alone leaves group 1 null.
        final Matcher m = SCAN_CHALLENGE.matcher(v);
        if (!m.matches()) throw new MalformedChallengeException();
        final String renc = m.group(1); // <-- group 0 is the whole string
        // A normalized null means there is no token, and the method returns null rather than
        // throwing.
        final String enc = TX.normalize(renc);
        try {
            // Any decoder failure, runtime ones included, is reported as
            // MalformedChallengeException.
            return enc == null ? null : Base64.decode(enc);
        } catch (Exception x) {
            throw new MalformedChallengeException(
                    "cannot parse challenge header",
                    x);
        }
    }

    /**
     * <p>Encode the auth segment according to SPNEGO rules for the SSPI Windows
     * API.</p>
     *
     * @param ctoken The context token, typically computed earlier and
     *               maintained in state until some pre-determined time when it
     *               is to be extracted and issued to the channel, not null.
     *
     * @return The header, not null.
     */
    public static Header encodeAuth(final Sspi.SecBufferDesc ctoken) {
        // 32 is only the initial capacity, and the buffer grows as needed.
        CharArrayBuffer buffer = new CharArrayBuffer(32);
        buffer.append("Authorization");
        // BufferedHeader splits the name from the value at the colon, so the ": " separator is
        // required.
        buffer.append(": Negotiate ");
        buffer.append(Base64.encodeBytes(ctoken.getBytes()));
        return new BufferedHeader(buffer);
    }

    /**
     * Free the credentials handle.
     *
     * @param h The handle, not null.
     */
    public static void free(final Sspi.CredHandle h) {
        SEC.FreeCredentialsHandle(h);
    }

    /**
     * Free the context handle if not null.
     *
     * @param context The context, or null.
     */
    public static void free(final Sspi.CtxtHandle context) {
        // A null context is ignored, so this may be called before any context exists.
        if (context != null) SEC.DeleteSecurityContext(context);
    }

    /**
     * Initialize context
     *
     * @param credentials The credentials for the associated context, not null.
     * @param hostname    The hostname, not null; used to compute the service name.
     * @param challenge   The challenge, or {@code null} on first call.
     * @param context     The security context, not null, same instance on every call.
     * @param ctoken      The output context token, not null.
     */
    public static void initializeContext(final Sspi.CredHandle credentials,
                                         final String hostname,
                                         final byte[] challenge,
                                         final Sspi.CtxtHandle context,
                                         final Sspi.SecBufferDesc ctoken) {
        final IntByReference cattr = new IntByReference();
        final Sspi.SecBufferDesc stoken;
        // On the first leg there is no server token, and an empty token buffer of
        // TOKEN_BUFFER_SIZE is passed instead.
        if (challenge == null || challenge.length == 0) {
            stoken = new Sspi.SecBufferDesc(
                    Sspi.SECBUFFER_TOKEN,
                    TOKEN_BUFFER_SIZE
            );
        } else {
            stoken = new Sspi.SecBufferDesc(
                    Sspi.SECBUFFER_TOKEN,
                    challenge
            );
        }
        // The first call passes null to start a new context. Later calls pass the same handle to
        // continue it. The target name is "HTTP/" plus the host, for example "HTTP/web.example".
        final int result = SEC.InitializeSecurityContext(
                credentials,
                context.isNull() ? null : context,
                "HTTP/" + hostname,
                Sspi.ISC_REQ_CONNECTION,
                0,
                Sspi.SECURITY_NATIVE_DREP,
                stoken,
                0,
                context,
                ctoken,
                cattr,
                null
        );
        // Only a set high bit is an error. Positive statuses such as continue-needed pass without
        // an exception.
        if ((result & 0x80000000) != 0) {
            throw new RuntimeException("initialize security context code=" + result);
        }
    }

    /**
     * Determine if complete.
     *
     * @param status The status value, returned by InitializeSecurityContext.
     * @param token  The token.
     *
     * @return Returns true if complete.
     */
    public static boolean isComplete(final int status,
                                     final Sspi.SecBufferDesc token) {
        /* Complete on failure, or on success with no further output token.
         */
        final boolean rval;
        // Complete on any failure, or on success (0) when the first output buffer is empty.
        rval = failed(status) ||
                (status == 0 && token.pBuffers[0].cbBuffer == 0);
        return rval;
    }

    /* private static final properties */

    /**
     * The size of the security token buffer used when there is no challenge.
     */
    private static final int TOKEN_BUFFER_SIZE = 12288;

    /**
     * The SSPI
     */
    private static final Secur32 SEC = Secur32.INSTANCE;

    /**
     * A pattern that scans a challenge header for the base64 encoded token.
     */
    private static final Pattern SCAN_CHALLENGE =
            Pattern.compile("\\s*Negotiate(?:\\s+(\\S*))?\\s*", Pattern.CASE_INSENSITIVE);

    /* private static methods */

    private static boolean failed(final int status) {
        // The high-bit test is the same as status < 0.
        return (status & 0x80000000) != 0;
    }

}
