package com.bribelio.wormhole.spi.util;

import com.bribelio.wormhole.model.TransferProgressHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A progress handler that wraps a delegate and swallows anything the
 * delegate throws. A null delegate is replaced by an ignoring handler.
 */
public final class SafeTransferProgressHandler implements TransferProgressHandler {
  private static final Logger LOG = LoggerFactory
      .getLogger(SafeTransferProgressHandler.class);
  private final TransferProgressHandler delegate;

  /**
   * A handler that is already wrapped is returned as is, so adapting twice never nests wrappers.
   */
  public static TransferProgressHandler adapt(TransferProgressHandler ph) {
    return ph instanceof SafeTransferProgressHandler ? ph : new SafeTransferProgressHandler(ph);
  }

  private SafeTransferProgressHandler(TransferProgressHandler delegateOrNull) {
    // Null becomes IGNORE so transferred never needs a null check.
    if (delegateOrNull == null) {
      this.delegate = TransferProgressHandler.IGNORE;
    } else {
      this.delegate = delegateOrNull;
    }
  }

  @Override
  public void transferred(long numBytes) {
    try {
      delegate.transferred(numBytes);
    } catch (Throwable t) {
      // Logging is guarded too, so nothing thrown here escapes to the transfer.
      try {
        LOG.warn("progress handler threw an exception", t);
      } catch (Throwable tt) {
        // a failure of the logging itself is swallowed as well
      }
    }
  }

}
