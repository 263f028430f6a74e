/*
 * Runs whole submissions through SubmissionServiceImpl2 against local service and S3 endpoints.
 * services() builds the shared pieces once: one Wormhole over S3WormholeProvider feeds both the
 * PassengerServiceImpl that every SubmissionModel uses and the submission service, which runs on a
 * cached pool; close() releases them. Each test writes random files to a temporary directory and
 * builds a model logged in as a fixed user. It then submits the model and inspects the recorded
 * Progress, the newest request saved under stubs/run/requests, and the S3 objects under that
 * submission's key prefix.
 */
package com.bribelio.wormholeclient.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.bribelio.wormhole.remote.Wormhole;
import com.bribelio.wormhole.remote.s3.internal.S3WormholeProvider;
import com.bribelio.wormholeclient.scdn.model.SubmissionModel;
import com.bribelio.wormholeclient.service.impl.CSVServiceImpl;
import com.bribelio.wormholeclient.service.impl.PassengerServiceImpl;
import com.bribelio.wormholeclient.service.impl.SubmissionServiceImpl2;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A submission built from SubmissionModel goes to the service stand-in, its files
 * to the S3 stand-in (one over 16 MiB, multipart), and completion is posted.
 */
class SubmissionTest {

    /**
     * Each received request is saved here as its distribution id plus .xml, so the newest file
     * belongs to the last submission.
     */
    static final Path REQUESTS = Path.of("stubs", "run", "requests");

    static ExecutorService exec;
    static PassengerServiceImpl pserv;
    static SubmissionServiceImpl2 sserv;

    @TempDir
    static Path dir;

    /** Records what the service reports, as SubmissionProgressPresenter would show it. */
    static final class Progress implements SubmissionService.SubmissionProgressHandler {
        /**
         * Largest progress seen per file; merging with Math::max keeps a late, smaller report from
         * lowering it.
         */
        final Map<File, Long> uploaded = new ConcurrentHashMap<>();
        /**
         * The matched flag from updateVerified per file; the folding test expects FALSE for a file
         * sent before.
         */
        final Map<File, Boolean> needed = new ConcurrentHashMap<>();
        /**
         * Volatile because service threads set these while the test thread reads them.
         */
        volatile boolean complete;
        volatile Throwable error;

        @Override public void updateCommitted() { }
        @Override public void updateInitiated() { }
        @Override public void updateUpload(final File f, final long progress) { uploaded.merge(f, progress, Math::max); }
        @Override public void updateVerified(final File f, final boolean matched) { needed.put(f, matched); }
        @Override public void updateBooked(final File f) { }
        @Override public void updateRouted(final EmailAddress destination) { }
        @Override public void updateComplete() { complete = true; }
        @Override public void serviceError(final Throwable t) { error = t; }
        @Override public void uploadError(final File f, final Throwable t) { error = t; }
        @Override public void aborted() { }
    }

    @BeforeAll
    static void services() {
        exec = Executors.newCachedThreadPool();
        final Wormhole wh = new Wormhole(new S3WormholeProvider());
        pserv = new PassengerServiceImpl(wh);
        sserv = new SubmissionServiceImpl2(exec, wh);
    }

    @AfterAll
    static void close() {
        pserv.close();
        exec.shutdownNow();
    }

    /**
     * Random content gives each run new digests, so a file here is not folded into one stored by
     * an earlier run.
     */
    static File file(final String name, final int size) throws IOException {
        final byte[] data = new byte[size];
        new Random().nextBytes(data);
        return Files.write(dir.resolve(name), data).toFile();
    }

    /**
     * A null recipient leaves the recipient list empty, which the refused-submission test relies
     * on.
     */
    static SubmissionModel model(final String recipient, final File... files) {
        final SubmissionModel model = new SubmissionModel(pserv, new CSVServiceImpl(exec));
        model.getSettings().setAuthDomain("msi:domain:msi");
        model.getSettings().setAuthMethod(AuthMethod.LOGIN);
        model.getSettings().setSender("alice@studio.example");
        model.getSettings().setPassword("alice-pass");
        if (recipient != null) {
            model.getRecipients().add(new EmailAddress(recipient, "Rita Recipient"));
        }
        for (final File f : files) {
            model.getFiles().add(model.getScan().scan(f));
        }
        return model;
    }

    static Progress submit(final SubmissionModel model) throws Exception {
        final Progress progress = new Progress();
        // Waits up to five minutes for the boolean result, then requires it to match whether
        // updateComplete was called.
        final boolean ok = sserv.submit(model, progress).get(5, TimeUnit.MINUTES);
        assertEquals(ok, progress.complete);
        return progress;
    }

    /**
     * Client for the local S3 endpoint with the fixed key S3RVER; the tests only list objects with
     * it.
     */
    static final AmazonS3 S3 = new AmazonS3Client(new BasicAWSCredentials("S3RVER", "S3RVER"));

    static Path lastRequestFile() throws IOException {
        try (Stream<Path> s = Files.list(REQUESTS)) {
            // Picks the request file with the latest modification time; get throws if the folder
            // is empty.
            return s.max(Comparator.comparingLong(p -> p.toFile().lastModified())).get();
        }
    }

    static String lastRequest() throws IOException {
        return Files.readString(lastRequestFile());
    }

    static String lastDistribution() throws IOException {
        // The file name without .xml is the distribution id, and "sub-" plus that id is the S3 key
        // prefix of the submission's objects.
        return lastRequestFile().getFileName().toString().replace(".xml", "");
    }

    @Test
    void filesAreUploadedAndTheOptionsAndRecipientsArrive() throws Exception {
        final File small = file("notes.txt", 3000);
        // At 17 MiB this file is over 16 MiB, so its upload is the multipart one.
        final File big = file("mix.wav", 17 * 1024 * 1024);
        final SubmissionModel model = model("rita@dest.example", small, big);
        model.getProductionOptions().setAllowDownload(true);
        model.getProductionOptions().setExpireDays(9);
        final Progress progress = submit(model);
        assertTrue(progress.complete, String.valueOf(progress.error));
        // the SDK delivers upload progress on its own thread, shortly after the transfer
        for (int i = 0; i < 100 && progress.uploaded.getOrDefault(big, 0L) < big.length(); i++) {
            Thread.sleep(100);
        }
        assertEquals(3000L, progress.uploaded.get(small));
        // multipart responses are counted too, so the total runs a little past the length
        assertTrue(progress.uploaded.get(big) >= big.length(), String.valueOf(progress.uploaded.get(big)));
        final String request = lastRequest();
        // Two files sent, so two objects are expected under this submission's prefix.
        assertEquals(2, S3.listObjects("wormhole-store", "sub-" + lastDistribution()).getObjectSummaries().size());
        // The saved request must carry the recipient address and both production options as XML
        // attributes.
        assertTrue(request.contains("rfc822=\"rita@dest.example\""), request);
        assertTrue(request.contains("allow-download=\"true\"") && request.contains("expireDays=\"9\""), request);
    }

    @Test
    void theSameFileSentAgainIsFoldedAndNotUploaded() throws Exception {
        final File once = file("again.txt", 5000);
        assertTrue(submit(model("rita@dest.example", once)).complete);
        final Progress second = submit(model("rita@dest.example", once));
        assertTrue(second.complete);
        // The second run reports the file as not matched and stores no object under its own
        // prefix, so the content was folded into the first upload.
        assertEquals(Boolean.FALSE, second.needed.get(once));
        assertTrue(S3.listObjects("wormhole-store", "sub-" + lastDistribution()).getObjectSummaries().isEmpty());
    }

    @Test
    void aRefusedSubmissionReachesTheHandlerAsAnError() throws Exception {
        // With no recipient the service answers 400, and the handler's error message must carry
        // that status.
        final Progress progress = submit(model(null, file("lonely.txt", 10)));
        assertFalse(progress.complete);
        assertNotNull(progress.error);
        assertTrue(progress.error.getMessage().contains("400"), progress.error.getMessage());
    }
}
