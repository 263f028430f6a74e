package com.bribelio.wormholeclient.scdn.view;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;

import java.io.File;

/**
 * Unlike FileChooserView, its handler receives exactly one chosen File rather than a list.
 */
public interface CoverChooserView {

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
    void bind(CoverChooserView.Handler handler);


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
        void bind(CoverChooserView view);


        /**
         * Handle file chosen by user
         * @param file file
         */
        void chosen(File file);

    }

}
