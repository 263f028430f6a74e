/*
 * Public access to the known namespaces: the UUID constant, plus lookups by NID or by a URN's NID
 * that throw IllegalArgumentException when the NID is unknown.
 */
package com.bribelio.foundation.urn;

public final class Namespaces {

    public static final Namespace UUID = KnownNamespace.UUID;

    public static final Namespace specificationFor(String knownNid) {
        return KnownNamespace.select(knownNid);
    }

    public static Namespace specificationFor(URN urn) {
        return specificationFor(urn.nid());
    }

    private Namespaces() {
        throw new AssertionError("no instance allowed");
    }

}
