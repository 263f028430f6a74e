/*
 * Mints string IDs as a prefix that ends in an underscore, followed by a counter that starts at
 * zero and is incremented before each use, so the first ID ends in 1. A child generator appends
 * its own prefix to its parent's prefix and shares the parent's counter. IDs from a whole family
 * therefore never repeat a number: if parent "ID_" and child "ID_Order_" share a counter, the IDs
 * might run ID_1, ID_Order_2, ID_3.
 */
package com.bribelio.enterprise.xch.binding;

import com.bribelio.foundation.values.VF;

import java.util.concurrent.atomic.AtomicInteger;

/**
 *
 * An {@link IDGenerator} that enables intelligent composition of IDs in
 * three ways: (a) in an object-oriented family fashion, (b) by chaining
 * together hierarchies of IDs in a from-abstract-to-concrete fashion, and
 * (c) by consistency of sequence.
 */

@Deprecated
final public class HierarchicalIDGenerator
    implements IDGenerator
{

    /*
     * STATIC
     */

    static public HierarchicalIDGenerator compose(Object parent, String addlPre) {

        HierarchicalIDGenerator rval;
        if (parent instanceof IDSpace) {

            IDGenerator parentGen = ((IDSpace) parent).generator();
            if (parentGen instanceof HierarchicalIDGenerator) {

                // The parent is hierarchical, so the child shares its counter; a prefix of "Order"
                // under "ID_" gives "ID_Order_".
                rval = new HierarchicalIDGenerator(addlPre, (HierarchicalIDGenerator) parentGen);

            } else {

                // Any other generator gives up one of its IDs to root the new prefix. If it
                // returns "X7", the prefix becomes "X7_Order_" and the new generator gets a fresh
                // counter of its own.
                String newpre = parentGen.next() + "_" + addlPre;
                rval = new HierarchicalIDGenerator(newpre);
            }

        } else {

            rval = new HierarchicalIDGenerator(addlPre);
        }

        return rval;
    }

    static private final String DEFAULT_PREFIX = "ID";

    static private String z_makeIdPrefix(String userPrefix) {
        return userPrefix + "_";
    }

    static private String z_makeIdPrefix(String parentPrefix, String userPrefix) {
        return parentPrefix + userPrefix + '_';
    }

    static private AtomicInteger z_makeSequence() {
        return new AtomicInteger();
    }

    /*
     * INTERNALS
     */

    final private String idPrefix;

    final private AtomicInteger idSequence;

    /*
     * OBJECT-ORIENTED
     */

    public HierarchicalIDGenerator() {
        this(z_makeIdPrefix(DEFAULT_PREFIX), z_makeSequence());
    }

    public HierarchicalIDGenerator(String prefix) {
        this(z_makeIdPrefix(VF.notBlank(prefix)), z_makeSequence());
    }

    public HierarchicalIDGenerator(String prefix, HierarchicalIDGenerator parent) {
        // Reuses the parent's AtomicInteger itself, not a copy, so next() on either generator
        // advances the count for both.
        this(z_makeIdPrefix(parent.idPrefix, VF.notBlank(prefix)), parent.idSequence);
    }

    private HierarchicalIDGenerator(String idPrefix, AtomicInteger sequence) {

        super();

        this.idPrefix = VF.require(idPrefix);
        this.idSequence = VF.require(sequence);
    }

    public String namespace() {
        return idPrefix;
    }

    /*
     * IDGenerator
     */

    @Override
    public String next() {
        // incrementAndGet gives each caller its own number, even across threads.
        return idPrefix + idSequence.incrementAndGet();
    }

}
