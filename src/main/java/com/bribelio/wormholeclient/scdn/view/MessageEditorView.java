package com.bribelio.wormholeclient.scdn.view;

/**
 * init fills subject and body; the handler's accept returns both together, and its reset takes no
 * arguments.
 */
public interface MessageEditorView {

    /**
     * Start editing
     */
    void start();


    /**
     * Commit the edit
     */
    void commit();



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
     *
     * @param subject subject
     * @param body    body
     */
    void init(String subject,
              String body);


    /**
     * This view's handler protocol
     */
    interface Handler {

        /**
         * Bind view
         * @param view view
         */
        void bind(MessageEditorView view);


        /**
         * Reset
         */
        void reset();

        /**
         * Handle accept request
         *
         * @param subject subject
         * @param body    body
         */
        void accept(String subject, String body);

    }

}
