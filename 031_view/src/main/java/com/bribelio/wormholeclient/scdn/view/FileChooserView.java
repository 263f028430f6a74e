package com.bribelio.wormholeclient.scdn.view;

import java.io.File;
import java.util.List;

/**
 * The handler receives the chosen files as one list, so several files can arrive in a single call.
 */
public interface FileChooserView {


    /**
     * Set initial directory for file chooser
     * @param dir directory
     */
    void setInitialDirectory(File dir);


    /**
     * Bind handler
     * @param handler handler
     */
    void bind(FileChooserView.Handler handler);


    /**
     * Unbind handler
     */
    void unbind();


    /**
     * This view's handler protocol
     */
    interface Handler {

        /**
         * Handle file(s) chosen by user
         * @param files files
         */
        void chosen(List<File> files);

    }

}
