package com.bribelio.enterprise.xch.binding;

/**
 *
 * Identifies a class that provides an identity generator that can be used to
 * build other objects that may be part of the namespace. This leads to a more
 * object-oriented approach to building composite objects in an isolated
 * namespace than a more functional approach might, especially if the
 * identities themselves must have some kind of algorithmic relationship,
 * rather than just substructure.
 *
 */
public interface IDSpace {
    /**
     * Access the identity generator associated with the current namespace.
     * @return the managed generator
     */
    IDGenerator generator();
}
