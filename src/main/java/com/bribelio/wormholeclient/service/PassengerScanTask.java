package com.bribelio.wormholeclient.service;

import com.bribelio.wormhole.model.ContentKey;

import java.io.File;
import java.util.concurrent.Future;

/**
 * A pending scan of a file.
 */
public interface PassengerScanTask {

    /**
     * Yields the file's ContentKey when the scan finishes; get() blocks until then.
     */
    Future<ContentKey> info();

    File location();
}
