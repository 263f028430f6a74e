/*
 * Starts parsing a CSV recipient file in the background as soon as an instance is created.
 * initiate builds the instance, and its constructor submits a Task to the given executor and keeps
 * the resulting Future. The Task runs ProcessCSV.load on the executor's thread. It reports the row
 * count or the exception to the CSVProgress callback, then rethrows any failure so it also
 * surfaces from the Future that recipients() returns.
 */
package com.bribelio.wormholeclient.service.impl;

import com.bribelio.foundation.values.VF;
import com.bribelio.wormholeclient.service.CSVLoadTask;
import com.bribelio.wormholeclient.service.CSVProgress;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * {@link CSVLoadTask} implementation.
 */

public final class CSVLoadTaskImpl implements CSVLoadTask {

    /**
     * initiate a read from the given file.
     *
     * @param location source file location
     *
     * @param exec an executor
     *
     * @return parser task
     */

    public static CSVLoadTask initiate(File location, ExecutorService exec,
            CSVProgress progressCallback) {
        return new CSVLoadTaskImpl(location, exec, progressCallback);
    }

    private static List<Map<String, Object>> parse(File loc) throws Exception {
        return ProcessCSV.load(loc);
    }

    /**
     * The constructor does the submission itself, so the work is already queued when initiate
     * returns, and result is set before any caller can read it.
     */
    private CSVLoadTaskImpl(File location, ExecutorService exec,
            CSVProgress progressCallback) {
        this.source = VF.require(location);
        this.progressCallback = VF.require(progressCallback);
        this.result = exec.submit(new Task(location, progressCallback));
    }

    @Override
    public File location() {
        return source;
    }

    @Override
    public Future<List<Map<String, Object>>> recipients() {
        return result;
    }

    private static final class Task
            implements Callable<List<Map<String, Object>>> {
        
        private final File src;
        private final CSVProgress cb;

        private Task(File location, CSVProgress callback) {
            src = location;
            cb = callback;
        }

        @Override
        public List<Map<String, Object>> call() throws Exception {
            // On success the callback receives the number of parsed rows. On any exception it
            // receives failed, and the exception is rethrown so that Future.get() raises it
            // wrapped in an ExecutionException.
            try {
                List<Map<String, Object>> rval = parse(src);
                cb.completed(src, rval.size());
                return rval;
            } catch (Exception x) {
                cb.failed(src, x);
                throw x;
            }
        }
    }

    private final File source;
    final CSVProgress progressCallback;
    final Future<List<Map<String, Object>>> result;
}
