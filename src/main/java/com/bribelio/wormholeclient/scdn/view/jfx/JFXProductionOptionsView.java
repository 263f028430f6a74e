/*
 * Mirrors the production-options fragment's controls into private properties and forwards each
 * change to the bound ProductionOptionsView.Handler. doAttach binds each property one-way to its
 * fragment counterpart. The listeners registered in the constructor then turn value changes into
 * handler calls. doDetach unbinds, so the values freeze at their last state. Every listener and
 * public method first checks isBound() or isAttached(), so a change made while no handler is bound
 * is dropped rather than queued, and a call made while detached does nothing.
 */
package com.bribelio.wormholeclient.scdn.view.jfx;

import com.bribelio.wormholeclient.scdn.view.ProductionOptionsView;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.ProductionOptionsFragment;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Toggle;

/**
 * Implementation of {@link ProductionOptionsView} that uses JavaFX.
 *
 */
public class JFXProductionOptionsView
    extends
    JFXAbstractBoundView<ProductionOptionsFragment, ProductionOptionsView.Handler>
    implements
    ProductionOptionsView {

    /**
     * Follows the fragment's watermark control; its listener reports the inverse of this value to
     * the handler.
     */
    private final BooleanProperty downloadWatermarkedProperty =
        new SimpleBooleanProperty();
    private final BooleanProperty allowDownloadProperty =
        new SimpleBooleanProperty();
    private final BooleanProperty allowSecureForwardProperty =
        new SimpleBooleanProperty();
    private final BooleanProperty protectLinksProperty =
        new SimpleBooleanProperty();
    /**
     * Holds the selected toggle of the expiry group; the day count comes from that toggle's user
     * data, not from the toggle itself.
     */
    private final ObjectProperty<Toggle> packageExpireDaysProperty //
        = new SimpleObjectProperty<>();
    /**
     * Follows the fragment's send-as-user selection and reports each new value, null included, to
     * acceptSendAsUser.
     */
    private final StringProperty selectedUserAuthorizerProperty
        = new SimpleStringProperty();
    /**
     * Installed as the allow-download control's onAction in doAttach, so a click reports an
     * override to the handler in addition to the value change that the allowDownloadProperty
     * listener reports.
     */
    EventHandler<ActionEvent> clickOverrideAllowDownloadHandler
        = new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                JFXProductionOptionsView.this.getHandler().handleOverrideAllowDownloadChange(true);
            }
        };

    /**
     * Installed on the secure-forward control in doAttach; it reports an override in the same way
     * as the allow-download handler above.
     */
    EventHandler<ActionEvent> clickOverrideAllowSecureForwardHandler
        = new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                JFXProductionOptionsView.this.getHandler().handleOverrideAllowSecureForwardChange(true);
            }
        };

    /**
     * The listeners are registered once, here, and stay in place across attach and detach; binding
     * in doAttach fires them whenever the fragment's value differs from the property's current
     * one.
     */
    protected JFXProductionOptionsView() {
        super(ProductionOptionsFragment.class);
        this.selectedUserAuthorizerProperty
            .addListener(new ChangeListener<String>() {
                @Override
                public void changed(
                    ObservableValue<? extends String> observable,
                    String oldv,
                    String newv
                ) {
                    // With no handler bound the change is skipped and is not replayed later.
                    if (JFXProductionOptionsView.this.isBound()) {
                        JFXProductionOptionsView.this.getHandler().acceptSendAsUser(newv);
                    }
                }
            });

        downloadWatermarkedProperty.addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable,
                                Boolean oldv,
                                Boolean newv) {
                if (JFXProductionOptionsView.this.isBound()) {
                    // Negates the value, so a checked watermark control (true) is sent as
                    // acceptDownloadNonWatermarked(false).
                    JFXProductionOptionsView.this.getHandler().acceptDownloadNonWatermarked(!newv);
                }
            }
        });

        allowDownloadProperty.addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable,
                                Boolean oldv,
                                Boolean newv) {
                if (JFXProductionOptionsView.this.isBound()) {
                    JFXProductionOptionsView.this.getHandler().acceptAllowDownload(newv);
                }
            }
        });

        allowSecureForwardProperty.addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable,
                                Boolean oldv,
                                Boolean newv) {
                if (JFXProductionOptionsView.this.isBound()) {
                    JFXProductionOptionsView.this.getHandler().acceptAllowSecureForward(newv);
                }
            }
        });

        protectLinksProperty.addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable,
                                Boolean oldv,
                                Boolean newv) {
                if (JFXProductionOptionsView.this.isBound()) {
                    JFXProductionOptionsView.this.getHandler().acceptProtectLinks(newv);
                }
            }
        });

        packageExpireDaysProperty.addListener(new ChangeListener<Toggle>() {
            @Override
            public void changed(ObservableValue<? extends Toggle> observable,
                                Toggle oldv,
                                Toggle newv) {
                if (JFXProductionOptionsView.this.isBound()) {
                    // A null toggle, as when the group's selection is cleared, is ignored, so the
                    // handler keeps the last expiry it received.
                    if (newv != null) {
                        // The user data is turned to text and parsed as a double, so a toggle
                        // carrying "7" or the integer 7 reports 7.0; user data that does not parse
                        // throws NumberFormatException out of the listener.
                        JFXProductionOptionsView.this.getHandler()
                            .handleExpireDaysChange(
                                Double.parseDouble(
                                    newv.getUserData().toString()
                                )
                            );
                    }
                }

            }
        });

    }

    /**
     * Writes starting values into the fragment; any that change the fragment's properties then
     * reach the handler through the listeners above if a handler is bound.
     */
    @Override
    public void init(boolean downloadNonWatermarked,
                     boolean allowDownload,
                     boolean allowSecureForward,
                     boolean protectLinks,
                     String userAuthorizer) {
        if (isAttached()) {
            getFragment().init(downloadNonWatermarked,
                               allowDownload,
                               allowSecureForward,
                               protectLinks);
        }
    }

    @Override
    public void setVisible(boolean showProductionOptions) {
        if (isAttached()) {
            // The flag is stored before displayProductionOptions runs; while detached, both calls
            // are skipped.
            getFragment().setShowProductionOptions(showProductionOptions);
            getFragment().displayProductionOptions();
        }

    }

    /**
     * Asks the bound handler to reset; with no handler bound, starting has no effect.
     */
    @Override
    public void start() {
        if (isBound()) {
            getHandler().reset();
        }
        
    }

    @Override
    protected void doAttach(ProductionOptionsFragment to) {
        // A bound JavaFX property throws if set directly, so while attached these values change
        // only through the fragment.
        downloadWatermarkedProperty.bind(to.downloadWatermarkedProperty());
        allowDownloadProperty.bind(to.allowDownloadProperty());
        allowSecureForwardProperty.bind(to.allowSecureForwardProperty());
        protectLinksProperty.bind(to.protectLinksProperty());
        packageExpireDaysProperty.bind(to.packageExpireProperty());
        selectedUserAuthorizerProperty.bind(to.sendAsUserSelection());

        // The handlers go onto the controls' own onAction slots, replacing whatever action those
        // controls had.
        getFragment().allowDownloadField().setOnAction(clickOverrideAllowDownloadHandler);
        getFragment().allowSecureForwardField().setOnAction(clickOverrideAllowSecureForwardHandler);
    }

    @Override
    protected void doDetach(ProductionOptionsFragment from) {
        // Unbinding leaves each property at its last value, and the listeners remain registered
        // for the next attach.
        downloadWatermarkedProperty.unbind();
        allowDownloadProperty.unbind();
        allowSecureForwardProperty.unbind();
        protectLinksProperty.unbind();
        packageExpireDaysProperty.unbind();
        selectedUserAuthorizerProperty.unbind();

    }
}
