package com.bribelio.wormholeclient.scdn.view;

import java.util.List;

/**
 * CSVListView binds this Handler too, so removeCsv and reloadCsv address CSV entries by index
 * alongside plain recipient removal.
 */
public interface RecipientListView {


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
    List<RecipientItemView> items();


    /**
     * Create item
     * @return item
     */
    RecipientItemView create();

    /**
     * This view's handler protocol
     */
    interface Handler {

        /**
         * Request removal of item
         * @param recipientIdx recipient index
         */
        void remove(int recipientIdx);

        /**
         * Request removal of CSV item
         * @param csvIdx csv index
         */
        void removeCsv(int csvIdx);

        /**
         * Request reloading of CSV file
         * @param csvIdx csv index
         */
        void reloadCsv(int csvIdx);

    }
}
