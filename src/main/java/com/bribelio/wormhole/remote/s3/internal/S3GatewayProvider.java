/*
 * Starts S3 downloads and uploads for content records and returns each one as a Future that
 * completes with the transfer. startTransfer logs the transfer and builds the request through
 * RemoteS3Util, attaching a listener for the caller's handler. It starts the transfer on the
 * TransferManager kept for the content's credentials, then submits a blocking monitor to a
 * four-thread pool. terminate stops the transfer managers, then the monitor pool; later
 * submissions are rejected by the shut-down pool.
 */
package com.bribelio.wormhole.remote.s3.internal;

import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.transfer.Download;
import com.amazonaws.services.s3.transfer.Upload;
import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.foundation.values.TX;
import com.bribelio.wormhole.entity.Content;
import com.bribelio.wormhole.remote.GatewayProvider;
import com.bribelio.wormhole.remote.SafeProgressHandler;
import com.bribelio.wormhole.s3.WormholeS3Policy;
import com.bribelio.wormhole.xch._201210.Content_201210;

import java.io.File;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class S3GatewayProvider implements GatewayProvider {

    S3GatewayProvider() {

        // Each monitor holds a thread for its whole transfer, so a fifth concurrent monitor waits
        // in the queue and its future may complete after its transfer does.
        this.monitorPool = Executors.newFixedThreadPool(4);
        this.xmen = new TransferManagers();
    }

    @Override
    public Future<EntityReference<Content>>
    startTransfer(TransferDirection direction,
                  Content_201210 remote,
                  File local,
                  SafeProgressHandler ph) {

        logTransfer(direction, remote, local);

        Future<EntityReference<Content>> rval;

        switch (direction) {
            case INBOUND: {
                GetObjectRequest gorq =
                        RemoteS3Util
                                .makeGetRequest(remote)
                                .withProgressListener(RemoteS3Util.adapt(remote, ph));
                // The object is written to the local file given by the caller.
                Download dl = xmen.xman(remote).download(gorq, local);
                // With submit(Runnable, result), the future yields the entity reference when the
                // monitor returns normally. An exception thrown by waitForCompletion surfaces from
                // Future.get as an ExecutionException.
                rval = monitorPool.submit(new DownloadMonitor(dl),
                                          remote.getEntity());
                break;
            }

            case OUTBOUND: {
                PutObjectRequest porq =
                        RemoteS3Util
                                .makePutRequest(remote, local)
                                .withProgressListener(RemoteS3Util.adapt(remote, ph));
                Upload ul = xmen.xman(remote).upload(porq);
                rval = monitorPool.submit(new UploadMonitor(ul),
                                          remote.getEntity());
                break;
            }

            default: {
                // This is reached only if TransferDirection gains a value that this switch does
                // not handle.
                throw new AssertionError("unhandled direction '" +
                                                 direction + "'");
            }
        }

        return rval;
    }

    @Override
    public void terminate() {

        // Transfer managers are stopped before the monitor pool is drained.
        xmen.kill();
        monitorPool.shutdown();

        try {
            // The boolean result is ignored: shutdownNow in the finally block interrupts any
            // monitor still running, and that monitor then fails its future with
            // IllegalStateException.
            monitorPool.awaitTermination(5, TimeUnit.SECONDS);

        } catch (InterruptedException e) {
            // The interrupt flag is restored so the caller can still see that terminate was
            // interrupted.
            Thread.currentThread().interrupt();

        } finally {
            monitorPool.shutdownNow();
        }
    }

    /**
     * The info line gives the name and direction. The debug line, built only when debug is
     * enabled, adds source, target and coordinates.
     */
    private void logTransfer(TransferDirection direction, Content_201210 r,
                             File local) {

        URI rname = TX.name(r.getEntity());
        LOG.info("{}: {} transfer", rname, direction);

        if (LOG.isDebugEnabled()) {
            Map<URI, String> coord = WormholeS3Policy.coordinates(r);
            // OUTBOUND logs local file ==> remote name; INBOUND logs the reverse.
            Object from = direction == TransferDirection.OUTBOUND ? local
                                                                  : rname;
            Object to = direction == TransferDirection.OUTBOUND ? rname : local;
            LOG.debug("{} ==> {} ({} )", from, to, coord);
        }
    }

    private static final Logger LOG =
            LoggerFactory.getLogger(S3GatewayProvider.class);

    private final ExecutorService monitorPool;

    private final TransferManagers xmen;

    /**
     * This is the body of a download future: it returns normally on success, and any exception
     * from waitForCompletion fails the future.
     */
    private static final class DownloadMonitor implements Runnable {

        DownloadMonitor(Download download) { this.download = download; }

        @Override
        public void run() {

            try {
                download.waitForCompletion();

            } catch (InterruptedException e) {
                // An interrupted monitor restores the flag and throws, so its future fails.
                Thread.currentThread().interrupt();
                throw new IllegalStateException("download monitor interrupted", e);
            }
        }

        private final Download download;
    }

    /**
     * Upload counterpart of DownloadMonitor, with the same interrupt handling.
     */
    private static final class UploadMonitor implements Runnable {

        public UploadMonitor(Upload upload) { this.upload = upload; }

        @Override
        public void run() {

            try {
                upload.waitForCompletion();

            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException("upload monitor interrupted", e);
            }
        }

        private final Upload upload;
    }
}
