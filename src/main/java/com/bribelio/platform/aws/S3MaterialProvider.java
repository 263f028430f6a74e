/*
 * Supplies material maps by reading one S3 object, unmarshalling it as an XML material map and
 * wrapping it in a StaticMaterialProvider that answers lookups by key. The fetched provider is
 * cached in a WantNeed, whose Fetcher reloads the object and stamps each copy with an expiry: the
 * source's own expiration, or 12 hours after the fetch when the source gives none. get passes each
 * key to the current cached provider, and an expired cache is logged and rethrown unchecked.
 */
package com.bribelio.platform.aws;

import static com.bribelio.foundation.values.TX.normalize;
import static com.bribelio.foundation.values.VF.require;
import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.slf4j.LoggerFactory.getLogger;

import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.S3Object;
import com.bribelio.platform.util.ExpiredException;
import com.bribelio.platform.util.MaterialKey;
import com.bribelio.platform.util.MaterialProvider;
import com.bribelio.platform.util.Perishable;
import com.bribelio.platform.util.StaticMaterialProvider;
import com.bribelio.platform.util.WantNeed;
import com.bribelio.platform.xch.bind201210.PlatformBinding_201210;
import com.bribelio.xch.platform.type.MaterialMap_201210_XO;

import java.io.IOException;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.xml.bind.JAXBException;

import org.slf4j.Logger;

/**
 * {@link MaterialProvider} backed by a S3 bootstrap.
 * 
 */
public class S3MaterialProvider
  implements MaterialProvider {
  /** Create a new instance. */
  public S3MaterialProvider(final AmazonS3 bootstrap, final String bucket,
                            final String okey) {
    // The bucket and key are normalized before the null check, so a blank value fails here rather
    // than on the first fetch.
    this.s3 = require(bootstrap);
    this.bucket = require(normalize(bucket));
    this.okey = require(normalize(okey));
    sync = new WantNeed<StaticMaterialProvider>(new Fetcher(), 900, 30, SECONDS);
  }
  @Override
  public Perishable<Map<URI, String>> get(final MaterialKey key) {
    try {
      // Every lookup goes through the cache, so S3 is read only when WantNeed calls Fetcher, not
      // on each get.
      return sync.get().get(key);
    } catch ( final ExpiredException eex ) {
      LOG.error("material is expired", eex);
      throw new RuntimeException("material is expired", eex);
    }
  }
  /** Fetch material from remote store into a static provider. */
  private final StaticMaterialProvider fetch()
    throws JAXBException, IOException {
    // Exceptions from the S3 call or unmarshalling propagate out of Fetcher.call to WantNeed.
    final GetObjectRequest gorq = new GetObjectRequest(this.bucket, this.okey);
    final S3Object s3obj = this.s3.getObject(gorq);
    try {
      final MaterialMap_201210_XO materialXch = (MaterialMap_201210_XO)
        PLAT_BIND.unmarshaller().unmarshal(s3obj.getObjectContent());
      return new StaticMaterialProvider(materialXch);
    } finally {
      // The content stream is closed in finally so the S3 connection is released even when
      // unmarshalling fails.
      s3obj.getObjectContent().close();
    }
  }
  /** Default validity of fetched material whose source has no expiration. */
  private static final long DEFAULT_VALID = 12;
  /** Default validity unit. */
  private static final TimeUnit DEFAULT_VALID_UNIT = HOURS;
  /** Logging. */
  private static final Logger LOG = 
    getLogger(S3MaterialProvider.class);
  /** Platform binding. */
  private static final PlatformBinding_201210 PLAT_BIND =
    PlatformBinding_201210.INSTANCE;
  /** Bucket. */
  private final String bucket;
  /** Object key. */
  private final String okey;
  /** Access to remote material. */
  private final AmazonS3 s3;
  /** Refreshes the fetched material (a relatively expensive operation). */
  private final WantNeed<StaticMaterialProvider> sync;
  /** {@link Callable} that fetches material from the remote service. */
  private final class Fetcher
    implements Callable<Perishable<StaticMaterialProvider>> {
    @Override
    public Perishable<StaticMaterialProvider> call() throws Exception {
      final StaticMaterialProvider v = fetch();
      final long expires;
      // With no source expiration the copy lasts 12 hours from now, 43200000 ms added to the
      // current time.
      if ( v.sourceExpires() == null ) {
        expires = System.currentTimeMillis() + 
          MILLISECONDS.convert(DEFAULT_VALID, DEFAULT_VALID_UNIT);
      } else {
        expires = v.sourceExpires().getTime();
      }
      // Both values are fixed at fetch time, so expires() stays the same for the life of this
      // copy.
      return new Perishable<StaticMaterialProvider>() {
        @Override
        public long expires() {
          return expires;
        }

        @Override
        public StaticMaterialProvider v() {
          return v;
        }
      };
    }
  }
}
