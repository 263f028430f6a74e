/*
 * Edits the application's settings: credentials, message template, sender signature, default
 * production options and when to send project files. The fragment's fields feed private properties
 * through one-way bindings made in doAttach, except the send-project pair, which only
 * initSendProject sets. Nothing is reported as the user types. A single action handler on the
 * fragment's root node pushes every value to the handler whenever an action event reaches that
 * node. The other init methods write into the fragment and do nothing while detached.
 */
package com.bribelio.wormholeclient.scdn.view.jfx;

import com.bribelio.foundation.values.TX;
import com.bribelio.wormholeclient.scdn.view.SettingsView;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.SettingsFragment;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;

/**
 * The JFX implementation of {@link SettingsView}.
 *
 */
public class JFXSettingsView
        extends JFXAbstractBoundView<SettingsFragment, SettingsView.Handler>
        implements SettingsView {

    /**
     * One shared instance, so the object added in doAttach is the same one removed in doDetach.
     */
    private final EventHandler<ActionEvent> actionHandler
        = new ActionHandler();
    private final BooleanProperty allowDownloadProtected
        = new SimpleBooleanProperty();
    private final BooleanProperty allowSecureForward
        = new SimpleBooleanProperty();
    private final BooleanProperty showOptionsByDefault
        = new SimpleBooleanProperty();
    private final StringProperty authDomain = new SimpleStringProperty();
    private final ObjectProperty<AuthMethodSetting> authMethod
        = new SimpleObjectProperty<>();
    private final StringProperty body = new SimpleStringProperty();
    private final StringProperty password = new SimpleStringProperty();
    private final StringProperty sender = new SimpleStringProperty();
    private final StringProperty senderSignature = new SimpleStringProperty();
    private final StringProperty sendProjectExtensions
        = new SimpleStringProperty();
    /**
     * Not bound to the fragment; it holds whatever initSendProject last set and is sent with every
     * action.
     */
    private final ObjectProperty<SendProjectSetting> sendProjectWhen
        = new SimpleObjectProperty<>();
    private final StringProperty subject = new SimpleStringProperty();

    public JFXSettingsView() {
        super(SettingsFragment.class);
    }

    @Override public void initCredentials(AuthMethodSetting authMethod,
                                          String domain,
                                          String fullV,
                                          String passwordV) {
        if (isAttached()) {
            getFragment().initCredentials(authMethod, domain, fullV, passwordV);
        }
    }

    @Override public void initMessage(String subjectV, String bodyV) {
        if (isAttached()) {
            getFragment().initMessage(subjectV, bodyV);
        }
    }

    @Override public void initOptions(boolean allowDownloadProtectedValue,
                                      boolean allowSecureForward,
                                      boolean showOptionsByDefault) {
        if (isAttached()) {
            getFragment().initContent(allowDownloadProtectedValue,
                                      allowSecureForward,
                                      showOptionsByDefault);
        }
    }

    @Override public void initSenderSignature(String signatureValue) {
        if (isAttached()) {
            // A null signature is shown as an empty string.
            getFragment().setSenderSignature(signatureValue == null
                                                 ? ""
                                                 : signatureValue);
        }
    }

    @Override public void initSendProject(SendProjectSetting whenV,
                                          String extensionsV) {
        // Unlike the other init methods this works while detached, since it writes only the view's
        // own properties.
        this.sendProjectWhen.set(whenV);
        this.sendProjectExtensions.set(extensionsV);
    }

    @Override public void start() {
        if (isBound()) {
            getHandler().reset();
        }
    }

    @Override protected void doAttach(final SettingsFragment to) {
        sender.bind(to.senderProperty());
        password.bind(to.passwordProperty());
        subject.bind(to.subjectProperty());
        body.bind(to.bodyProperty());
        allowDownloadProtected.bind(to.allowDownloadProtectedProperty());
        allowSecureForward.bind(to.allowSecureForwardProperty());
        showOptionsByDefault.bind(to.showOptionsByDefaultProperty());
        senderSignature.bind(to.senderSignatureProperty());
        authDomain.bind(to.authDomainProperty());
        authMethod.bind(to.authMethodProperty());
        // Added to the root node rather than to one control, so ACTION events bubbling up from any
        // control inside the fragment trigger a push of all values.
        to.node().addEventHandler(ActionEvent.ACTION, actionHandler);
    }

    @Override protected void doDetach(final SettingsFragment from) {
        // The action handler is removed first; the properties then keep their last values after
        // unbinding.
        from.node().removeEventHandler(ActionEvent.ACTION, actionHandler);
        sender.unbind();
        password.unbind();
        subject.unbind();
        body.unbind();
        allowDownloadProtected.unbind();
        allowSecureForward.unbind();
        showOptionsByDefault.unbind();
        senderSignature.unbind();
        authDomain.unbind();
        authMethod.unbind();
    }

    private final class ActionHandler implements EventHandler<ActionEvent> {
        @Override public void handle(ActionEvent evt) {
            if (isBound()) {
                // Every value is sent on each action, not just the one that changed, starting with
                // the send-project pair set by initSendProject.
                getHandler().acceptSendProject(sendProjectWhen.get(),
                                               sendProjectExtensions.get());
                getHandler().acceptSender(sender.get());
                getHandler().acceptPassword(password.get());
                getHandler().acceptSubject(subject.get());
                getHandler().acceptBody(body.get());
                getHandler().acceptAllowDownload(allowDownloadProtected.get());
                getHandler().acceptAllowSecureForward(allowSecureForward.get());
                getHandler().acceptShowOptionsByDefault(
                    showOptionsByDefault.get());
                getHandler().acceptSenderSignature(
                    TX.normalize(senderSignature.get()));
                getHandler().acceptAuthMethod(authMethod.get());
                getHandler().acceptAuthDomain(authDomain.get());
            }
            // The event is consumed even when no handler is bound, so the action stops here and
            // goes no further up the scene graph.
            evt.consume();
        }
    }
}
