package com.bribelio.wormholeclient.scdn.view;

/**
 * Each init method fills one settings section, but the handler takes changes one field at a time;
 * initOptions sets three flags that come back through three separate accept calls.
 * acceptSendProject is the exception and takes the setting and its default mode together.
 * checkSender only answers whether a sender is OK, and accepting it is a separate call to
 * acceptSender. The password travels as a plain String in both initCredentials and acceptPassword.
 */
public interface SettingsView {

    /**
     * Start editing
     */
    void start();



    /**
     * Init sending project setting
     *
     * @param setting sending project setting
     * @param default_ default content-changed action
     */
    void initSendProject(SendProjectSetting setting, String default_);


    /**
     * Init message setting
     *
     * @param subject subject
     * @param body    body
     */
    void initMessage(String subject, String body);


    /**
     * Init credentials setting
     *
     * @param method   auth method
     * @param domain   auth domain
     * @param sender   sender
     * @param password password
     */
    void initCredentials(AuthMethodSetting method, String domain, String sender, String password);


    /**
     * Init options setting
     *
     * @param allowDownload         allow download setting
     * @param allowSecureForward    allow secure forward setting
     * @param showOptionsByDefault  show-options (by default)
     */
    void initOptions(boolean allowDownload, boolean allowSecureForward, boolean showOptionsByDefault);


    /**
     * Init sender signature
     * @param signature sender signature
     */
    void initSenderSignature(String signature);


    /**
     * Bind handler
     * @param handler handler
     */
    void bind(Handler handler);


    /**
     * Unbind handler
     */
    void unbind();


    /**
     * This view's handler protocol
     */
    interface Handler {

        /**
         * Handle reset request
         */
        void reset();

        /**
         * Handle accept request
         *
         * @param setting     setting
         * @param defaultMode defaultMode
         */
        void acceptSendProject(SendProjectSetting setting,
                               String defaultMode);

        /**
         * Handle accept request
         *
         * @param subject subject
         */
        void acceptSubject(String subject);

        /**
         * Handle accept request
         *
         * @param body body
         */
        void acceptBody(String body);

        /**
         * Handle accept request
         *
         * @param sender sender
         */
        void acceptSender(String sender);

        /**
         * Handle check request; return yes/no to indicate OK
         *
         * @param sender sender
         * @return result
         */
        boolean checkSender(String sender);

        /**
         * Handle accept request
         *
         * @param password password
         */
        void acceptPassword(String password);

        /**
         * Handle accept request
         * @param domain domain
         */
        void acceptAuthDomain(String domain);

        /**
         * Handle accept request
         *
         * @param method method
         */
        void acceptAuthMethod(AuthMethodSetting method);

        /**
         * Handle accept-allow-download request
         *
         * @param allowDownload allow download value
         */
        void acceptAllowDownload(boolean allowDownload);

        /**
         * Handle accept-allow-secure-forward request
         *
         * @param allowSecureForward allow secure forward value
         */
        void acceptAllowSecureForward(boolean allowSecureForward);

        /**
         * Handle accept-show-options-by-default request
         *
         * @param showOptionsByDefault show-options (by default)
         */
        void acceptShowOptionsByDefault(boolean showOptionsByDefault);

        /**
         * Handle accept-sender-signature request
         * @param senderSignature sender signature
         */
        void acceptSenderSignature(String senderSignature);

    }

    /**
     * Sending project setting enum
     */
    enum SendProjectSetting {
        /**
         * Every constant is passed with a separate default-mode string in both initSendProject and
         * acceptSendProject.
         */
        ALWAYS, CONTENT, NEVER
    }


    /**
     * Credentials auth method setting enum
     */
    enum AuthMethodSetting {
        /**
         * initCredentials passes the method with a domain string; the handler accepts method and
         * domain in separate calls.
         */
        INTEGRATED, LOGIN
    }

}
