package com.bribelio.platform.aws;

import com.bribelio.foundation.interop.Named;
import com.bribelio.foundation.values.TX;

import java.net.URI;

/**
 * {@link Named} properties understood by the {@link IAMUtil} class.<p/>
 * <strong>Note: Insert new definitions alphabetically.</strong>
 * 
 */
public enum IAMProperty implements Named {
  /**
   * {@code msi:prop:aws:iam:accesskey = YOUR_ACCESS_KEY_ID} is the AWS
   * {@code AccessKeyID} of an access credential.
   */
  ACCESS_KEY("accesskey"),
  /**
   * {@code msi:prop:aws:iam:as-role} is the ARN of an IAM role into which to
   * assume, typically used in conjunction with the
   * {@link IAMProperty#EXTERNAL} property.<p/>
   * <strong>Note: {@link IAMProperty#AS_USER} supplies the session name when
   * assuming the specified role.</strong>
   */
  AS_ROLE("as-role"),
  /**
   * {@code msi:prop:aws:iam:as-user} is the identity to federate, or the
   * session name to use when assuming an IAM role.
   */
  AS_USER("as-user"),
  /**
   * {@code msi:prop:aws:iam:expires = 20140717T07:00:42-0400} is the expiration
   * time for the credentials.
   */
  EXPIRES("expires"),
  /**
   * {@code msi:prop:aws:iam:external = EXAMPLE_EXTERNAL_ID} is an external ID
   * needed to assume a role.
   */
  EXTERNAL("external"),
  /**
   * {@code msi:prop:aws:iam:secret = YOUR_SECRET_ACCESS_KEY}
   * is the AWS {@code SecretKey} associated with {@link #ACCESS_KEY}.
   */
  SECRET("secret"),
  /**
   * {@code msi:prop:aws:iam:token = EXAMPLE_SESSION_TOKEN} is the AWS
   * {@code SessionToken} associated with {@link #ACCESS_KEY} and
   * {@link #SECRET}.
   */
  TOKEN("token");
/**
   * Create a new instance with the given discriminator name.
   * 
   * @param discrim
   *          name discriminator
   */
  private IAMProperty(final String discrim) {
    // The full name is the fixed prefix plus the discriminator, so "accesskey" gives
    // msi:prop:aws:iam:accesskey. Two constants with the same discriminator would share one name,
    // so discriminators must stay distinct.
    name = TX.uri("msi:prop:aws:iam:" + discrim);
  }
  /**
   * The unique name of the enumeration element.
   * 
   * @return enum unique name
   */
  public URI uniqueName() {
    // Returns the URI built once in the constructor. The same instance comes back on every call.
    return name;
  }
  /**
   * The unique name of the enumeration element.
   */
  private final URI name;
}
