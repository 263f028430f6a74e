/*
 * submit starts a submission from SubmissionParams and returns a Future of Boolean. It also takes
 * a handler whose callbacks cover initiation, per-file upload byte counts and verification,
 * booking of a manifest, routing to each recipient, commit and completion, along with service
 * errors, per-file upload errors and abort.
 */
package com.bribelio.wormholeclient.service;

import java.io.File;
import java.util.concurrent.Future;

/**
 * A submission service
 */
public interface SubmissionService {

    Future<Boolean> submit(
        SubmissionParams params,
        SubmissionProgressHandler lifecycleHandler);

    interface SubmissionProgressHandler {

        void updateCommitted();

        void updateInitiated();

        void updateUpload(
            File file,
            long byteCount);

        void updateVerified(
            File file,
            boolean matched);

        void updateBooked(
            File manifest);

        void updateRouted(
            EmailAddress recipient);

        void updateComplete();

        void serviceError(
            Throwable exceptionOrError);

        void uploadError(
            File file,
            Throwable exceptionOrError);

        void aborted();
    }
}
