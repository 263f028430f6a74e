package com.bribelio.studiocdn.client.auth;

import com.bribelio.foundation.values.VF;

import org.apache.http.auth.AuthScheme;
import org.apache.http.auth.AuthSchemeFactory;
import org.apache.http.impl.auth.AuthSchemeBase;
import org.apache.http.params.HttpParams;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>The SPNEGO scheme factory creates the SPNEGO scheme fitting the
 * platform on the fly: the Windows scheme on Windows, unless the standard
 * scheme is forced, and the standard Java scheme elsewhere.</p>
 *
 */
public class SpnegoSchemeFactory implements AuthSchemeFactory {

    /* methods inherited from superinterfaces */

    @Override
    public AuthScheme newInstance(final HttpParams params) {
        // The properties are read on every newInstance call, so a change applies to the next
        // scheme created.
        @SuppressWarnings("ConstantConditions")
        final String osName = System.getProperty("os.name");
        // A missing or non-"true" value gives FALSE, so forceStandardSpnego is never null and
        // unboxes safely.
        final Boolean forceStandardSpnego = Boolean.valueOf(System.getProperty(
                FORCE_STD_SPNEGO_PROP
        ));
        LOG.info("os.name ==> '{}', forceStandardSPNEGO ==> {}",
                 osName,
                 forceStandardSpnego);
        final AuthSchemeBase base;
        // The Windows scheme is used only when not forced and os.name starts with "Windows". Every
        // other platform gets the standard scheme.
        if (!forceStandardSpnego && osName.startsWith("Windows")) {
            base = new WindowsSpnegoScheme();
        } else {
            base = new StandardSpnegoScheme(
                    authConfig.kerberosRealm(),
                    authConfig.kdcAddress()
            );
        }
        LOG.info("SPNEGO scheme implementation is '{}'",
                 base.getClass().getName());
        return base;
    }

    /* public constructors */

    /**
     * <p>Instantiate the SPNEGO scheme factory.</p>
     *
     * @param config
     *  The configuration, that is the KDC address and the realm, not null.
     */
    public SpnegoSchemeFactory(final AuthConfig config) {
        authConfig = VF.require(config);
    }

    /* public constants */

    /**
     * Force the standard implementation on a Windows platform.
     */
    public static final String FORCE_STD_SPNEGO_PROP =
            "com.bribelio.studiocdn.client.forceStandardSpnego";

    /**
     * The log
     */
    private static final Logger LOG = LoggerFactory.getLogger(
            SpnegoSchemeFactory.class
    );

    /* private instance properties */

    private final AuthConfig authConfig;

}
