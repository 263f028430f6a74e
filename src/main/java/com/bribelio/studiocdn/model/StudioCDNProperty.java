package com.bribelio.studiocdn.model;

import com.bribelio.foundation.interop.Named;
import com.bribelio.foundation.values.TX;

import java.net.URI;

/**
 * Public enumerated constant properties for StudioCDN.
 *
 * <p>These properties relate to processing relationships and therefore do not
 * exactly parallel the taxonomy of assets or items in the vanilla portal or the
 * ElastiCTrans/metadata models (higher level).</p>
 */
public enum StudioCDNProperty implements Named {
  /**
   * Proxy IP path.
   */
  CLI_PROXY_IP_PATH("cinfo:client-proxy-ip-path"),

  /**
   * The client referring domain or url.
   */
  CLI_REFERRER("cinfo:referrer"),

  /**
   * The client user agent string.
   */
  CLI_USER_AGENT("cinfo:user-agent"),

  /**
   * The HTTP content-type of the thing.
   */
  CONTENT_TYPE("content-type"),

  /**
   * The download filename of this thing.
   */
  DOWNLOAD_FILENAME("download-filename"),

  /**
   * A payload value that encapsulates all metadata for a download file that is
   * itself packaged.
   */
  DOWNLOAD_PAYLOAD("download-payload"),

  /**
   * The title of a media item. This is used to suggest filenames during
   * download, for example.
   */
  ITEM_TITLE("item-title"),

  /**
   * A reference to a mezzanine itself, for structuring lineage.
   */
  MEZZANINE("mezzanine"),

  /**
   * A reference to a preview... or one of them, anyway! We can and do make a
   * lot of different preview assets.
   */
  PREVIEW("preview"),

  /**
   * A single value that encapsulates every value for a preview.
   */
  PREVIEW_PAYLOAD("preview-payload");

  /**
   * The unique name of this thing.
   */
  private final URI name;

  /**
   * trivial ctor
   *
   * @param key the key to transform.
   */
  StudioCDNProperty(final String key) {
    // Every key gets the msi:prop:scdn: prefix, so CLI_REFERRER becomes
    // msi:prop:scdn:cinfo:referrer. The cinfo: keys stay inside this namespace. MEZZANINE and
    // PREVIEW cannot collide with the same-named AssetRole constants, because that enum's prefix
    // differs.
    name = TX.uri("msi:prop:scdn:" + key);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public URI uniqueName() {
    return name;
  }
}
