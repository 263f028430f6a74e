package com.bribelio.enterprise.entitysupport;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.foundation.digest.Digest;
import com.bribelio.foundation.digest.DigestSHA256;
import com.bribelio.foundation.interop.Named;

import java.net.URI;
import java.util.UUID;

/**
 * Convenience class for constructing entity references via typical and widely
 * known means.
 */
public final class Entities {

    /**
     * Digest type that yields a {@link DigestSHA256} instance.
     */
    public static final String DIGEST_TYPE_SHA_256 = "SHA-256";

    /**
     * Returns an entity reference for a given digest.
     *
     * @param entityType   the class of the entity; required
     * @param digest       the digest to use; required
     * @param <T>          the entity reference class
     * @return the entity reference; never {@code null}
     */
    public static <T extends EntityReference<T>> EntityReference<T>
    reference(
        final Class<T> entityType,
        final Digest digest
    ) {
        // entityType only fixes T for the caller. It is not stored, so references of different T
        // with the same digest compare equal.
        return new DigestedEntity<>(digest);
    }

    /**
     * Returns an entity reference for an object that is {@link Named}.
     *
     * @param entityType the entity type
     * @param named   the object to wrap and make into a reference; required
     * @param <T>        the entity reference class
     * @return the reference; never {@code null}
     */
    public static <T extends EntityReference<T>> EntityReference<T>
    reference(
        final Class<T> entityType,
        final Named named
    ) {
        // The reference keeps only the name taken from named, not named itself, so later changes
        // to named do not affect it.
        return new NamedEntity<>(entityType, named);
    }

    /**
     * Constructs an entity for the most common type of digest which is a
     * SHA-256 digest. Currently the only valid digest type is
     * {@link #DIGEST_TYPE_SHA_256}.
     *
     * @param entityType           the class of the entity
     * @param digestTypeName       the name of the digest type
     * @param digestValue          the digest value
     * @param <T>                  the entity reference class
     * @return the entity reference; never {@code null}
     * @throws IllegalArgumentException if {@code digestTypeName} != {@value
     * #DIGEST_TYPE_SHA_256}
     */
    public static <T extends EntityReference<T>> EntityReference<T>
    reference(
        final Class<T> entityType,
        final String digestTypeName,
        final byte[] digestValue
    ) {
        // A null type name throws NullPointerException here rather than IllegalArgumentException.
        // The match is case-sensitive, so "sha-256" is rejected.
        if (digestTypeName.equals(DIGEST_TYPE_SHA_256)) {
            // The cast makes overload resolution choose the Digest variant, which yields a
            // DigestedEntity.
            return reference(
                entityType,
                (Digest) new DigestSHA256(digestValue)
            );
        } else {
            // Every other type name fails here, so callers must pass exactly DIGEST_TYPE_SHA_256
            // to get a reference.
            throw new IllegalArgumentException(
                "unknown digest type '"+digestTypeName+"'"
            );
        }
    }

    /**
     * Returns an entity reference for the URI supplied.
     *
     * @param entityType the class of the entity
     * @param id         the URI to wrap; required
     * @param <T>        the entity reference class
     * @return the entity reference; never {@code null}
     */
    public static <T extends EntityReference<T>> EntityReference<T>
    reference(
        final Class<T> entityType,
        final URI id
    ) {
        // The URI is kept as given and is not converted to a UUID, so the result is a NamedEntity
        // even when the URI is a UUID URN.
        return new NamedEntity<>(id);
    }

    /**
     * Returns an entity reference for the UUID supplied.
     *
     * @param entityType the class of the entity
     * @param id         the UUID to wrap; required
     * @param <T>        the entity reference class
     * @return the entity reference; never {@code null}
     */
    public static <T extends EntityReference<T>> EntityReference<T>
    reference(
        final Class<T> entityType,
        final UUID id
    ) {
        // A UUID gives an IdentifiedEntity whose name is the UUID's canonical URN.
        return new IdentifiedEntity<>(id);
    }

    /**
     * No instances of this class are constructed.
     */
    private Entities() {
        // The throw also blocks instantiation through reflection.
        throw new AssertionError("no instance");
    }

}
