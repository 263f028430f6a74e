package com.bribelio.wormholeclient.scdn.view;

/**
 * init takes all five settings at once, while the handler reports each change through its own
 * method. Expire days arrive as a double, not an integer. The override handlers are flags kept
 * apart from acceptAllowDownload and acceptAllowSecureForward, so a change reports either the
 * value itself or whether it is overridden, never both in one call.
 */
public interface ProductionOptionsView {

    /**
     * Start editing
     */
    void start();



    /**
     * Bind handler
     *
     * @param handler handler
     */
    void bind(Handler handler);


    /**
     * Unbind handler
     */
    void unbind();


    /**
     * Init
     */
    void init(boolean allowDownload,
              boolean allowSecureForward,
              boolean protectLinks,
              boolean downloadNonWatermarked,
              String sendAsUser);


    /**
     * Set visible
     * @param visible visible
     */
    void setVisible(boolean visible);


    /**
     * This view's handler protocol
     */
    interface Handler {

        /**
         * Reset
         */
        void reset();

        /**
         * Refresh
         */
        void refresh();

        /**
         * Accept and allow download
         * @param allow allow
         */
        void acceptAllowDownload(boolean allow);

        /**
         * Accept and allow secure forward
         * @param allow allow
         */
        void acceptAllowSecureForward(boolean allow);

        /**
         * Accept protect links setting
         *
         * @param protectLinks protect links setting
         */
        void acceptProtectLinks(boolean protectLinks);

        /**
         * Accept download non-watermarked setting
         *
         * @param downloadNonWatermarked download-non-watermarked setting
         */
        void acceptDownloadNonWatermarked(boolean downloadNonWatermarked);

        /**
         * Accept send-as-user setting
         *
         * @param sendAsUser send-as-user setting
         */
        void acceptSendAsUser(String sendAsUser);


        /**
         * Handle expire days change
         * @param days days
         */
        void handleExpireDaysChange(double days);


        /**
         * Handle override allow download change
         * @param override flag
         */
        void handleOverrideAllowDownloadChange(boolean override);


        /**
         * Handle override allow secure forward change
         * @param override flag
         */
        void handleOverrideAllowSecureForwardChange(boolean override);

    }
}
