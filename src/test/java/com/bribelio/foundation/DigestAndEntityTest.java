/*
 * Checks that DigestSHA256 names are URL-safe unpadded base64 that parse back to equal digests,
 * that malformed or foreign names are refused, and that entity references built by id, by name or
 * by digest compare by their unique names.
 */
package com.bribelio.foundation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.entitysupport.Entities;
import com.bribelio.foundation.digest.DigestSHA256;
import com.bribelio.wormhole.entity.Content;

import java.net.URI;
import java.util.Arrays;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/** Base64 through DigestSHA256, and AbstractEntityReference through the entities built on it. */
class DigestAndEntityTest {

    /**
     * Thirty-two bytes, the SHA-256 length, each set to the same value.
     */
    private static byte[] bytes(final int fill) {
        final byte[] v = new byte[32];
        Arrays.fill(v, (byte) fill);
        return v;
    }

    @Test
    void digestNamesUseUrlSafeUnpaddedBase64AndRoundTrip() {
        // With every byte 0xfb, the six-bit groups include 62 and 63, the two values where the
        // alphabets differ, so a '-' or '_' must appear.
        final DigestSHA256 d = new DigestSHA256(bytes(0xfb));
        final String name = d.uniqueName().toString();
        assertTrue(name.startsWith("msi:digest:sha256:"));
        // Thirty-two bytes make 256 bits, which padded base64 renders as 43 characters plus one
        // '='; the name must drop that '='.
        assertFalse(name.contains("=") || name.contains("+") || name.contains("/"), name);
        assertTrue(name.contains("-") || name.contains("_"), name);
        assertEquals(d, new DigestSHA256(URI.create(name)));
        assertEquals(d, new DigestSHA256(d.encoded()));
        // encoded() keeps the padding that the name drops, and the constructor from it still gives
        // an equal digest.
        assertTrue(d.encoded().endsWith("="));
    }

    @Test
    void badDigestNamesAreRejected() {
        // Refuses text that is not base64, "AAAA" because it decodes to 3 bytes instead of 32, and
        // a name for another algorithm.
        assertThrows(IllegalArgumentException.class, () -> new DigestSHA256("not*base64!"));
        assertThrows(IllegalArgumentException.class, () -> new DigestSHA256("AAAA"));
        assertThrows(IllegalArgumentException.class, () -> new DigestSHA256(URI.create("msi:digest:md5:AAAA")));
    }

    @Test
    void entitiesCompareByName() {
        final UUID id = UUID.randomUUID();
        final EntityReference<Content> byId = Entities.reference(Content.class, id);
        // The name taken from the id-built reference must lead to an equal reference with the same
        // hash code.
        final EntityReference<Content> byName = Entities.reference(Content.class, byId.uniqueName());
        assertEquals(byId, byName);
        assertEquals(byId.hashCode(), byName.hashCode());
        assertTrue(byId.same(byName));
        assertNotEquals(byId, Entities.reference(Content.class, UUID.randomUUID()));
        final DigestSHA256 d = new DigestSHA256(bytes(1));
        final EntityReference<Content> byDigest = Entities.reference(Content.class, d);
        assertEquals(d.uniqueName(), byDigest.uniqueName());
        // A reference is not equal to the bare URI it is named by.
        assertNotEquals(byDigest, d.uniqueName());
    }
}
