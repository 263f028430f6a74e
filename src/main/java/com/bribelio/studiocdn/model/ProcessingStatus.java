package com.bribelio.studiocdn.model;

import com.bribelio.foundation.interop.Named;
import com.bribelio.foundation.values.TX;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The status during a given point in the processing of a video or asset on the
 * studio cdn broadcast platform.
 */
public enum ProcessingStatus
    implements Named {
  /**
   * Processing has successfully completed.
   */
  COMPLETE,

  /**
   * An error occured beyond our control, but accessibile to clients.
   */
  ERROR,

  /**
   * The mezzanine has been uploaded and is being both transcoded and
   * re-uploaded as a preview asset.
   */
  TRANSCODING,

  /**
   * The source or mezzanine upload is in progress.
   */
  UPLOADING,

  /**
   * The upload has completed but is being verified.
   */
  VERIFYING;

  /**
   * The lookup map of unique names to values.
   */
  private static final Map<URI, ProcessingStatus> LOOKUP
      = new ConcurrentHashMap<>();

  static {
    // Enum constants are constructed before later static initializers, so each uniqueName is
    // already set when this loop runs. The map is filled once, at class load.
    for (final ProcessingStatus v : values()) {
      // If two constants shared a name, the later one would replace the earlier here, and lookup
      // would never return the first.
      LOOKUP.put(TX.name(v), v);
    }
  }

  /**
   * Look up the value given by the unique name. If the parameter is
   * {@code null}, so is the returned value. If the parameter is not know as an
   * enumerated constant, then {@code null} is also returned.
   *
   * @param name the name of the instance to return
   * @return the corresponding instance
   */
  public static ProcessingStatus lookup(final URI name) {
    // ConcurrentHashMap rejects null keys
    return name == null ? null : LOOKUP.get(name);
  }

  /**
   * The unique name of this thing.
   */
  private final URI uniqueName;

  /**
   * Trivial no-arg constructor. The unique name is automatically set based on
   * familiar properties of the object.
   */
  ProcessingStatus() {
    // The name is derived from the constant's name, so TRANSCODING becomes
    // msi:processing-status:transcoding. Renaming a constant changes its unique name.
    uniqueName = TX.uri("msi:processing-status:" + name().toLowerCase());
  }

  /**
   * Trivial ctor that takes a unique name. Only useful for unique names that
   * do not match the name of the constant after the "msi:processing-status:"
   * naming structure. Most constants can and should use the no-arg default
   * ctor.
   *
   * @param name the unique name of this constant
   */
  ProcessingStatus(final URI name) {
    uniqueName = name;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public URI uniqueName() {
    return uniqueName;
  }
}
