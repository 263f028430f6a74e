/*
 * A thin CSVService that passes each load request, together with the executor given at
 * construction, to CSVLoadTaskImpl.initiate, so every load this service starts runs on that
 * executor.
 */
package com.bribelio.wormholeclient.service.impl;

import com.bribelio.wormholeclient.service.CSVLoadTask;
import com.bribelio.wormholeclient.service.CSVProgress;
import com.bribelio.wormholeclient.service.CSVService;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class CSVServiceImpl implements CSVService {

    /**
     * ctor
     */

    public CSVServiceImpl(ExecutorService exec) {
        this.exec = exec;
    }

    @Override
    public CSVLoadTask initiate(File file, CSVProgress pc) {
        return CSVLoadTaskImpl.initiate(file, exec, pc);
    }

    ExecutorService exec;
}
