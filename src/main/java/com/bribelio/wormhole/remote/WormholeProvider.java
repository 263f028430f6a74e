package com.bribelio.wormhole.remote;

/**
 * Called once for each gateway that Wormhole opens.
 */
public interface WormholeProvider
{

	/**
	 * Allows the wormhole system to start a gateway when {@code
	 * Wormhole#openIn(Session_201210, ProgressHandler)} or {@code
	 * Wormhole#openOut(Session_201210, ProgressHandler)} is invoked.
	 */

	GatewayProvider openGateway();
}
