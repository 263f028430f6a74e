package com.bribelio.wormholeclient.service;

import java.io.File;

/**
 * A passenger scan service interface type.
 */
public interface PassengerService {

    /**
     * Returns a task; the ContentKey comes later through its info future.
     */
    PassengerScanTask scan(
        File path);

    /**
     * Releases the scanner behind this service.
     */
    void close();
}
