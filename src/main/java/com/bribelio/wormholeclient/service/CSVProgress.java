/*
 * Callback with one method for a file's row count and one for its exception.
 */
package com.bribelio.wormholeclient.service;

import java.io.File;

public interface CSVProgress {

    void completed(
        File original,
        int rows);

    void failed(
        File original,
        Exception exception);
}
