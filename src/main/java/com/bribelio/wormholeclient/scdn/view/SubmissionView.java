package com.bribelio.wormholeclient.scdn.view;

/**
 * setReady toggles readiness; the handler's only action is send, which takes no arguments.
 */
public interface SubmissionView {


    /**
     * Set view to ready status
     * @param ready ready
     */
    void setReady(boolean ready);


    /**
     * Bind handler
     *
     * @param handler handler
     */
    void bind(SubmissionView.Handler handler);


    /**
     * Unbind handler
     */
    void unbind();


    /**
     * This view's handler protocol
     */
    interface Handler {

        /**
         * Send
         */
        void send();


    }


}
