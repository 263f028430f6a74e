/*
 * Wraps a wormhole Scanner that is opened once when the service is built and released by close().
 * scan hands each file to the scanner straight away and pairs the returned Future of its
 * ContentKey with the file in a small Task. Callers can then read both the location and the scan
 * result later.
 */
package com.bribelio.wormholeclient.service.impl;

import com.bribelio.wormhole.model.ContentKey;
import com.bribelio.wormhole.remote.Scanner;
import com.bribelio.wormhole.remote.Wormhole;
import com.bribelio.wormholeclient.service.PassengerScanTask;
import com.bribelio.wormholeclient.service.PassengerService;

import java.io.File;
import java.util.concurrent.Future;

public final class PassengerServiceImpl implements PassengerService {

    private final Scanner scanner;

    /**
     * ctor
     *
     * @param wormhole underlying wormhole library
     */

    public PassengerServiceImpl(Wormhole wormhole) {
        scanner = wormhole.openScanner();
    }

    @Override
    public void close() {
        scanner.close();
    }

    @Override
    public PassengerScanTask scan(File location) {
        Future<ContentKey> task = scanner.scan(location);
        return new Task(location, task);
    }

    /**
     * An immutable holder. info() returns the scanner's Future unchanged, so calling get() on it
     * blocks until that file's scan finishes.
     */
    private static final class Task implements PassengerScanTask {

        Task(File loc, Future<ContentKey> result) {
            this.loc = loc;
            this.pinfo = result;
        }

        final File loc;
        final Future<ContentKey> pinfo;

        @Override
        public Future<ContentKey> info() {
            return pinfo;
        }

        @Override
        public File location() {
            return loc;
        }
    }
}
