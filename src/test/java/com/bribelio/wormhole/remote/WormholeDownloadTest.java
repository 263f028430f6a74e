/*
 * Puts one 300,000-byte random object in the S3 bucket, then builds a session that points at that
 * bucket and key prefix and lists two contents: the stored one and one with no object behind it. A
 * Wormhole over S3WormholeProvider opens the session for input, with a progress callback that adds
 * up the effective byte counts it receives. The test transfers both contents and closes the
 * gateway. It then checks the downloaded bytes, the progress total and the 404 status of the
 * failed transfer.
 */
package com.bribelio.wormhole.remote;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.AmazonS3Exception;
import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.entitysupport.Entities;
import com.bribelio.foundation.digest.DigestSHA256;
import com.bribelio.platform.aws.IAMProperty;
import com.bribelio.platform.aws.S3Property;
import com.bribelio.platform.constants.WKDomain;
import com.bribelio.platform.xch.bind201210.PlatformBinding_201210;
import com.bribelio.wormhole.entity.Content;
import com.bribelio.wormhole.model.ContentKey;
import com.bribelio.wormhole.remote.s3.internal.S3WormholeProvider;
import com.bribelio.wormhole.xch._201210.Session_201210_XO;
import com.bribelio.wormhole.xch.bind201210.WormholeBinding_201210;
import com.bribelio.xch.platform.type.Context_201210_XO;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Wormhole.openIn fetches a session's contents from the S3 stand-in. */
class WormholeDownloadTest {

    /**
     * JUnit makes a fresh directory for each test and deletes it afterwards; it holds the uploaded
     * source and both download targets.
     */
    @TempDir
    Path dir;

    @Test
    void contentsOfASessionAreDownloadedWithProgress() throws Exception {
        // Random bytes make a wrong or partial download unlikely to match, and the length is also
        // the progress total the test expects.
        final byte[] data = new byte[300_000];
        new Random().nextBytes(data);
        final String prefix = "in-" + UUID.randomUUID();
        final EntityReference<Content> stored = Entities.reference(Content.class, UUID.randomUUID());
        final EntityReference<Content> missing = Entities.reference(Content.class, UUID.randomUUID());
        // The key is the prefix, a hyphen, and the reference's unique name with its "urn:uuid:"
        // start cut off. The session below gives the same prefix as KEY_PREFIX, so the provider
        // has to join the two in this same way to find the object.
        new AmazonS3Client(new BasicAWSCredentials("S3RVER", "S3RVER")).putObject("wormhole-store",
            prefix + "-" + stored.uniqueName().toString().substring("urn:uuid:".length()),
            Files.write(dir.resolve("src"), data).toFile());

        final Context_201210_XO ctx = PlatformBinding_201210.INSTANCE.buildContext().domain(WKDomain.MSI).end();
        final DigestSHA256 digest = new DigestSHA256(MessageDigest.getInstance("SHA-256").digest(data));
        // The first content carries size and SHA-256 in a ContentKey and is bound to the stored
        // reference. The second gives the missing reference the same digest and length as its
        // summary, so the only difference is whether an object exists.
        final Session_201210_XO session = WormholeBinding_201210.INSTANCE.buildSession()
            .store(ctx).coordinates().set(S3Property.BUCKET, "wormhole-store").set(S3Property.KEY_PREFIX, prefix).end()
            .credentials().set(IAMProperty.ACCESS_KEY, "S3RVER").set(IAMProperty.SECRET, "S3RVER").end().end()
            .content(new ContentKey(data.length, digest)).bind(stored).store(ctx).end()
            .content(missing).summary(digest, data.length).store(ctx).end()
            .end();

        final AtomicLong progress = new AtomicLong();
        // Only the third callback argument is summed; a single successful download should bring
        // the sum to exactly the file length.
        final Gateway in = new Wormhole(new S3WormholeProvider())
            .openIn(session, (content, actual, effective) -> progress.addAndGet(effective));
        final File got = dir.resolve("got").toFile();
        assertEquals(stored, in.transfer(stored, got).get(60, TimeUnit.SECONDS));
        final File none = dir.resolve("none").toFile();
        // For the missing content the failure comes from the call itself, not from a future, and
        // it is wrapped in a RuntimeException whose cause is checked last.
        final RuntimeException x = assertThrows(RuntimeException.class, () -> in.transfer(missing, none));
        in.close();
        assertArrayEquals(data, Files.readAllBytes(got.toPath()));
        // Progress calls may still arrive after the future completes, so the test polls up to 50
        // times at 100 ms (five seconds) before asserting the total.
        for (int i = 0; i < 50 && progress.get() < data.length; i++) {
            Thread.sleep(100);
        }
        assertEquals(data.length, progress.get());
        assertEquals(404, ((AmazonS3Exception) x.getCause()).getStatusCode());
    }
}
