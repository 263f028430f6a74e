/*
 * Callback that receives transfer progress as deltas; IGNORE discards every report.
 */
package com.bribelio.wormhole.model;

public interface TransferProgressHandler {

    void transferred(long deltaC);

    TransferProgressHandler IGNORE = new TransferProgressHandler(){
        @Override
        public void transferred(long deltaC) { }
    };

}
