/*
 * Caches one S3 TransferManager per credential map, so transfers that use the same credentials
 * share a client. Every manager runs its work on one shared ten-thread pool. xman looks up or
 * creates a manager under the map's lock. kill stops the shared pool and every cached manager, and
 * empties the cache.
 */
package com.bribelio.wormhole.remote.s3.internal;

import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.transfer.TransferManager;
import com.bribelio.platform.aws.IAMUtil;
import com.bribelio.wormhole.util.WormholeUtil;
import com.bribelio.wormhole.xch._201210.Content_201210;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class TransferManagers {

    public TransferManagers() {
        this.managers = new HashMap<>();
        // Core and maximum sizes are both MAX_THREADS and the queue is unbounded, so the pool
        // stays at ten threads and extra tasks wait rather than being rejected.
        this.sharedPool =
                new ThreadPoolExecutor(MAX_THREADS, MAX_THREADS, 0L,
                                       TimeUnit.MILLISECONDS,
                                       new LinkedBlockingQueue<Runnable>());
    }

    public void kill() {

        sharedPool.shutdownNow();

        ArrayList<TransferManager> toKill;

        // Managers are copied and cleared under the lock, then shut down outside it, so slow
        // shutdowns do not block concurrent xman calls.
        synchronized (managers) {
            toKill = new ArrayList<>(managers.values());
            managers.clear();
        }

        for (TransferManager tman : toKill) {
            tman.shutdownNow();
        }
    }

    public TransferManager xman(Content_201210 content) {

        Map<URI, String> portableCred = WormholeUtil.credentials(content);
        // The credential map itself is the key, so two content records with equal credential
        // entries share one manager through Map equals and hashCode.
        Object mkey = portableCred;
        TransferManager rval;

        synchronized (managers) {
            // The check and the insert happen under one lock, so concurrent callers with equal
            // credentials never create two managers.
            if (managers.containsKey(mkey)) {
                rval = managers.get(mkey);

            } else {
                rval = new TransferManager(new AmazonS3Client(IAMUtil.use(portableCred)),
                                           sharedPool);
                managers.put(mkey, rval);
            }
        }

        return rval;
    }

    private static final int MAX_THREADS = 10;

    private final HashMap<Object, TransferManager> managers;

    private final ThreadPoolExecutor sharedPool;
}
