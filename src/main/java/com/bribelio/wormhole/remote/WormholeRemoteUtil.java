package com.bribelio.wormhole.remote;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.entitysupport.EntityUtil;
import com.bribelio.foundation.equality.EqualityUtil;
import com.bribelio.foundation.values.TX;
import com.bribelio.wormhole.entity.Content;
import com.bribelio.wormhole.model.ContentKey;
import com.bribelio.wormhole.xch._201210.Content_201210;
import com.bribelio.wormhole.xch._201210.Correlation_201210;

import java.io.File;
import java.math.BigInteger;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * General helper methods for the Wormhole remote framework.
 */
public final class WormholeRemoteUtil {

    /**
     * Closes the given gateway and awaits confirmation by joining on all
     * outstanding tasks.
     * 
     * @param gw the gateway to close
     * 
     * @throws Exception on any error, including failure of any transfer
     */
    public static void closeAndAwaitCompletion(final Gateway gw)
      throws Exception {
        // The gateway is closed first and its tasks are then joined in the map's iteration order.
        // The first failing task ends the wait with ExecutionException.
        for (final Future<?> task : gw.close().values())
            task.get();
    }

    /**
     * Copies the {@link ContentKey} into the corresponding {@link Content}.
     * 
     * @param from the content key
     * 
     * @param to the content
     */
    public static void distriuteKey(
      final ContentKey from,
      final Content_201210 to) {
        // The length is widened from long to BigInteger, so extractKey returns the same value for
        // it.
        to.setLength(BigInteger.valueOf(from.length()));
        to.setSha256(from.digest());
    }
    
    /**
     * Extracts a {@link ContentKey} from the given {@link Content}.
     * 
     * @param content the content
     * 
     * @return the key
     */
    public static ContentKey extractKey(
      final Content_201210 content) {
        // Callers should check isCanExtractKey first, because a null length throws
        // NullPointerException. longValue keeps only the low 64 bits, so a length above
        // Long.MAX_VALUE comes out wrong.
        return new ContentKey(
          content.getLength().longValue(),
          content.getSha256());
    }
    
    /**
     * Attempts to find a {@link Content} instance which matches the given
     * {@link ContentKey}.
     * 
     * @param <T> identifies the type of the collection elements
     * 
     * @param ck the content key to match
     * 
     * @param contents the collection to search
     * 
     * @return a matching {@link Content}, or {@code null} if none matches.
     */
    public static <T extends Content_201210> T find(
      final ContentKey ck,
      final Collection<T> contents) {
        T rval = null;

        // The first match wins, so later duplicates are ignored. An empty collection gives null.
        for (final T c : contents) {
            if (matchesIdentity(ck, c)) {
                rval = c;
                break;
            }
        }

        return rval;
    }

    /**
     * Attempts to find a {@link Content} instance which wraps the given
     * {@link com.bribelio.enterprise.entity.Entity Entity}.
     * 
     * @param <T> identifies the type of the collection elements
     * 
     * @param content the Wormhole entity reference to match
     * 
     * @param contents the collection to search
     * 
     * @return a matching {@link Content}, or {@code null} if none matches.
     */
    public static <T extends Content_201210> T find(
      final EntityReference<Content> content,
      final Collection<T> contents) {
        T rval = null;

        // The first match wins. An empty collection gives null.
        for (final T c : contents) {
            if (matchesEntity(content, c)) {
                rval = c;
                break;
            }
        }

        return rval;
    }

    /**
     * Attempts to find a {@link Correlation_201210} instance which matches 
     * the given correlation value.
     * 
     * @param <T> identifies the type of the collection elements
     * 
     * @param corId the value to match
     * 
     * @param correlations the collection to search
     * 
     * @return a matching {@link Correlation_201210}, or {@code null} if none
     *     matches.
     */
    public static <T extends Correlation_201210> T find(
      final String corId,
      final Collection<T> correlations) {
        T rval = null;

        // The first match wins. An empty collection gives null.
        for (final T c : correlations) {
            if (matchesCorrelation(corId, c)) {
                rval = c;
                break;
            }
        }

        return rval;
    }

    /**
     * Determines whether it is possible to determine the {@link ContentKey}
     * for the given {@link Content}. This method is necessary because the 
     * {@link ContentKey}'s of the key have a primitive data type (long) but
     * the XCH model allows them to be {@code null}.
     * 
     * @param content the object to test
     * 
     * @return whether a key can be determined for the content
     */
    public static boolean isCanExtractKey(
      final Content_201210 content) {
        // Both parts are required because extractKey unboxes the length and uses the digest
        // directly.
        return content.getLength() != null
            && content.getSha256() != null;
    }

    /**
     * Tests whether the given {@link Correlation_201210} matches the given 
     * correlation value.
     * 
     * @param value the value of interest
     * 
     * @param cor the correlation to test
     * 
     * @return whether the correlation value matches
     */
    public static boolean matchesCorrelation(
      final String value,
      final Correlation_201210 cor) {
        // A null correlation never matches. A null value matches a correlation whose value is also
        // null.
        return cor != null
            && EqualityUtil.nullSafeEquals(cor.getValue(), value);
    }

    /**
     * Tests whether the given {@link Content} matches the {@link Content}
     * which embeds the given {@link com.bribelio.enterprise.entity.Entity
     * Entity}.
     * 
     * @param entity the Wormhole entity reference to match
     * 
     * @param c the Wormhole content to test
     * 
     * @return whether the content points to the same Wormhole entity
     */
    public static boolean matchesEntity(
      final EntityReference<Content> entity,
      final Content_201210 c) {
        // Null content never matches.
        return c != null
            && EntityUtil.entityEquals(c.getEntity(), entity);
    }
    
    /**
     * Tests whether the given {@link Content} matches the {@link ContentKey}.
     * 
     * @param ck the content key to match
     * 
     * @param c the Wormhole content to test
     * 
     * @return whether the content has same length and SHA-256 digest
     */
    public static boolean matchesIdentity(
      final ContentKey ck,
      final Content_201210 c) {
        // A null key or null content never matches. The length is checked for null before it is
        // unboxed. A null digest on both sides counts as equal.
        return ck != null && c != null
            && EqualityUtil.nullSafeEquals(ck.digest(), c.getSha256())
            && c.getLength() != null
            && ck.length() == c.getLength().longValue();
    }
    
    /**
     * Starts an outbound transfer for each non-fold destination on a freshly
     * opened gateway, waits for all transfers to finish and then terminates
     * the gateway.
     * 
     * @param destinations the contents to distribute
     * 
     * @param locals a map providing the location of local content for each
     *     outbound {@link Content}. The {@code key} of this map is the
     *     name of the entity of the {@link Content}.
     * 
     * @param wormhole the Wormhole instance providing the gateway provider
     * 
     * @param ph a progress handler. Note that for each fold content it is
     *     invoked with 0 bytes transferred and the total content length.
     * 
     * @throws InterruptedException on interrupt
     * 
     * @throws ExecutionException on error
     */
    public static void workAroundDistributionProblem(
      final Collection<Content_201210> destinations,
      final HashMap<URI, File> locals,
      final Wormhole wormhole,
      final ProgressHandler ph)
      throws InterruptedException, ExecutionException {

        final WormholeProvider whprov = wormhole.provider();
        final GatewayProvider gwp = whprov.openGateway();

        final SafeProgressHandler sph = new SafeProgressHandler(ph);
        
        /*
         * Outstanding outbound transfers.
         */
        final ArrayList<Future<EntityReference<Content>>> tasks
            = new ArrayList<>(destinations.size());

        try {
            for (final Content_201210 c : destinations) {
                
                // folds are reported to the progress handler, not transferred
                if (c.isFold()) {
                    // A fold is reported as 0 of its total bytes, so its length must be non-null
                    // here.
                    sph.transferred(
                      c.getEntity(),
                      0,
                      c.getLength().longValue());
                    continue;
                }
            
                // A missing entry gives null, and that null is passed to startTransfer as it is.
                final File local = locals.get(TX.name(c.getEntity()));

                tasks.add(
                  gwp.startTransfer(
                    GatewayProvider.TransferDirection.OUTBOUND,
                    c,
                    local,
                    sph));
            }
            
            // All transfers are started before any is awaited, so they run at the same time. The
            // first task that fails throws ExecutionException and the tasks after it are not
            // waited on.
            for (final Future<?> task : tasks)
                task.get();

        } finally {
            // Runs even when a transfer fails or the wait is interrupted, so the gateway is always
            // terminated once it has been opened. Transfers that are still running at that point
            // are not awaited.
            gwp.terminate();
        }
    }

    /**
     * Blocked default constructor ensures non-instantiability.
     */
    private WormholeRemoteUtil() {
        // Throws even when the constructor is called through reflection.
        throw new AssertionError("no instance allowed");
    }
}
