package com.bribelio.wormholeclient.service;

import java.io.File;

/**
 * CSV parser service interface type.
 */
public interface CSVService {

    /**
     * Results come through the returned task's future and the progress callback.
     */
    CSVLoadTask initiate(
        File csvFile,
        CSVProgress progress);
}
