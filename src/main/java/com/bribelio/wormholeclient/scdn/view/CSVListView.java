package com.bribelio.wormholeclient.scdn.view;

import java.util.List;

/**
 * Binds a RecipientListView.Handler, not its own nested Handler, so removal and CSV reload
 * requests go through the recipient list's protocol.
 */
public interface CSVListView {


    /**
     * Bind handler
     *
     * @param handler handler
     */
    void bind(RecipientListView.Handler handler);


    /**
     * Unbind handler
     */
    void unbind();


    /**
     * Get list of items
     *
     * @return list
     */
    List<CSVItemView> csvItems();


    /**
     * Create CSV item
     *
     * @return item
     */
    CSVItemView createCsv();

    /**
     * Create item
     *
     * @return item
     */
    CSVItemView create();


    /**
     * This view's handler protocol
     */
    interface Handler {

        /**
         * Request removal of CSV item
         *
         * @param recipientIdx recipient index
         */
        void remove(int recipientIdx);

        /**
         * Request reloading of CSV file
         * @param csvIdx csv index
         */
        void reloadCsv(int csvIdx);
    }
}
