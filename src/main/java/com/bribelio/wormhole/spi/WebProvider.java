package com.bribelio.wormhole.spi;

/**
 * A connection provider for a system for storing details of URLs.
 */
public interface WebProvider {}
