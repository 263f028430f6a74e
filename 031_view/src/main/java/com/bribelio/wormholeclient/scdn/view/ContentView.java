package com.bribelio.wormholeclient.scdn.view;

/**
 * Only sets the send-project flag; this view binds no handler.
 */
public interface ContentView {


    /**
     * Set whether to send project
     * @param flag flag
     */
    void setSendProject(boolean flag);

}
