package com.bribelio.wormholeclient.scdn.view;

/**
 * View that receives dropped text and hands it, as one raw string, to the bound handler's scan and
 * accept.
 */
public interface AddressDropView {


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
        void bind(AddressDropView view);


        /**
         * Determine whether any addresses in the drop are worth scanning
         * @param input input
         * @return yes/no
         */
        boolean scan(String input);


        /**
         * Handle any addresses in the drop
         * @param input input
         */
        void accept(String input);

    }

}
