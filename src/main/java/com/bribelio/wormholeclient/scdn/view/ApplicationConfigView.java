package com.bribelio.wormholeclient.scdn.view;

import com.bribelio.client.view.jfx.HasNode;

import java.util.List;

/**
 * Each show method toggles one group of controls on its own; send-as options arrive together as a
 * list of strings.
 */
public interface ApplicationConfigView {

    /**
     * Set the production options display
     * @param options production options display
     */
    void setProductionDisplay(HasNode options);



    /**
     * Show/hide content protection controls
     * @param show yes/no
     */
    void showContentProtectionControls(boolean show);


    /**
     * Show/hide link protection controls
     * @param show yes/no
     */
    void showLinkProtectionControls(boolean show);


    /**
     * Show/hide package expiration controls
     * @param show yes/no
     */
    void showPackageExpirationControls(boolean show);


    /**
     * Receive "send as" options
     * @param options options
     */
    void receiveSendAsOption(List<String> options);

}
