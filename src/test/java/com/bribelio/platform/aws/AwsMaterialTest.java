/*
 * Exercises credential issuing, S3 policy and request building, and material providers with real
 * calls through the AWS SDK, made with the fixed credentials that root() supplies. Issued
 * credentials are checked for their expiry window and then used against S3; material maps are
 * marshalled to XML, stored in S3 and read back through S3MaterialProvider, whose expiry check is
 * contrasted with the in-memory providers.
 */
package com.bribelio.platform.aws;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.auth.policy.Policy;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.bribelio.enterprise.xch.binding.UtilityBinding_20120201;
import com.bribelio.platform.constants.WKApplication;
import com.bribelio.platform.constants.WKCenter;
import com.bribelio.platform.constants.WKDomain;
import com.bribelio.platform.constants.WKFacility;
import com.bribelio.platform.util.FixedMaterialProvider;
import com.bribelio.platform.util.MaterialKey;
import com.bribelio.platform.util.PropertyUtil;
import com.bribelio.platform.util.StaticMaterialProvider;
import com.bribelio.platform.xch.bind201210.PlatformBinding_201210;
import com.bribelio.xch.platform.type.MaterialEntry_201210;
import com.bribelio.xch.platform.type.MaterialMap_201210_XO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** Credentials issued through the STS stand-in, S3 policy and requests, material providers. */
class AwsMaterialTest {

    static final String BUCKET = "wormhole-store";
    /**
     * Its center is AMZ_EU, which decides which center-scoped entries in map() apply.
     */
    static final MaterialKey KEY = new MaterialKey(WKFacility.WORMHOLE, WKApplication.STUDIOCDN, WKDomain.MSI,
        WKCenter.AMZ_EU);

    /**
     * New map on each call, so a test can add properties without affecting another.
     */
    static HashMap<URI, String> root() {
        final HashMap<URI, String> m = new HashMap<>();
        PropertyUtil.put(IAMProperty.ACCESS_KEY, "S3RVER", m);
        PropertyUtil.put(IAMProperty.SECRET, "S3RVER", m);
        return m;
    }

    /**
     * Truncates to whole minutes, so a lifetime just under two hours reads as 119.
     */
    static long minutesLeft(final Map<URI, String> issued) {
        return TimeUnit.MILLISECONDS.toMinutes(IAMUtil.expires(issued).getTime() - System.currentTimeMillis());
    }

    @Test
    void issueTakesEachOfItsThreeWaysAndTheResultWorks() throws Exception {
        // The three inputs are: a role assumed for a user, a user alone, and the root credentials
        // alone.
        final HashMap<URI, String> asRole = root();
        PropertyUtil.put(IAMProperty.AS_ROLE, "arn:aws:iam::123456789000:role/uploader", asRole);
        PropertyUtil.put(IAMProperty.AS_USER, "alice", asRole);
        final HashMap<URI, String> asUser = root();
        PropertyUtil.put(IAMProperty.AS_USER, "alice", asUser);
        for (final HashMap<URI, String> material : java.util.List.of(asRole, asUser, root())) {
            final HashMap<URI, String> issued = IAMUtil.issue(material, 2, TimeUnit.HOURS, null);
            // Two hours is 120 minutes; the lower bound allows for time passed and truncation
            // since the issue call.
            assertTrue(minutesLeft(issued) >= 118 && minutesLeft(issued) <= 120, issued.toString());
            // Masking drops the expiry and leaves three entries, after which expires() finds none.
            IAMUtil.mask(issued);
            assertEquals(3, issued.size());
            assertNull(IAMUtil.expires(issued));
            final AWSCredentials creds = IAMUtil.use(issued);
            // Session credentials with an access key starting "ASIA" show that temporary STS
            // credentials came back rather than the root ones.
            assertTrue(creds instanceof BasicSessionCredentials && creds.getAWSAccessKeyId().startsWith("ASIA"));
            assertTrue(new AmazonS3Client(creds).doesBucketExistV2(BUCKET));
        }
    }

    @Test
    void durationsAreClampedToWhatStsAllows() {
        // One second is raised to 15 minutes and 100 hours lowered to 36 hours, 2160 minutes, each
        // within one minute.
        assertEquals(15, minutesLeft(IAMUtil.issue(root(), 1, TimeUnit.SECONDS, null)), 1);
        assertEquals(36 * 60, minutesLeft(IAMUtil.issue(root(), 100, TimeUnit.HOURS, null)), 1);
    }

    @Test
    void s3PolicyLocationAndRequests() throws Exception {
        // Bucket and prefix decide the resource; only get and list are allowed, and the address
        // range becomes a condition.
        final Map<URI, String> spec = new HashMap<>();
        PropertyUtil.put(S3Property.BUCKET, BUCKET, spec);
        PropertyUtil.put(S3Property.KEY_PREFIX, "up/", spec);
        PropertyUtil.put(S3Property.ALLOW_GET, true, spec);
        PropertyUtil.put(S3Property.ALLOW_LIST, true, spec);
        PropertyUtil.put(S3Property.IP_ADDR, "127.0.0.0/8", spec);
        final String policy = S3Util.policy(spec).toJson();
        assertTrue(policy.contains("\"arn:aws:s3:::wormhole-store/up/*\"") && policy.contains("s3:GetObject")
            && policy.contains("s3:ListBucket") && policy.contains("127.0.0.0/8") && !policy.contains("s3:PutObject"),
            policy);
        // An empty spec yields a policy with no statements.
        assertEquals(0, S3Util.policy(new HashMap<>()).getStatements().size());

        final AmazonS3 s3 = new AmazonS3Client(IAMUtil.use(root()));
        final byte[] data = "policy and location".getBytes();
        // Copies the spec and adds an object key under the prefix, so the policy entries and the
        // location travel together.
        final Map<URI, String> where = new HashMap<>(spec);
        PropertyUtil.put(S3Property.KEY, "up/" + UUID.randomUUID(), where);
        final ObjectMetadata meta = new ObjectMetadata();
        // Gives the SDK the stream length up front.
        meta.setContentLength(data.length);
        // Upload, then download through requests built from the same map, must round-trip the
        // bytes.
        s3.putObject(S3Util.useForUpload(where, new ByteArrayInputStream(data), meta));
        try (InputStream in = s3.getObject(S3Util.useForDownload(where)).getObjectContent()) {
            assertArrayEquals(data, in.readAllBytes());
        }

        // The file name should come back as an attachment disposition, and the duration, here 600
        // seconds, bounds the URL's lifetime.
        PropertyUtil.put(S3Property.FILENAME, "notes.txt", where);
        PropertyUtil.put(S3Property.DURATION_SECONDS, "600", where);
        final HttpURLConnection c = (HttpURLConnection) S3Util.location(where, s3).toURL().openConnection();
        // Opening the URL with no credentials of its own must still succeed and return the stored
        // bytes.
        assertEquals(200, c.getResponseCode());
        assertEquals("attachment; filename=\"notes.txt\"", c.getHeaderField("Content-Disposition"));
        try (InputStream in = c.getInputStream()) {
            assertArrayEquals(data, in.readAllBytes());
        }
    }

    /**
     * Builds a material map with an entry for every center holding the access key and secret, plus
     * one bucket entry per center; a lookup for KEY should merge the first with the AMZ_EU entry
     * and skip the AMZ_APNE one.
     */
    static MaterialMap_201210_XO map(final Date expires) {
        final PlatformBinding_201210 b = PlatformBinding_201210.INSTANCE;
        final MaterialMap_201210_XO map = b.createMaterialMap();
        map.setExpires(expires);
        final MaterialEntry_201210 all = b.createAttachedMaterialEntry();
        UtilityBinding_20120201.INSTANCE.edit(all).set(IAMProperty.ACCESS_KEY, "S3RVER")
            .set(IAMProperty.SECRET, "S3RVER");
        final MaterialEntry_201210 eu = b.createAttachedMaterialEntry();
        eu.setCenter(WKCenter.AMZ_EU);
        UtilityBinding_20120201.INSTANCE.edit(eu).set(S3Property.BUCKET, BUCKET);
        final MaterialEntry_201210 apne = b.createAttachedMaterialEntry();
        apne.setCenter(WKCenter.AMZ_APNE);
        UtilityBinding_20120201.INSTANCE.edit(apne).set(S3Property.BUCKET, "elsewhere");
        map.getEntries().addAll(java.util.List.of(all, eu, apne));
        return map;
    }

    @Test
    void materialProvidersHandOutMatchingMaterialAndItsExpiry() throws Exception {
        // One minute in the past, so the material is already expired.
        final Date past = new Date(System.currentTimeMillis() - 60_000);
        // FixedMaterialProvider hands back the expiry it was given unchanged, even in the past,
        // and without one returns the map as is.
        assertEquals(past.getTime(), new FixedMaterialProvider(root(), past).get(KEY).expires());
        assertEquals(root(), new FixedMaterialProvider(root()).get(KEY).v());

        // StaticMaterialProvider serves expired material without complaint, unlike
        // S3MaterialProvider further down.
        final StaticMaterialProvider fixed = new StaticMaterialProvider(map(past));
        // "wormhole-store" rather than "elsewhere" shows that the AMZ_EU entry was chosen.
        assertEquals(BUCKET, PropertyUtil.str(S3Property.BUCKET, fixed.get(KEY).v()));
        assertTrue(fixed.get(KEY).expires() < System.currentTimeMillis());

        final String okey = "material/" + UUID.randomUUID();
        final ByteArrayOutputStream xml = new ByteArrayOutputStream();
        // Valid for one more hour, so S3MaterialProvider accepts it.
        PlatformBinding_201210.INSTANCE.marshaller().marshal(map(new Date(System.currentTimeMillis() + 3_600_000)), xml);
        final AmazonS3 s3 = new AmazonS3Client(IAMUtil.use(root()));
        s3.putObject(BUCKET, okey, xml.toString());
        final Map<URI, String> fetched = new S3MaterialProvider(s3, BUCKET, okey).get(KEY).v();
        // Both the center-scoped bucket and the unscoped access key come back, so the entries were
        // merged.
        assertEquals(BUCKET, PropertyUtil.str(S3Property.BUCKET, fetched));
        assertEquals("S3RVER", PropertyUtil.str(IAMProperty.ACCESS_KEY, fetched));

        // Chains all three: material fetched from S3, credentials issued from it for one hour,
        // then used by an S3 client; the cast picks the constructor overload taking a Policy.
        final IssuedCredentialsProvider issued = new IssuedCredentialsProvider(KEY,
            new S3MaterialProvider(s3, BUCKET, okey), 1, TimeUnit.HOURS, (Policy) null);
        assertTrue(new AmazonS3Client(issued).doesBucketExistV2(BUCKET));
        assertTrue(issued.getCredentials().getAWSAccessKeyId().startsWith("ASIA"));
    }

    @Test
    void expiredMaterialInS3IsRefused() throws Exception {
        final String okey = "material/" + UUID.randomUUID();
        final ByteArrayOutputStream xml = new ByteArrayOutputStream();
        // Expired one second ago, so the fetch is refused with that exact message.
        PlatformBinding_201210.INSTANCE.marshaller().marshal(map(new Date(System.currentTimeMillis() - 1000)), xml);
        final AmazonS3 s3 = new AmazonS3Client(IAMUtil.use(root()));
        s3.putObject(BUCKET, okey, xml.toString());
        final RuntimeException x = assertThrows(RuntimeException.class,
            () -> new S3MaterialProvider(s3, BUCKET, okey).get(KEY));
        assertEquals("material is expired", x.getMessage());
    }
}
