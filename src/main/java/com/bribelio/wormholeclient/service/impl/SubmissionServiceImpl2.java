/*
 * Submits a package of scanned files to recipients through StudioCDN, then uploads the files
 * through a wormhole gateway. submit builds the request and the authentication on the caller's
 * thread, then gives the executor a Callable that does the rest. The Callable registers the
 * submission, reports progress, pushes each correlated file through an outbound gateway, waits for
 * every delivery and marks the submission complete. Upload progress from the wormhole arrives per
 * content entity, and Adapter fans it out to every local file grouped under that entity. The
 * returned Future yields true on success and false after any failure.
 */
package com.bribelio.wormholeclient.service.impl;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.foundation.values.TX;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.SubmissionRequest_201210_XO;
import com.bribelio.studiocdn.client.StudioCDNSubmission;
import com.bribelio.studiocdn.client.auth.AuthMech;
import com.bribelio.studiocdn.client.auth.Basic;
import com.bribelio.studiocdn.client.auth.WinNegotiate;
import com.bribelio.studiocdn.xch.bind201210.StudioCDNBinding_201210;
import com.bribelio.studiocdn.xch.bind201210.SubmissionRequestEditor;
import com.bribelio.wormhole.entity.Content;
import com.bribelio.wormhole.model.ContentKey;
import com.bribelio.wormhole.remote.Gateway;
import com.bribelio.wormhole.remote.ProgressHandler;
import com.bribelio.wormhole.remote.Wormhole;
import com.bribelio.wormhole.xch._201210.Correlation_201210;
import com.bribelio.wormhole.xch._201210.Session_201210;
import com.bribelio.wormholeclient.service.AuthMethod;
import com.bribelio.wormholeclient.service.EmailAddress;
import com.bribelio.wormholeclient.service.PackageMessage;
import com.bribelio.wormholeclient.service.PassengerScanTask;
import com.bribelio.wormholeclient.service.Project;
import com.bribelio.wormholeclient.service.SubmissionParams;
import com.bribelio.wormholeclient.service.SubmissionService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubmissionServiceImpl2 implements SubmissionService {

    private static Logger LOG = LoggerFactory
            .getLogger(SubmissionServiceImpl2.class);

    private static StudioCDNBinding_201210 SCDN_BIND = StudioCDNBinding_201210.INSTANCE;

    private final ExecutorService exec;
    private final Wormhole wormhole;

    /**
     * Translates SubmissionParams into a StudioCDN request. It blocks on each PassengerScanTask's
     * Future to get the digest and length, so it cannot finish until the cover and every file have
     * been scanned. A failed or interrupted scan surfaces as a RuntimeException wrapping the
     * cause, while runtime exceptions pass through unchanged.
     */
    private static SubmissionRequest_201210_XO request(
            SubmissionParams params) {

        Project prj = params.project();
        PackageMessage msg = params.message();

        try {
            // sendAsEmail stays empty unless an on-behalf address is given and its proper form
            // differs from the client's own. When there is no client email, any on-behalf address
            // counts as different.
            String sendAsEmail = "";
            if (params.sendOnBehalf() != null && !params.sendOnBehalf().isEmpty()) {
                String userEmail = (params.clientEmail() == null) ? null
                        : params.clientEmail().proper();
                String onBehalfEmail = EmailAddress
                        .extract(params.sendOnBehalf()).proper();
                if (!onBehalfEmail.equals(userEmail)) {
                    sendAsEmail = EmailAddress
                            .extract(params.sendOnBehalf()).proper();
                }
            }

            SubmissionRequestEditor<SubmissionRequest_201210_XO> builder = SCDN_BIND
                    .buildSubmissionRequest().allowForward(
                            params.allowSecureForward())
                    .allowDownload(params.allowDownloadProtected())
                    .protectLinks(params.protectLinks())
                    .expireDays(params.expireDays())
                    .downloadUnwatermarked(
                            params.downloadNonWatermarked())
                    .domain(params.domain())
                    .notification().subject(msg.subject()).body(msg.body())
                    .signature(params.signature()).end();

                if (sendAsEmail != "") {
                    builder.sendOnBehalf(sendAsEmail, "");
                }

            for (EmailAddress recip : params.recipients())
                builder.recipient(recip.proper(), recip.friendly());

            // Album title, artist and cover art are added only when the parameters carry a
            // project, and the cover only when that project has one.
            if (prj != null) {
                
                SubmissionRequestEditor<?> ed = builder
                        .albumTitle(prj.title()).artistName(prj.artist());

                if (prj.cover() != null) {
                    PassengerScanTask file = prj.cover();
                    ed = builder.coverArt(
                            file.location().getAbsolutePath(),
                            file.info().get().digest(),
                            file.info().get().length());
                }
            }

            // Each file is added as content with its absolute path, digest, length and plain file
            // name.
            for (PassengerScanTask file : params.files())
                builder.content(file.location().getAbsolutePath(),
                        file.info().get().digest(),
                        file.info().get().length(),
                        file.location().getName());

            return builder.end();
        } catch (RuntimeException x) {
            // sent on to central handler
            throw x;
        } catch (Exception x) {
            // TODO logging
            throw new RuntimeException("error processing parameters", x);
        }

    }

    public SubmissionServiceImpl2(ExecutorService exec, Wormhole wormhole) {

        this.exec = exec;
        this.wormhole = wormhole;
    }

    @Override
    public Future<Boolean> submit(final SubmissionParams model,
            final SubmissionProgressHandler inprog) {

        // A null handler is replaced by the no-op NOPH, so the Callable can report progress
        // without null checks.
        final SubmissionProgressHandler progress;
        if (inprog == null)
            progress = new NOPH();
        else
            progress = inprog;

        // The request is built here, before the executor is involved, so bad parameters or failed
        // scans throw from submit itself instead of through the returned Future.
        final SubmissionRequest_201210_XO req = request(model);

        // A missing auth method defaults to INTEGRATED. LOGIN authenticates with the sender's
        // proper address and the given password.
        AuthMethod amethod = ((model.authMethod() == null) ?
                AuthMethod.INTEGRATED :
                model.authMethod());

        final AuthMech mech;
        switch (amethod) {
        case INTEGRATED:
            {
                mech = new WinNegotiate();
                break;
            }
        case LOGIN:
            {
                mech = new Basic(model.sender().proper(),
                        model.password());
                break;
            }
        default: {
            throw new AssertionError("unexpected auth method '"
                    + amethod + "'");
        }
        }

        final StudioCDNSubmission submission = new StudioCDNSubmission(
                mech, model.submissionVariant(), req);

        return exec.submit(new Callable<Boolean>() {

            @Override
            public Boolean call() throws Exception {
                // ok stays false unless every step below completes. Exceptions are caught rather
                // than rethrown, so a failure shows up as a false result, not as an
                // ExecutionException.
                Boolean ok = false;
                Gateway gw = null;
                try {
                    LOG.info("remote: submission request");
                    // The returned session holds the correlations that link each local file path
                    // to a content entity; every later step depends on it.
                    Session_201210 wsesh = submission.submit();

                    LOG.info(
                            "simulate progress from legacy protocol");
                    // These events are reported in one burst after the session exists, in a fixed
                    // order: initiated, routed for each recipient, booked for each file, then
                    // committed.
                    progress.updateInitiated();
                    for (EmailAddress destination : model.recipients())
                        progress.updateRouted(destination);
                    for (PassengerScanTask passenger : model.files())
                        progress.updateBooked(passenger.location());
                    progress.updateCommitted();

                    // map each content entity to the local files it covers
                    HashMap<UUID, List<File>> adapt = new HashMap<>();
                    // Files are grouped in a list under the UUID taken from their content entity,
                    // so Adapter can report an entity's progress to each of its files.
                    // updateVerified marks a file as needed only when its content is not a fold.
                    for (Correlation_201210 cor : wsesh
                            .getCorrelations()) {
                        UUID id = TX.uuid(cor.getContent().getEntity());
                        if (!adapt.containsKey(id))
                            adapt.put(id, new ArrayList<>());
                        File f = new File(cor.getValue());
                        adapt.get(id).add(f);
                        progress.updateVerified(f,
                                !cor.getContent().isFold());
                    }

                    LOG.info("open outbound wormhole gateway");
                    // The gateway is opened with an Adapter over the same map, so upload progress
                    // is reported against local files. Each correlation's file is then transferred
                    // with its path string as the name.
                    gw = wormhole.openOut(wsesh,
                            new Adapter(progress, adapt));
                    for (Correlation_201210 cor : wsesh
                            .getCorrelations()) {
                        LOG.info("push {} ({})through the gateway",
                                cor.getValue(),
                                TX.name(cor.getContent().getEntity()));
                        gw.transfer(cor.getValue(),
                                new File(cor.getValue()));
                    }

                    // close() returns one Future per delivered content. Waiting on each blocks
                    // until all deliveries finish and lets any delivery failure reach the catch
                    // below before complete() is called.
                    for (Future<EntityReference<Content>> task : gw.close()
                            .values()) {
                        EntityReference<Content> xcontent = task.get();
                        LOG.info(
                                "{} delivered to quarantine", TX.name(xcontent));
                    }

                    LOG.info("remote: notify complete");
                    submission.complete();

                    LOG.info("tell user job is complete");
                    progress.updateComplete();

                    LOG.info("set return value 'true'");
                    ok = true;
                } catch (Exception x) {
                    LOG.error("submission failure", x);
                    // Every failure is logged, but a TimeoutException is not passed to
                    // serviceError, so the handler is never told about timeouts.
                    if (!(x instanceof TimeoutException))
                        progress.serviceError(x);
                } finally {
                    // The finally block runs on both success and failure, so a gateway opened
                    // before an exception is still closed.
                    LOG.info("close the gateway if open");
                    if (gw != null)
                        gw.close();
                }
                return ok;
            }
        });
    }

    /**
     * A handler whose methods all do nothing, used when the caller supplies none.
     */
    private static class NOPH implements SubmissionProgressHandler {
        public void aborted() {}

        @Override
        public void serviceError(Throwable t) {}

        @Override
        public void updateBooked(File f) {}

        @Override
        public void updateCommitted() {}

        @Override
        public void updateComplete() {}

        @Override
        public void updateInitiated() {}

        @Override
        public void updateRouted(EmailAddress destination) {}

        @Override
        public void updateUpload(File f, long progress) {}

        @Override
        public void updateVerified(File f, boolean needed) {}

        public void uploadError(File f, Throwable t) {}
    }

    // adapt the Wormhole event model to the passive model
    private static class Adapter implements ProgressHandler {

        Adapter(SubmissionProgressHandler del,
                Map<UUID, List<File>> cmap) {
            this.delegate = del;
            this.cmap = cmap;
        }

        /**
         * Progress is kept as a running total per content UUID, and the total, not the delta, goes
         * to every file mapped to that content. Example: deltaEffective values of 100 then 250
         * give updateUpload(f, 100) and then updateUpload(f, 350) for each file f of that content.
         * Content missing from the map is still counted but reported to no file.
         */
        @Override
        public void transferred(
                EntityReference<Content> content, long deltaActual,
                long deltaEffective) {
            UUID id = TX.uuid(content);
            // putIfAbsent makes two threads that both miss containsKey settle on a single counter,
            // and addAndGet keeps concurrent updates from being lost.
            if (!accum.containsKey(id))
                accum.putIfAbsent(id, new AtomicLong());
            AtomicLong xload = accum.get(id);
            long val = xload.addAndGet(deltaEffective);
            List<File> targets = cmap.get(id);
            if (targets != null) {
                for (File target : targets)
                    delegate.updateUpload(target, val);
            }
        }

        private final ConcurrentHashMap<UUID, AtomicLong> accum = new ConcurrentHashMap<>();
        private final SubmissionProgressHandler delegate;
        private final Map<UUID, List<File>> cmap;
    }
}
