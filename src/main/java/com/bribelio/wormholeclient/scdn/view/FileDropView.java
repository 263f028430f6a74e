package com.bribelio.wormholeclient.scdn.view;

import java.io.File;
import java.util.List;

/**
 * Dropped files reach the bound handler's accept together as a single list.
 */
public interface FileDropView {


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
         * Bind view
         * @param view view
         */
        void bind(FileDropView view);


        /**
         * Handle file(s) in drop
         * @param files files
         */
        void accept(List<File> files);

    }

}
