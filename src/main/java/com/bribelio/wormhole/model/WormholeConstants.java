/*
 * Non-instantiable constants holder; its private constructor throws AssertionError when invoked.
 */
package com.bribelio.wormhole.model;

public class WormholeConstants {

    private WormholeConstants() {
        throw new AssertionError("No instance");
    }

}
