/*
 * Hands out a new S3GatewayProvider, with its own pools and transfer managers, on every
 * openGateway call.
 */
package com.bribelio.wormhole.remote.s3.internal;

import com.bribelio.wormhole.remote.GatewayProvider;
import com.bribelio.wormhole.remote.WormholeProvider;

public final class S3WormholeProvider implements WormholeProvider {

    @Override
    public GatewayProvider openGateway() {
        return new S3GatewayProvider();
    }

}
