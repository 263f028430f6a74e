package com.bribelio.foundation.uuid.internal;

import com.bribelio.foundation.uuid.UUIDGenerator;
import com.bribelio.foundation.uuid.UUIDUtil;

import java.net.URI;
import java.security.SecureRandom;
import java.util.UUID;

/**
 * Secure {@link UUID} generator based on
 * {@link SecureRandom}
 */
public final class SecureRandomUUIDGenerator
    implements UUIDGenerator {

    private static SecureRandom defaultSeed() {
        return new SecureRandom();
    }

    private static SecureRandom threadSafeSeed() {
        final long t1 = System.currentTimeMillis() + System.nanoTime()
            + 93902167192L;
        long t2 = t1;
        t2 += t2 % 2 == 0 ? -396713111197L : 77882283926571L;
        final byte[] seed = new byte[Long.BYTES];
        for (int i = 0; i < seed.length; i++) {
            seed[i] = (byte) (t2 >> (i * 8) & 0xFF);
        }
        final SecureRandom random = new SecureRandom();
        // Draw once so the instance seeds itself; the clock bytes then only supplement that seed.
        random.nextBytes(new byte[1]);
        random.setSeed(seed);
        return random;
    }

    private final SecureRandom prng;


    /**
     * Instantiate a generator with an internalized seed not directly
     * accessible by clients.
     */
    public SecureRandomUUIDGenerator() {
        this(threadSafeSeed());
    }

    /**
     * Instantiate an generator with an internalized seed not directly
     * accessible by clients.
     *
     * @param useSystemDefault if true, use the default implementation of
     *                         {@link SecureRandom}; otherwise, use a
     *                         thread-safe PRNG instance
     */
    public SecureRandomUUIDGenerator(final boolean useSystemDefault) {
        this(useSystemDefault ? defaultSeed() : threadSafeSeed());
    }

    /**
     * Instantiate an generator with the {@link SecureRandom} to derive its
     * instances.
     *
     * @param prng the PRNG
     */
    public SecureRandomUUIDGenerator(final SecureRandom prng) {
        this.prng = prng;
        // The field is assigned first, so a null argument fails here with IllegalArgumentException
        // rather than on the first generate call.
        if (this.prng == null) {
            throw new IllegalArgumentException("PRNG required");
        }
    }

    private UUID next() {
        final byte[] data = new byte[16];
        this.prng.nextBytes(data);

        // *  Set version to random based: set the four most significant
        // *     bits of octet 6 to 0100.
        data[6] &= 0x0f;
        // Keeps the low nibble and forces the high one to 4; for example 0xFF becomes 0x4F.
        data[6] |= 0x40;

        // *  Set the variant: set the two most significant bits of
        // *     octet 8 to 10.
        data[8] &= 0x3f;
        // Keeps the low six bits and forces the top two to 10; for example 0xFF becomes 0xBF.
        data[8] |= 0x80;

        long msb = 0;
        long lsb = 0;
        for (int i = 0; i < 8; i++) {
            // Masking with 0xff stops a negative byte from sign-extending over the bits already
            // shifted in; data[0] ends up as the most significant byte.
            msb = (msb << 8) | (data[i] & 0xff);
        }
        for (int i = 8; i < 16; i++) {
            lsb = (lsb << 8) | (data[i] & 0xff);
        }
        return new UUID(msb, lsb);
    }

    @Override
    public UUID generate() {
        return next();
    }

    @Override
    public URI generateName() {
        return UUIDUtil.toCanonicalURN(next()).toURI();
    }

}
