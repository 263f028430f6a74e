package com.bribelio.wormhole.spi;

/**
 * Marker interface for a connection provider for a system for storing
 * configuration entities.
 */
public interface ConfigurationProvider {}
