package com.bribelio.wormholeclient.scdn.view;

/**
 * Handler methods come in overload pairs: the one-string forms take an address, the two-string
 * forms a first and last name. check with one string covers a new recipient and check with two an
 * update. acceptNew creates a recipient, while accept with an index updates the one at that index.
 */
public interface RecipientEditorView {


    /**
     * Bind handler
     *
     * @param handler handler
     */
    void bind(Handler handler);


    /**
     * Unbind handler
     */
    void unbind();


    /**
     * Init
     *
     * @param name     name
     * @param email    email
     */
    void init(String name, String email);


    /**
     * This view's handler protocol
     */
    interface Handler {

        /**
         * Handle check (new recipient); return yes/no to indicate OK
         *
         * @param input input
         * @return result
         */
        boolean check(String input);


        /**
         * Handle check (update recipient); return yes/no to indicate OK
         *
         * @param inputA input a
         * @param inputB input b
         * @return result
         */
        boolean check(String inputA, String inputB);


        /**
         * Handle reset
         *
         * @param recipientIdx recipient index
         */
        void reset(int recipientIdx);

        /**
         * Handle create (New recipient)
         * @param address address
         */
        void acceptNew(String address);

        /**
         * Handle create (New recipient)
         * @param firstName first name
         * @param lastName last name
         */
        void acceptNew(String firstName,
                       String lastName);

        /**
         * Handle update (existing recipient)
         * @param recipientIdx recipient index
         * @param address address
         */
        void accept(int recipientIdx, String address);

        /**
         * Handle update (existing recipient)
         * @param recipientIdx recipient index
         * @param firstName first name
         * @param lastName last name
         */
        void accept(int recipientIdx, String firstName, String lastName);
    }

}
