/*
 * Keeps the application's capability flags and send-as options in step with the server
 * configuration for the current login settings. A change to the settings' domain, auth method,
 * sender or password triggers doUpdateConfig. That method fetches a Config through
 * ConfigurationService on the executor and writes the results into ApplicationModel and
 * ProductionOptionsModel. Listeners on ApplicationModel forward those values to the bound view,
 * and bind pushes the current values when a view attaches, so a view bound before or after a fetch
 * shows the same state.
 */
package com.bribelio.wormholeclient.scdn.presenter;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.foundation.values.VF;
import com.bribelio.platform.entity.Domain;
import com.bribelio.wormholeclient.scdn.model.ApplicationModel;
import com.bribelio.wormholeclient.scdn.model.ProductionOptionsModel;
import com.bribelio.wormholeclient.scdn.model.SettingsModel;
import com.bribelio.wormholeclient.scdn.view.ApplicationConfigView;
import com.bribelio.wormholeclient.service.Config;
import com.bribelio.wormholeclient.service.ConfigurationService;
import com.bribelio.wormholeclient.service.EmailAddress;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class ApplicationConfigPresenter {


    private final ApplicationModel application;
    private final ConfigurationService cserv;
    private final ExecutorService exec;
    private final ProductionOptionsModel productionOptions;
    private final SettingsModel settings;
    private ApplicationConfigView view = null;


    public ApplicationConfigPresenter(
        final ApplicationModel amodel,
        final SettingsModel settings,
        final ProductionOptionsModel productionOptions,
        final ConfigurationService c,
        final ExecutorService exec) {
        this.application = VF.require(amodel);
        this.settings = VF.require(settings);
        this.cserv = VF.require(c);
        this.exec = VF.require(exec);
        this.productionOptions = VF.require(productionOptions);

        // Registered before the first fetch, so results written by doUpdateConfig reach a view
        // that is bound by then.
        this.application.addPropertyChangeListener("content_protection", new ContentProtectionListener());
        this.application.addPropertyChangeListener("link_protection", new LinkProtectionListener());
        this.application.addPropertyChangeListener("package_expiration", new PackageExpirationListener());
        this.application.addPropertyChangeListener("user_authorizers", new UserAuthorizersListener());


        // One listener serves all four settings properties, since each of them feeds the arguments
        // passed to ConfigurationService.
        final PropertyChangeListener authListener = new AuthListener();

        this.settings.addPropertyChangeListener("authorizationDomain", authListener);
        this.settings.addPropertyChangeListener("authMethod", authListener);
        this.settings.addPropertyChangeListener("sender", authListener);
        this.settings.addPropertyChangeListener("password", authListener);

        // Fetches once at construction, so the capabilities reflect the settings present at start
        // and not only later edits.
        doUpdateConfig();
    }


    /**
     * Seeds a non-null view with the capabilities and authorizers ApplicationModel holds now;
     * later changes arrive through the listeners. Passing null only detaches.
     */
    public void bind(final ApplicationConfigView newv) {
        this.view = newv;
        if (this.view != null) {
            this.view.showContentProtectionControls(this.application.userHasContentProtectionCapability());
            this.view.showLinkProtectionControls(this.application.userHasLinkProtectionCapability());
            this.view.showPackageExpirationControls(this.application.userHasPackageExpirationCapability());
            this.view.receiveSendAsOption(this.application.getUserAuthorizers());
        }
    }


    /**
     * The service call runs on the executor rather than on the caller's thread, so the model
     * setters below also run on the executor's thread.
     */
    private void doUpdateConfig() {
        exec.execute(new Runnable() {
            @Override
            public void run() {

                System.out.println("here, too");

                try {

                    // The domain reference and the submission variant are both parsed from the
                    // same user-entered domain string.
                    final EntityReference<Domain> domain = SettingsModel.extractDomainFromUserDomainEntry(settings.getAuthDomain());
                    final String variant = SettingsModel.extractSubmissionVariantFromUserDomainEntry(settings.getAuthDomain());

                    final Config cfg;

                    // INTEGRATED needs only the domain and variant; LOGIN also sends the sender,
                    // normalized through EmailAddress.proper, and the password.
                    switch (settings.getAuthMethod()) {
                        case INTEGRATED:
                            cfg = cserv.configIntegrated(domain, variant);
                            break;
                        case LOGIN:
                            cfg = cserv.configLogin(
                                domain,
                                new EmailAddress(settings.getSender(), null).proper(),
                                settings.getPassword(),
                                variant
                            );
                            break;
                        default:
                            throw new AssertionError("unknown auth method '" + settings.getAuthMethod() + "'");
                    }

                    // Each setter fires the matching ApplicationModel listener below, which is how
                    // a bound view learns the result.
                    application.setContentProtection(cfg.contentProtectionAvailable);
                    application.setLinkProtection(cfg.linkProtectionAvailable);
                    application.setPackageExpiration(cfg.packageExpirationAvailable);
                    application.setUserAuthorizers(cfg.userAuthorizers);
                    productionOptions.setClientEmail(cfg.userEmail);


                } catch(final Throwable t) {
                    // Any failure, including the AssertionError for an unrecognized auth method,
                    // falls back to no capabilities and an empty authorizer list. The client email
                    // in ProductionOptionsModel keeps its previous value.
                    application.setContentProtection(false);
                    application.setLinkProtection(false);
                    application.setPackageExpiration(false);
                    application.setUserAuthorizers(new ArrayList<>());
                }
            }
        });
    }


    /**
     * Ignores the event's contents and submits a fresh fetch, so each settings change submits one
     * fetch to the executor.
     */
    private class AuthListener implements PropertyChangeListener {
        @Override
        public void propertyChange(final PropertyChangeEvent evt) {
            doUpdateConfig();
        }
    }


    /**
     * A null new value counts as false, so the controls stay hidden unless the capability is
     * explicitly true; the link and expiration listeners below follow the same rule.
     */
    private class ContentProtectionListener implements PropertyChangeListener {
        @Override
        public void propertyChange(final PropertyChangeEvent evt) {
            if (view != null) {
                final Boolean v = (Boolean) evt.getNewValue();
                view.showContentProtectionControls(v != null && v);
            }
        }
    }


    private class LinkProtectionListener implements PropertyChangeListener {
        @Override
        public void propertyChange(final PropertyChangeEvent evt) {
            if (view != null) {
                final Boolean v = (Boolean) evt.getNewValue();
                view.showLinkProtectionControls(v != null && v);
            }
        }
    }


    private class PackageExpirationListener implements PropertyChangeListener {
        @Override
        public void propertyChange(final PropertyChangeEvent evt) {
            if (view != null) {
                final Boolean v = (Boolean) evt.getNewValue();
                view.showPackageExpirationControls(v != null && v);
            }
        }
    }


    private class UserAuthorizersListener implements PropertyChangeListener {
        @SuppressWarnings("unchecked")
        @Override
        public void propertyChange(final PropertyChangeEvent evt) {
            if (view != null) {
                final List<String> v = (List<String>) evt.getNewValue();
                // A null list is skipped and the view keeps its previous options, but the empty
                // list from the failure path is still passed on.
                if (v != null) {
                    view.receiveSendAsOption(v);
                }
            }
        }
    }

}
