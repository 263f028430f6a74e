/*
 * Checks integrated Kerberos login. run gets or destroys a ticket with the kinit and kdestroy
 * commands. configure, borrowed from LoginConfigurationTest, then builds the model with
 * AuthMethod.INTEGRATED and an empty sender and password. With a ticket, all three capabilities
 * and the first authorizer appear; without one, the options stay off.
 */
package com.bribelio.wormholeclient.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bribelio.wormholeclient.scdn.model.ApplicationModel;
import com.bribelio.wormholeclient.scdn.model.SettingsModel;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Desktop (integrated) login with a Kerberos ticket from the stand-in KDC. */
class DesktopConfigurationTest {

    /**
     * Sets KRB5_CONFIG to the test Kerberos configuration and writes input to the command's
     * standard input, then closes it so the command sees end of input. Output is merged with
     * errors and read to the end before waitFor, so a full pipe cannot stall the process; the exit
     * code is not checked.
     */
    static void run(final String input, final String... command) throws Exception {
        final ProcessBuilder pb = new ProcessBuilder(command).redirectErrorStream(true);
        pb.environment().put("KRB5_CONFIG", "stubs/run/krb5/krb5.conf");
        final Process p = pb.start();
        p.getOutputStream().write(input.getBytes(StandardCharsets.UTF_8));
        p.getOutputStream().close();
        p.getInputStream().readAllBytes();
        p.waitFor();
    }

    /**
     * JUnit runs this even when the test fails, so a failed integrated test still resets the
     * method.
     */
    @AfterEach
    void backToLogin() {
        // the settings persist; later tests start the program with Login
        new SettingsModel().setAuthMethod(AuthMethod.LOGIN);
    }

    @Test
    void aTicketInTheCacheBringsTheUsersConfiguration() throws Exception {
        run("alice-pass\n", "kinit", "alice@REALM-ONE.EXAMPLE");
        final ApplicationModel app = LoginConfigurationTest.configure(AuthMethod.INTEGRATED, "", "");
        assertTrue(app.userHasContentProtectionCapability() && app.userHasLinkProtectionCapability()
            && app.userHasPackageExpirationCapability());
        assertEquals("Alice Artist <alice@studio.example>", app.getUserAuthorizers().get(0));
    }

    @Test
    void withoutATicketTheOptionsStayHidden() throws Exception {
        // kdestroy empties the credential cache, so the integrated login finds no ticket.
        run("", "kdestroy");
        final InputStream stdin = System.in;
        // the login module asks the console for a name and password; nobody answers
        System.setIn(new ByteArrayInputStream(new byte[0]));
        try {
            final ApplicationModel app = LoginConfigurationTest.configure(AuthMethod.INTEGRATED, "", "");
            assertFalse(app.userHasContentProtectionCapability() || app.userHasLinkProtectionCapability());
            // Both failing cases expect a one-element list holding an empty string, not an empty
            // list.
            assertEquals(Arrays.asList(""), app.getUserAuthorizers());
        } finally {
            // Restores the real standard input whatever the assertions did.
            System.setIn(stdin);
        }
    }
}
