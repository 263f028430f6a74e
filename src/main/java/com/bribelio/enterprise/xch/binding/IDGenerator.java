package com.bribelio.enterprise.xch.binding;

/**
 * An identity generator.
 */
public interface IDGenerator {
    /**
     * Produce an identifier that has not yet been assigned by the generating
     * object.
     * @return a new identity
     */
    String next();
}
