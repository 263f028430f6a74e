package com.bribelio.wormholeclient.scdn.view;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;

import java.io.File;
import java.util.List;

/**
 * The handler receives the chosen files as one list, so several files can arrive in a single call.
 */
public interface FileChooserView {

    /**
     * Handler that launches the chooser
     * @return launch handler
     */
    EventHandler<ActionEvent> launchHandler();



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
         * Bind view
         * @param view view
         */
        void bind(FileChooserView view);


        /**
         * Handle file(s) chosen by user
         * @param files files
         */
        void chosen(List<File> files);

    }

}
