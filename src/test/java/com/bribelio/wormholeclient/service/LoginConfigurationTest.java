/*
 * Checks that Basic login fills the application model. configure puts the method, domain, sender
 * and password into a SettingsModel and gives it to an ApplicationConfigPresenter with fresh
 * models, a ConfigurationServiceImpl and a single-thread executor. It then waits for that executor
 * to drain before returning the model. A known user with the right password gets all three
 * capabilities and three authorizers in order. A wrong password leaves every capability false and
 * the authorizers as one empty string.
 */
package com.bribelio.wormholeclient.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bribelio.wormholeclient.scdn.model.ApplicationModel;
import com.bribelio.wormholeclient.scdn.model.ProductionOptionsModel;
import com.bribelio.wormholeclient.scdn.model.SettingsModel;
import com.bribelio.wormholeclient.scdn.presenter.ApplicationConfigPresenter;
import com.bribelio.wormholeclient.service.impl.ConfigurationServiceImpl;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** Login (Basic) fetches the user's capabilities and authorizers from the service stand-in. */
class LoginConfigurationTest {

    /**
     * Also used by DesktopConfigurationTest, which passes empty sender and password for the
     * integrated method.
     */
    static ApplicationModel configure(final AuthMethod method, final String sender, final String password)
            throws Exception {
        final SettingsModel settings = new SettingsModel();
        settings.setAuthDomain("msi:domain:msi");
        settings.setAuthMethod(method);
        settings.setSender(sender);
        settings.setPassword(password);
        final ApplicationModel app = new ApplicationModel();
        final ProductionOptionsModel options = new ProductionOptionsModel();
        // One thread runs whatever work the presenter queues, one task after another.
        final ExecutorService exec = Executors.newSingleThreadExecutor();
        // The presenter object is not kept; the test only reads app once the executor has
        // finished.
        new ApplicationConfigPresenter(app, settings, options, new ConfigurationServiceImpl(), exec);
        // shutdown refuses new tasks but lets queued ones run, and awaitTermination waits up to 60
        // seconds for them. The result is asserted, so a hung configuration fails the test instead
        // of returning a half-filled model.
        exec.shutdown();
        assertTrue(exec.awaitTermination(60, TimeUnit.SECONDS));
        return app;
    }

    @Test
    void knownUserGetsCapabilitiesAndSendAsList() throws Exception {
        // The expected authorizers begin with the user themself, followed by the two others in a
        // fixed order.
        final ApplicationModel app = configure(AuthMethod.LOGIN, "alice@studio.example", "alice-pass");
        assertTrue(app.userHasContentProtectionCapability());
        assertTrue(app.userHasLinkProtectionCapability());
        assertTrue(app.userHasPackageExpirationCapability());
        assertEquals(Arrays.asList("Alice Artist <alice@studio.example>", "Bea Boss <boss@label.example>",
            "Cy Chief <chief@label.example>"), app.getUserAuthorizers());
    }

    @Test
    void wrongPasswordLeavesOptionsHidden() throws Exception {
        final ApplicationModel app = configure(AuthMethod.LOGIN, "alice@studio.example", "wrong");
        assertFalse(app.userHasContentProtectionCapability() || app.userHasLinkProtectionCapability()
            || app.userHasPackageExpirationCapability());
        assertEquals(Arrays.asList(""), app.getUserAuthorizers());
    }
}
