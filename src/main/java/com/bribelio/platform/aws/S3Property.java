package com.bribelio.platform.aws;

import com.bribelio.foundation.interop.Named;
import com.bribelio.foundation.values.TX;

import java.net.URI;

/**
 * {@link Named} properties understood by the {@link S3Util} class.<p/>
 * <strong>Note: Insert new definitions alphabetically.</strong>
 * 
 */
public enum S3Property
  implements Named {
  /** {@code msi:prop:s3:allow-delete = True}. */
  ALLOW_DELETE("allow-delete"),
  /** {@code msi:prop:s3:allow-get = True}. */
  ALLOW_GET("allow-get"),
  /** {@code msi:prop:s3:allow-list = True}. */
  ALLOW_LIST("allow-list"),
  /** {@code msi:prop:s3:allow-put = True}. */
  ALLOW_PUT("allow-put"),
  /** {@code msi:prop:s3:bucket = example-bucket}. */
  BUCKET("bucket"),
  /** {@code msi:prop:s3:encoding = gzip}. */
  CONTENT_ENCODING("encoding"),
  /** {@code msi:prop:s3:type = application/json}. */
  CONTENT_TYPE("type"),
  /** {@code msi:prop:s3:duration-seconds = 3600}. */
  DURATION_SECONDS("duration-seconds"),
  /** {@code msi:prop:s3:filename = report.csv}. */
  FILENAME("filename"),
  /** {@code msi:prop:s3:ipaddr = 203.0.113.130/255.255.255.0}. */
  IP_ADDR("ipaddr"),
  /** {@code msi:prop:s3:key = example-key}. */
  KEY("key"),
  /** {@code msi:prop:s3:keyprefix = example-}. */
  KEY_PREFIX("keyprefix");
  /**
   * Create a new instance with the given discriminator name.
   * 
   * @param discrim
   *          name discriminator
   */
  private S3Property(final String discrim) {
    // The full name is the fixed prefix plus the discriminator, so "duration-seconds" gives
    // msi:prop:s3:duration-seconds. Discriminators must stay distinct.
    name = TX.uri("msi:prop:s3:" + discrim);
  }
  /**
   * The unique name of the enumeration element.
   * 
   * @return enum unique name
   */
  public URI uniqueName() {
    // Returns the URI built once in the constructor, the same instance on every call.
    return name;
  }
  /**
   * The unique name of the enumeration element.
   */
  private final URI name;
}
