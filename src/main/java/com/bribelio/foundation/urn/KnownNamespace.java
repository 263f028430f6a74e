/*
 * Lists the URN namespaces this package knows, each with its own NSS check, and maps lowercased
 * NIDs to their constants so a NID string can be resolved to a Namespace. Canonicalizing
 * lowercases the whole NSS unless a constant overrides doCanonicalize.
 */
package com.bribelio.foundation.urn;

import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

enum KnownNamespace implements Namespace {

    UUID ( "uuid") {

        // Requires the whole NSS to be UUID-shaped: hex groups of 8, 4, 4, 4 and 12 characters, in
        // either letter case.
        private final Pattern p =
         Pattern.compile("[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}");

        @Override
        protected boolean doValidateNSS(CharSequence normalNss) {
            return this.p.matcher(normalNss).matches();
        }
    };

    private static final ConcurrentHashMap<String,KnownNamespace> NAMESPACES;

    static {
        NAMESPACES = new ConcurrentHashMap<>();
        for ( KnownNamespace ns : KnownNamespace.values() ) {
            NAMESPACES.put(String.valueOf(URNUtil.normalNID(ns.nid)),ns);
        }
    }

    static KnownNamespace select( String nid ){
        // The stored keys and the argument are lowercased the same way, so "UUID" and "uuid" find
        // the same constant; any other NID throws instead of returning null.
        final String nnid = String.valueOf(URNUtil.normalNID(nid));
        if ( !NAMESPACES.containsKey(nnid) ) {
            throw new IllegalArgumentException("unknown namespace '"+nid+"'");
        }
        else { return NAMESPACES.get(nnid); }
    }

    private final String nid;

    private KnownNamespace( String nid ) { this.nid = nid; }

    @Override
    public CharSequence canonicalizeNSS( CharSequence normalizedNss ) {
        return doCanonicalize(normalizedNss);
    }

    @Override
    public CharSequence nid() { return this.nid; }

    @Override
    public boolean valid( CharSequence normalNss ) {
        return doValidateNSS(normalNss);
    }

    protected CharSequence doCanonicalize( CharSequence normalNss ) {
        return String.valueOf(normalNss).toLowerCase();
    }

    protected abstract boolean doValidateNSS( CharSequence normalNss );
}
