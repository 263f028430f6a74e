/*
 * Hashes and counts the bytes written through it, optionally forwarding them to a destination
 * channel first. Each write hashes only what the destination accepted. Close finalizes the digest
 * once and then closes the destination.
 */
package com.bribelio.foundation.crypto;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.security.MessageDigest;
import java.util.Arrays;

public final class DigestPushChannel implements WritableByteChannel {
  private final MessageDigest md;
  private final WritableByteChannel dest;
  private long length = 0;
  /**
   * Stays null while open; close sets it, which also marks the channel closed.
   */
  private byte[] value;

  public DigestPushChannel(MessageDigest md) {
    this(md, null);
  }

  public DigestPushChannel(MessageDigest md, WritableByteChannel dest) {
    assert md != null;
    this.md = md;
    this.dest = dest;
  }

  @Override
  public void close() throws IOException {
    // closing an already closed channel has no effect
    if (value != null) return;
    finish();
    if (dest != null) dest.close();
  }

  @Override
  public boolean isOpen() {
    return value == null;
  }

  public long length() {
    return length;
  }

  public byte[] value() {
    // Only call after close, since value is null until then.
    return Arrays.copyOf(value, value.length);
  }

  @Override
  public int write(ByteBuffer src) throws IOException {
    // The slice is taken before forwarding, so it starts at the old position. If 10 bytes remain
    // and dest accepts 4, only those 4 are hashed.
    final ByteBuffer slice = src.slice();
    final int rval;
    if (dest != null) rval = dest.write(src);
    else {
      rval = src.remaining();
      src.position(src.limit());
    }
    // digest only the bytes actually consumed
    slice.limit(rval);
    compute(slice);
    return rval;
  }

  private void compute(ByteBuffer slice) {
    length += slice.remaining();
    md.update(slice);
  }

  private void finish() {
    // digest() also resets md.
    final byte[] tmp = md.digest();
    value = Arrays.copyOf(tmp, tmp.length);
  }
}
