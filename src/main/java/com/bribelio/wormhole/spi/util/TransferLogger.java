/*
 * Logs transfer progress at info level by adding each reported byte delta to a running total kept
 * across calls, and prints the target size beside that total when one was given.
 */
package com.bribelio.wormhole.spi.util;

import com.bribelio.foundation.values.VF;
import com.bribelio.wormhole.model.TransferProgressHandler;

import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A helpful progress handler that logs progress to the system logger.
 */
public final class TransferLogger implements TransferProgressHandler {
  private static final Logger LOG = LoggerFactory
      .getLogger(TransferLogger.class);
  private final AtomicLong progress = new AtomicLong();
  /**
   * Null when built without a target, which selects the shorter log line.
   */
  private final Long target;
  private final String token;

  public TransferLogger(final String token) {
    this.token = token;
    this.target = null;
  }

  public TransferLogger(String token, long target) {
    this.token = token;
    this.target = VF.nonNegative(target);
  }

  @Override
  public void transferred(long numBytes) {
    // Zero deltas are skipped, so they neither log nor change the total; calls of 100 then 50 log
    // p=100 then p=150.
    if (numBytes != 0) {
      final String label = token == null ? "XF" : token;
      if (target != null) {
        LOG.info("{}: d={}  p={}  t={}", label, numBytes,
            progress.addAndGet(numBytes), target);
      } else {
        LOG.info("{}: d={}  p={}", label, numBytes,
            progress.addAndGet(numBytes));
      }
    }
  }

}
