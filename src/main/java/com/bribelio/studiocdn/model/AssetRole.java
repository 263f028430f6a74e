package com.bribelio.studiocdn.model;

import com.bribelio.foundation.interop.Named;
import com.bribelio.foundation.values.TX;

import java.net.URI;

/**
 * The role filled by an asset within studio cdn. These roles are independent of
 * any mediums tracked by the vanilla portal and repositories.
 */
public enum AssetRole implements Named {
  ORIGINAL("original"),
  MEZZANINE("mezzenine"),
  PREVIEW("preview"),
  DOWNLOAD("download");

  /**
   * The unique name of this thing.
   */
  private final URI name;

  /**
   * The path base of the properties.
   */
  private static final String BASE = "msi:role:scdn:asset:";

  /**
   * trivial ctor
   *
   * @param key the key to transform.
   */
  AssetRole(final String key) {
    // The unique name is BASE plus the key, so ORIGINAL yields msi:role:scdn:asset:original.
    // Editing BASE or a key changes the URI this constant reports.
    name = TX.uri(BASE + key);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public URI uniqueName() {
    return name;
  }
}
