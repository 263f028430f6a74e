package com.bribelio.wormholeclient.scdn.view;

/**
 * init fills artist and title; the handler's accept returns both together, and its reset takes no
 * arguments.
 */
public interface ProjectDetailEditorView {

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
     * @param handler handler
     */
    void bind(Handler handler);


    /**
     * Unbind handler
     */
    void unbind();


    /**
     * Init
     * @param artist artist
     * @param title title
     */
    void init(String artist, String title);


    /**
     * This view's handler protocol
     */
    interface Handler {

        /**
         * Reset
         */
        void reset();


        /**
         * Handle accept request
         * @param artist artist
         * @param title title
         */
        void accept(String artist, String title);

    }

}
