/*
 * Mints IDs as a prefix plus a counter. When the counter reaches a reset threshold it wraps to
 * zero, so the IDs start over from 1. share() lets objects that expose an IDSpace reuse one
 * generator, so they draw on one sequence.
 */
package com.bribelio.enterprise.xch.binding;

import com.bribelio.foundation.values.VF;

import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

/**
 * An {@link IDGenerator} that mints successive unique identities consisting of
 * a prefix and a monotonically increasing numerical sequence.
 */
public final class SimpleIDGenerator
    implements IDGenerator
{

    /*
     * STATIC
     */

    static private final Pattern ACCEPTABLE_PREFIX = Pattern.compile("[A-Za-z_][A-Za-z0-9_]+");

    /**
     * Default threshold, used by the one-argument constructor.
     */
    static private final long RIGHTEOUS_RESET_THRESHOLD = 4611686014132420609L;

    /**
     * When the IDSpace already holds a SimpleIDGenerator, that same object is returned and
     * newGeneratorPrefix is ignored.
     */
    static public SimpleIDGenerator share(Object mightHaveAGenerator, String newGeneratorPrefix) {

        SimpleIDGenerator rval;
        if (mightHaveAGenerator instanceof IDSpace) {

            IDGenerator cur = ((IDSpace) mightHaveAGenerator).generator();
            rval = (cur instanceof SimpleIDGenerator) ?
                    ((SimpleIDGenerator) cur) :
                    new SimpleIDGenerator(newGeneratorPrefix);

        } else {

            rval = new SimpleIDGenerator(newGeneratorPrefix);
        }

        return rval;
    }

    /*
     * INTERNALS
     */

    private final String prefix;

    private final long resetThreshold;

    private final AtomicLong sequence = new AtomicLong();

    /*
     * OBJECT-ORIENTED
     */

    public SimpleIDGenerator(String prefix) {
        this(prefix, RIGHTEOUS_RESET_THRESHOLD);
    }

    public SimpleIDGenerator(String prefix, long resetThreshold) {

        super();

        this.prefix = VF.require(prefix);
        this.resetThreshold = VF.positive(resetThreshold);

        // The pattern needs a letter or underscore followed by at least one more word character,
        // so "a" is rejected and "ab" is accepted.
        if (!ACCEPTABLE_PREFIX.matcher(prefix).matches()) {
            throw new IllegalArgumentException("'" + prefix + "' is not a valid prefix");
        }
    }

    /*
     * IDGenerator
     */

    @Override
    public String next() {

        // With a threshold of 3 the IDs run p1, p2, p3. The counter is then set back to 0, so the
        // next ID is p1 again.
        long n = sequence.incrementAndGet();
        String rval = prefix + n;

        if (n == resetThreshold) {
            sequence.set(0);
        }

        return rval;
    }

    /*
     * MAJOR
     */

    public long resetThreshold() {
        return resetThreshold;
    }

}
