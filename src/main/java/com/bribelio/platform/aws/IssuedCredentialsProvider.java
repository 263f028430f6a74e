package com.bribelio.platform.aws;

import static com.bribelio.foundation.values.VF.positive;
import static com.bribelio.foundation.values.VF.require;
import static com.bribelio.platform.aws.IAMUtil.expires;
import static com.bribelio.platform.aws.IAMUtil.issue;
import static com.bribelio.platform.aws.IAMUtil.use;
import static com.bribelio.platform.util.PlatformUtil.perishable;
import static java.util.concurrent.TimeUnit.SECONDS;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.policy.Policy;
import com.bribelio.platform.util.ExpiredException;
import com.bribelio.platform.util.MaterialKey;
import com.bribelio.platform.util.MaterialProvider;
import com.bribelio.platform.util.Perishable;
import com.bribelio.platform.util.WantNeed;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Provide temporary credentials constructed from a {@link MaterialProvider}.
 * 
 */
public final class IssuedCredentialsProvider
  implements AWSCredentialsProvider {
  /** Create a new instance. */
  IssuedCredentialsProvider(final MaterialKey key, 
                            final MaterialProvider materialProvider, 
                            final long duration, final TimeUnit durationUnit,
                            final Policy policy) {
    // Key, provider and unit must be non-null and the duration positive. The policy may be null.
    this.key = require(key);
    this.materialProvider = require(materialProvider);
    this.duration = positive(duration);
    this.durationUnit = require(durationUnit);
    this.policy = policy;
    // WantNeed is given the Updater together with the timing values 180 and 30 seconds.
    // Credentials are issued only when WantNeed calls the Updater.
    this.sync = new WantNeed<AWSCredentials>(new Updater(), 180, 30, SECONDS);
  }
  @Override
  public AWSCredentials getCredentials() {
    try {
      return sync.get();
    } catch ( final ExpiredException eex ) {
      // The cache's checked ExpiredException is rethrown unchecked because the
      // AWSCredentialsProvider methods declare no checked exceptions.
      throw new RuntimeException("expired credentials", eex);
    }
  }
  @Override
  public void refresh() {
    try {
      // Uses the same wrapping as getCredentials.
      sync.refresh();      
    } catch ( final ExpiredException eex ) {
      throw new RuntimeException("expired credentials", eex);
    }
  }
  /** Credential duration. */
  private final long duration;
  /** Credential duration unit. */
  private final TimeUnit durationUnit;
  /**
   * Updates credentials (a relatively expensive operation) if they require
   * updates.
   */
  private final WantNeed<AWSCredentials> sync;
  /** Material key. */
  private final MaterialKey key;
  /** Source of the raw material used to issue credentials. */
  private final MaterialProvider materialProvider;
  /** Optional policy to use when issuing credentials. */
  private final Policy policy;
  /**
   * Responsible for creating new {@link AWSCredentials} if the current one
   * is approaching or has expired.
   * 
   */
  private class Updater
    implements Callable<Perishable<AWSCredentials>> {
    @Override
    public Perishable<AWSCredentials> call() throws Exception {
      // Each update reads the current material for the key, so changed material is used at the
      // next issue.
      final Map<URI, String> material = 
        IssuedCredentialsProvider.this.materialProvider.get(key).v();
      final Map<URI, String> issued = issue(material, duration, durationUnit, 
                                            policy);
      // The expiry comes from the issued map's EXPIRES entry. The map must not be masked before
      // this point, because mask removes EXPIRES.
      return perishable(use(issued), expires(issued));
    }
  }
}
