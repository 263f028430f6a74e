package com.bribelio.enterprise.entity;

/**
 * Instances hold a reference to an object of {@code <T>} and support
 * manipulating it fluently.
 */
public interface Editor<T> {

    /**
     * Ends editing and returns the object this editor belongs to.
     *
     * @return the parent object
     */
    T end();

}
