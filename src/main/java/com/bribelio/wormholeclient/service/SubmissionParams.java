/*
 * Read-only view of everything a submission needs: sender, client and recipient EmailAddress
 * values, the PackageMessage, Project and scanned files, authentication choice, domain and
 * credentials, plus protection and watermark flags. expireDays is a boxed Long, so unlike the
 * boolean flags it can be null.
 */
package com.bribelio.wormholeclient.service;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.platform.entity.Domain;

import java.util.Collection;
import java.util.List;

/**
 * Choices made by the client application user to initiate a submission task.
 */
public interface SubmissionParams {

    boolean allowDownloadProtected();

    boolean allowSecureForward();

    boolean protectLinks();

    Long expireDays();

    AuthMethod authMethod();

    EntityReference<Domain> domain();

    boolean downloadNonWatermarked();

    List<PassengerScanTask> files();

    PackageMessage message();

    String password();

    Project project();

    Collection<EmailAddress> recipients();

    EmailAddress sender();

    EmailAddress clientEmail();

    String sendOnBehalf();

    String signature();

    String submissionVariant();
}
