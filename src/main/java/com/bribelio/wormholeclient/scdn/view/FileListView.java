package com.bribelio.wormholeclient.scdn.view;

import java.util.List;

/**
 * Handler removal requests name a file by integer index, not by its item view.
 */
public interface FileListView {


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
     * Get list of items
     * @return list
     */
    List<FileItemView> items();


    /**
     * Create item
     * @return item
     */
    FileItemView createItem();


    /**
     * This view's handler protocol
     */
    interface Handler {

        /**
         * Request removal of item
         * @param fileIdx file index
         */
        void remove(int fileIdx);

    }

}
