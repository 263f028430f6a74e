/*
 * Shows a collapsible panel of delivery options: an expand button, a sender chooser, protection
 * checkboxes and an expiration choice. The availability and expanded flags are plain fields. The
 * three show methods, toggleShowProductionOptions and setUserAuthorizers each update state and
 * then call displayProductionOptions. That method clears the container and rebuilds its children
 * from those flags. The same control instances are reused on every rebuild, so checkbox and radio
 * choices survive it, and the read-only properties callers hold stay valid.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.fragment;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.wormholeclient.scdn.view.jfx.event.AbstractDisableApplicationHandler;
import com.bribelio.wormholeclient.scdn.view.jfx.support.Icon;
import com.bribelio.wormholeclient.scdn.view.jfx.support.IconButton;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.Toggle;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

public class ProductionOptionsFragment implements HasNode{

    /**
     * The container's disable state follows this property through the binding below, so calling
     * setDisable on the container directly would throw while the binding stands.
     */
    private final BooleanProperty disableOptions = new SimpleBooleanProperty();
    private final VBox container = new VBox();
    private final VBox sendAsUserControlBox = new VBox();
    private final Label sendAsUserLabel = new Label("Send as:");
    private final Label ComboBoxLabel = new Label("Protection:");
    private ComboBox<String> sendAsUserField = new ComboBox<>();
    private final CheckBox downloadWatermarkedField = new CheckBox();
    private final CheckBox allowDownloadField = new CheckBox();
    private final CheckBox allowSecureForwardField = new CheckBox();
    private final CheckBox protectLinksField = new CheckBox();
    private final HBox packageExpireControlBox = new HBox();
    private final Label packageExpireLabel = new Label("Expiration:");
    private final RadioButton oneDayExpireRadio = new RadioButton("1 day");
    private final RadioButton fiveDayExpireRadio = new RadioButton("5 days");
    private final RadioButton fourteenDayExpireRadio = new RadioButton("14 days");
    private final ToggleGroup expireGroup = new ToggleGroup();
    private final IconButton showProductionOptionsButton = new IconButton(Icon.ELLIPSIS);
    /**
     * These flags are read only by displayProductionOptions; all start false, so a rebuild before
     * any setter shows just the expand button.
     */
    private boolean contentProtectionAvailable = false;
    private boolean linkProtectionAvailable = false;
    private boolean packageExpirationAvailable = false;
    private boolean showProductionOptions = false;
    /**
     * Each setUserAuthorizers call replaces this with a new ArrayList, so later edits to the
     * caller's list do not reach this panel.
     */
    private List<String> userAuthorizersEmailList = new ArrayList<>();

    {

        VBox.setMargin(container, new Insets(0, 0, 0, 10));

        // Registers the handler defined at the end of this class, whose doDisable switches off
        // each option control individually.
        AbstractDisableApplicationHandler.register(container, new DisableHandler());

        container.disableProperty().bind(disableOptions);

        downloadWatermarkedField.setText("Watermark content");
        // Watermarking starts selected; init inverts its first argument, so downloadNonWatermarked
        // false keeps this box checked.
        downloadWatermarkedField.selectedProperty().set(true);
        allowDownloadField.setText("Allow recipients to download audio and video");
        allowSecureForwardField.setText("Allow secure forwarding");
        protectLinksField.setText("Protect links");

        HBox.setMargin(packageExpireLabel, new Insets(5, 0, 10, 0));
        packageExpireControlBox.getChildren().add(packageExpireLabel);

        // User data holds the expiry in days, so a caller reading packageExpireProperty can take
        // the number from the selected toggle, e.g. 5 for the default.
        oneDayExpireRadio.setUserData(1);
        fiveDayExpireRadio.setUserData(5);
        fourteenDayExpireRadio.setUserData(14);

        oneDayExpireRadio.setToggleGroup(expireGroup);
        fiveDayExpireRadio.setToggleGroup(expireGroup);
        fourteenDayExpireRadio.setToggleGroup(expireGroup);
        // Joining one ToggleGroup makes the radios mutually exclusive, and preselecting five days
        // means an expiry is chosen before the user touches them.
        fiveDayExpireRadio.setSelected(true);

        HBox.setMargin(oneDayExpireRadio, new Insets(5, 15, 0, 5));
        HBox.setMargin(fiveDayExpireRadio, new Insets(5, 15, 0, 0));
        HBox.setMargin(fourteenDayExpireRadio, new Insets(5, 15, 0, 0));
        packageExpireControlBox.getChildren().add(oneDayExpireRadio);
        packageExpireControlBox.getChildren().add(fiveDayExpireRadio);
        packageExpireControlBox.getChildren().add(fourteenDayExpireRadio);


        // The ellipsis button flips the expanded flag and rebuilds the panel at once.
        showProductionOptionsButton.setOnAction(new EventHandler<ActionEvent>() {
            @Override public void handle(final ActionEvent evt) {
                toggleShowProductionOptions();
            }
        });

    }

    /**
     * Each show method stores its flag and rebuilds immediately, so calling them in any order ends
     * with the same layout.
     */
    public void showContentProtection(boolean available) {

        contentProtectionAvailable = available;
        displayProductionOptions();
    }

    public void showLinkProtection(boolean available) {

        linkProtectionAvailable = available;
        displayProductionOptions();
    }

    public void showPackageExpiration(boolean available) {
        packageExpirationAvailable = available;
        displayProductionOptions();
    }

    public void toggleShowProductionOptions() {

        showProductionOptions = !showProductionOptions;
        displayProductionOptions();
    }

    /**
     * Unlike the toggle, this only stores the flag; the layout changes at the next rebuild caused
     * by another setter or a direct displayProductionOptions call.
     */
    public void setShowProductionOptions(boolean value) {

        showProductionOptions = value;
    }

    /**
     * A null list is ignored, leaving the current entries and layout as they were.
     */
    public void setUserAuthorizers(List<String> authorizers) {

        if(authorizers != null) {

            userAuthorizersEmailList.clear();
            userAuthorizersEmailList = new ArrayList<>(authorizers);
            displayProductionOptions();
        }
    }

    /**
     * Both boxes are emptied before anything is re-added, so repeated calls never add a node
     * twice, which JavaFX rejects with an exception. The resulting order is button, sender box,
     * protection heading, watermark, download, forwarding, link protection, expiration.
     */
    public void displayProductionOptions() {

        sendAsUserControlBox.getChildren().clear();
        container.getChildren().clear();
        container.getChildren().add(showProductionOptionsButton.node());
        VBox.setMargin(showProductionOptionsButton.node(), new Insets(5, 0, 5, 0));

        if(showProductionOptions) {

            // The sender chooser appears only with two or more authorizers; with zero or one there
            // is nothing to choose.
            if(userAuthorizersEmailList.size() > 1) {

                sendAsUserControlBox.getChildren().add(sendAsUserLabel);
                VBox.setMargin(sendAsUserLabel, new Insets(10, 0, 0, 0));
                sendAsUserControlBox.getChildren().add(sendAsUserField);
                VBox.setMargin(sendAsUserField, new Insets(5, 0, 15, 15));
                container.getChildren().add(sendAsUserControlBox);
                // The Protection heading is added only inside this branch, so with one or no
                // authorizer the checkboxes appear without it.
                container.getChildren().add(ComboBoxLabel);
                // Items are refilled only when the list differs, so redisplaying the same list keeps
                // the user's choice and a later login replaces the entries.
                if(!sendAsUserField.getItems().equals(userAuthorizersEmailList)) { 
                    sendAsUserField.getItems().clear();
                    for(String entry : userAuthorizersEmailList) {
                        sendAsUserField.getItems().add(entry);
                    }
                    // Selecting the first entry after a refill gives sendAsUserSelection a value
                    // straight away, e.g. the first of three addresses.
                    sendAsUserField.getSelectionModel().selectFirst();
                }
            }

            if(contentProtectionAvailable) {
                container.getChildren().add(downloadWatermarkedField);
                VBox.setMargin(downloadWatermarkedField, new Insets(5, 0, 0, 15));
            }

            // Download and forwarding options show whenever the panel is expanded; watermark, link
            // protection and expiration each also need their availability flag.
            container.getChildren().add(allowDownloadField);
            VBox.setMargin(allowDownloadField, new Insets(5, 0, 0, 15));
            container.getChildren().add(allowSecureForwardField);
            VBox.setMargin(allowSecureForwardField, new Insets(5, 0, 0, 15));

            if(linkProtectionAvailable) {
                container.getChildren().add(protectLinksField);
                VBox.setMargin(protectLinksField, new Insets(5, 0, 0, 15));
            }

            if(packageExpirationAvailable) {

                container.getChildren().add(packageExpireControlBox);
                VBox.setMargin(packageExpireControlBox, new Insets(15, 0, 0, 0));
            }
        }
    }

    /**
     * The combo box's value is null until a refill selects an entry, so callers must handle null
     * before any authorizer list with two or more entries is displayed.
     */
    public ReadOnlyObjectProperty<String> sendAsUserSelection() {

        return sendAsUserField.valueProperty();
    }

    public ReadOnlyBooleanProperty downloadWatermarkedProperty() {

        return downloadWatermarkedField.selectedProperty();
    }

    public ReadOnlyBooleanProperty allowDownloadProperty() {

        return allowDownloadField.selectedProperty();
    }

    public ReadOnlyBooleanProperty allowSecureForwardProperty() {

        return allowSecureForwardField.selectedProperty();
    }

    public ReadOnlyBooleanProperty protectLinksProperty() {

        return protectLinksField.selectedProperty();
    }

    /**
     * The radios keep their selection while hidden, so this reports the five-day default even when
     * expiration is not shown.
     */
    public ReadOnlyObjectProperty<Toggle> packageExpireProperty() {

        return expireGroup.selectedToggleProperty();
    }

    /**
     * Unlike the read-only properties, these two return the controls themselves, so callers can
     * change their selection or disable state directly.
     */
    public CheckBox allowDownloadField() {
        return allowDownloadField;
    }

    public CheckBox allowSecureForwardField() {
        return allowSecureForwardField;
    }




    /**
     * Sets the checkbox states without rebuilding the layout; downloadNonWatermarked is inverted,
     * so passing true clears the watermark box.
     */
    public void init(
            final boolean downloadNonWatermarked,
            final boolean allowDownload,
            final boolean allowSecureForward,
            final boolean protectLinks

    ) {

        downloadWatermarkedField.setSelected(!downloadNonWatermarked);
        allowDownloadField.setSelected(allowDownload);
        allowSecureForwardField.setSelected(allowSecureForward);
        protectLinksField.setSelected(protectLinks);
    }

    @Override
    public Node node() {
        return container;
    }

    /**
     * Turns off each option control in turn; the expand button and the labels are not in this
     * list.
     */
    private final class DisableHandler extends AbstractDisableApplicationHandler {
        @Override
        protected void doDisable() {

            downloadWatermarkedField.setDisable(true);
            allowDownloadField.setDisable(true);
            allowSecureForwardField.setDisable(true);
            protectLinksField.setDisable(true);
            sendAsUserField.setDisable(true);
            oneDayExpireRadio.setDisable(true);
            fiveDayExpireRadio.setDisable(true);
            fourteenDayExpireRadio.setDisable(true);

        }
    }
}
