/*
 * Drives S3StoreProvider through the StoreProvider SPI. Each call takes a location map and a
 * credentials map, keyed by URI and filled by PropertyUtil, plus an optional progress callback,
 * and returns a Future. The first test runs upload, download and copy on a file just over 16 MiB,
 * copies a small object, then deletes one key and then the whole prefix. After each delete it
 * counts the objects with a plain S3 client. The second test passes empty credentials and relies
 * on the SDK's default chain reading JVM system properties.
 */
package com.bribelio.wormhole.s3.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.AmazonS3Exception;
import com.bribelio.platform.aws.IAMProperty;
import com.bribelio.platform.aws.S3Property;
import com.bribelio.platform.util.PropertyUtil;
import com.bribelio.wormhole.spi.StoreProvider;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The store provider moves objects in the S3 stand-in through the StoreProvider SPI. */
class S3StoreProviderTest {

    @TempDir
    Path dir;

    /**
     * A location of bucket plus one key; below, the result of at(null) is also the base for a
     * prefix-only location.
     */
    static Map<URI, String> at(final String key) {
        final HashMap<URI, String> m = new HashMap<>();
        PropertyUtil.put(S3Property.BUCKET, "wormhole-store", m);
        PropertyUtil.put(S3Property.KEY, key, m);
        return m;
    }

    /**
     * Each SPI call returns a Future. The two-minute limit makes a stuck call fail the test
     * instead of blocking it, and a failed call surfaces here as an ExecutionException.
     */
    static void await(final java.util.concurrent.Future<?> f) throws Exception {
        f.get(2, TimeUnit.MINUTES);
    }

    @Test
    void uploadDownloadCopyAndDelete() throws Exception {
        final StoreProvider store = new S3StoreProvider();
        final Map<URI, String> creds = new HashMap<>();
        PropertyUtil.put(IAMProperty.ACCESS_KEY, "S3RVER", creds);
        PropertyUtil.put(IAMProperty.SECRET, "S3RVER", creds);
        // A random prefix ending in a slash keeps each run's objects apart, so a listing by it
        // counts only this run's keys.
        final String group = "group-" + UUID.randomUUID() + "/";
        // 16,777,233 bytes: just over 16 MiB, with an odd tail of 17 bytes.
        final byte[] big = new byte[16 * 1024 * 1024 + 17];
        new Random().nextBytes(big);
        final File source = Files.write(dir.resolve("big.bin"), big).toFile();

        // The upload total is later required to be at least the file length, while the download
        // total must equal it exactly.
        final AtomicLong up = new AtomicLong();
        await(store.upload(source, at(group + "big"), creds, up::addAndGet));
        final AtomicLong down = new AtomicLong();
        final File back = dir.resolve("back.bin").toFile();
        await(store.download(back, at(group + "big"), creds, down::addAndGet));
        assertArrayEquals(big, Files.readAllBytes(back.toPath()));

        // A null progress callback is accepted by copy and download alike.
        await(store.copy(at(group + "big"), at(group + "copy"), creds, null));
        final File copied = dir.resolve("copy.bin").toFile();
        await(store.download(copied, at(group + "copy"), creds, null));
        assertArrayEquals(big, Files.readAllBytes(copied.toPath()));

        final byte[] small = "small".getBytes();
        // A five-byte object exercises copy at the small end next to the large one.
        await(store.upload(Files.write(dir.resolve("s"), small).toFile(), at(group + "small"), creds, null));
        await(store.copy(at(group + "small"), at(group + "small2"), creds, null));

        final AmazonS3Client s3 = new AmazonS3Client(new com.amazonaws.auth.BasicAWSCredentials("S3RVER", "S3RVER"));
        // Four objects are expected under the group: big, copy, small and small2.
        assertEquals(4, s3.listObjects("wormhole-store", group).getObjectSummaries().size());
        await(store.deleteOne(at(group + "copy"), creds, null));
        assertEquals(3, s3.listObjects("wormhole-store", group).getObjectSummaries().size());
        // The location for deleteGroup names the bucket and the group as KEY_PREFIX, and every
        // object under that prefix must go.
        final Map<URI, String> prefix = at(null);
        PropertyUtil.put(S3Property.KEY_PREFIX, group, prefix);
        await(store.deleteGroup(prefix, creds, null));
        assertTrue(s3.listObjects("wormhole-store", group).getObjectSummaries().isEmpty());

        // Progress calls can lag behind the futures, so the test waits up to five seconds for both
        // totals to reach the length.
        for (int i = 0; i < 50 && (up.get() < big.length || down.get() < big.length); i++) {
            Thread.sleep(100);
        }
        assertTrue(up.get() >= big.length && down.get() == big.length, up + " " + down);
    }

    @Test
    void credentialsComeFromTheDefaultChainWhenNoneAreGiven() throws Exception {
        // The SDK's default credential chain reads these two system properties; they stay set for
        // the rest of the JVM.
        System.setProperty("aws.accessKeyId", "S3RVER");
        System.setProperty("aws.secretKey", "S3RVER");
        final StoreProvider store = new S3StoreProvider();
        final String key = "chain-" + UUID.randomUUID();
        await(store.upload(Files.write(dir.resolve("c"), new byte[] {1, 2, 3}).toFile(), at(key),
            Collections.emptyMap(), null));
        final File back = dir.resolve("c2").toFile();
        await(store.download(back, at(key), Collections.emptyMap(), null));
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(back.toPath()));
        // A missing key makes download throw AmazonS3Exception directly, with status 404, rather
        // than through the Future.
        final AmazonS3Exception missing = assertThrows(AmazonS3Exception.class,
            () -> store.download(back, at(key + "-missing"), Collections.emptyMap(), null));
        assertEquals(404, missing.getStatusCode());
    }
}
