package com.bribelio.wormhole.spi;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.wormhole.entity.Content;

import java.net.URI;
import java.util.Map;

/**
 * A connection provider for a system for storing remote connection details.
 */
public interface RemoteProvider {

  /**
   * Both the settings passed in and the returned result are keyed by URI.
   */
  Map<URI, String> configure(Map<URI, String> setting,
      EntityReference<Content> remoteReference);
}
