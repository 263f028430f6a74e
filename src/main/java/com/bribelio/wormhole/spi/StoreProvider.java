/*
 * Declares store operations that copy, delete, download and upload; each takes its locations and
 * settings as URI-keyed string maps, reports through a progress handler and returns a Future.
 */
package com.bribelio.wormhole.spi;

import com.bribelio.wormhole.model.TransferProgressHandler;

import java.io.File;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * A connection provider for a system for storing files and folders.
 */
public interface StoreProvider {

  Future<?> copy(Map<URI, String> source, Map<URI, String> target,
      Map<URI, String> setting, TransferProgressHandler progressHandler);

  Future<?> deleteGroup(Map<URI, String> group, Map<URI, String> setting,
      TransferProgressHandler progressHandler);

  Future<?> deleteOne(Map<URI, String> file, Map<URI, String> setting,
      TransferProgressHandler progressHandler);

  /**
   * Data moves from the remote source map into the local file; upload takes the opposite
   * direction.
   */
  Future<?> download(File localTarget, Map<URI, String> source,
      Map<URI, String> setting, TransferProgressHandler progressHandler);

  Future<?> upload(File localSource, Map<URI, String> target,
      Map<URI, String> setting, TransferProgressHandler progressHandler);

}
