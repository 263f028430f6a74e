/*
 * Display contract for one CSV file entry, taking its file, status text, recipient count and
 * errors.
 */
package com.bribelio.wormholeclient.scdn.view;

import java.io.File;

public interface CSVItemView {

    void set(File file);

    void updateStatus(String status);

    void updateRecipientsAsync(int recipientCount);

    void updateErrorAsync(String error);

    void updateErrorAsync(int lineNumber);


}
