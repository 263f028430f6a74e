/*
 * Static helpers that turn a map of IAMProperty values into AWS credentials and use them to ask
 * the AWS Security Token Service for temporary credentials, then turn the answer back into the
 * same kind of map. issue picks one of three STS calls from the properties present: assume a role,
 * federate a user, or get a plain session token. Each call builds its own STS client from the
 * caller's key, secret and optional token, and converts the requested duration to seconds within a
 * 15 minute to 36 hour range. The returned map holds the new key, secret, token and a formatted
 * expiration, which expires reads back and use turns into credentials; mask strips everything but
 * the three credential entries.
 */
package com.bribelio.platform.aws;

import static com.bribelio.foundation.values.TX.normalize;
import static com.bribelio.platform.util.PlatformUtil.clampDuration;
import static com.bribelio.platform.util.PropertyUtil.put;
import static com.bribelio.platform.util.PropertyUtil.str;
import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.SECONDS;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.auth.policy.Policy;
import com.amazonaws.services.securitytoken.AWSSecurityTokenServiceClient;
import com.amazonaws.services.securitytoken.model.AssumeRoleRequest;
import com.amazonaws.services.securitytoken.model.AssumeRoleResult;
import com.amazonaws.services.securitytoken.model.Credentials;
import com.amazonaws.services.securitytoken.model.GetFederationTokenRequest;
import com.amazonaws.services.securitytoken.model.GetFederationTokenResult;
import com.amazonaws.services.securitytoken.model.GetSessionTokenRequest;
import com.amazonaws.services.securitytoken.model.GetSessionTokenResult;
import com.bribelio.foundation.values.TX;

import java.net.URI;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Core utilities for generating different session roles, sessions,
 * impersonations, and other AWS entity interaction.
 * 
 */
final public class IAMUtil {
  /** Assume another role. */
  @SuppressWarnings("deprecation")
  public static AssumeRoleResult assume(final Map<URI, String> material,
                                        final String role, final String ext,
                                        final String user,
                                        final long duration,
                                        final TimeUnit durationUnit,
                                        final Policy policy) {
    // A new STS client is built on every call, signed with the credentials held in material; creds
    // picks session credentials when a token is present.
    final AWSSecurityTokenServiceClient ts =
      new AWSSecurityTokenServiceClient(creds(material));
    // AssumeRole needs a session name, so a null user becomes "UNKNOWN"; json gives null for a
    // null policy, so no policy text is attached.
    final AssumeRoleRequest arq =
      new AssumeRoleRequest().withRoleArn(role)
        .withRoleSessionName(user == null ? "UNKNOWN" : user).
        withExternalId(ext).withDurationSeconds(clampAssumeDuration(duration, 
                                                                    durationUnit)).
        withPolicy(json(policy));
    return ts.assumeRole(arq);
  }
  /** Get expiration, if present. */
  public static Date expires(final Map<URI, String> portable) {
    // Returns null when the expires entry is absent or blank, and throws IllegalArgumentException
    // when it does not match the expiration pattern.
    return parseExpires(str(IAMProperty.EXPIRES, portable));
  }
  /** Federate an identity. */
  public static GetFederationTokenResult
    federate(final Map<URI, String> material, final String identity,
             final long duration, final TimeUnit durationUnit, 
             final Policy policy) {
    final AWSSecurityTokenServiceClient ts =
      new AWSSecurityTokenServiceClient(creds(material));
    final GetFederationTokenRequest trq = new GetFederationTokenRequest(
      identity).withDurationSeconds(clampFederatedDuration(duration, 
                                                           durationUnit)).
        withPolicy(json(policy));
    return ts.getFederationToken(trq);
  }
  /** Issue new credential. */
  public static HashMap<URI, String>
    issue(final Map<URI, String> material, final long duration, 
          final TimeUnit durationUnit, final Policy policy) {
    // The as-user value does two jobs: the session name when a role is assumed, or the identity to
    // federate when no role is given.
    final String fname = str(IAMProperty.AS_USER, material);
    final String rname = str(IAMProperty.AS_ROLE, material);
    final String external = str(IAMProperty.EXTERNAL, material);
    final Credentials issued;
    // A role takes precedence over a user: with both as-role and as-user set, the role is assumed
    // under session name as-user; with only as-user set, that identity is federated; with neither,
    // a plain session token is requested and any external ID is ignored.
    if ( rname != null ) {
      final AssumeRoleResult assumed = 
        assume(material, rname, external, fname, duration, durationUnit, 
               policy);
      issued = assumed.getCredentials();
    } else if ( fname != null ) {
      issued = federate(material, fname, duration, durationUnit, 
                        policy).getCredentials();
    } else {
      issued = session(material, duration, durationUnit).getCredentials();
    }
    // The result is a fresh map, not the caller's material, so properties such as as-role are not
    // carried over.
    return unpack(issued);
  }
  /**
   * Restrict the map to the credential properties (access key, secret and
   * token).
   */
  public static void mask(final HashMap<URI, String> issued) {
    // retainAll on the key set removes entries from the map itself, so the caller's map is changed
    // in place; for example, an issued map loses its expires entry and keeps only the key, secret
    // and token.
    issued.keySet().retainAll(CREDENTIALS_MASK);
  }
  /** Generate a new session. */
  public static GetSessionTokenResult session(final Map<URI, String> material,
                                              final long duration, 
                                              final TimeUnit durationUnit) {
    final AWSSecurityTokenServiceClient ts =
      new AWSSecurityTokenServiceClient(creds(material));
    final GetSessionTokenRequest gstrq =
      new GetSessionTokenRequest().withDurationSeconds(
        clampSessionDuration(duration, durationUnit));
    return ts.getSessionToken(gstrq);
  }
  /** Produce credentials for use. */
  public static AWSCredentials use(final Map<URI, String> portable) {
    return creds(portable);
  }
  /** Maximum allowed session duration. */
  private static final long SESSION_DURATION_MAX_MILLIS = 
    MILLISECONDS.convert(36, HOURS);
  /** Minimum allowed session duration. */
  private static final long SESSION_DURATION_MIN_MILLIS = 
    MILLISECONDS.convert(15, MINUTES);
  /** Property names allowed in credential maps. */
  private static final Set<URI> CREDENTIALS_MASK;
  static {
    // Holds the URI names of the access key, secret and token properties; it is wrapped as
    // unmodifiable because mask uses it as a shared filter.
    final Set<URI> cmtmp = new HashSet<URI>();
    cmtmp.add(TX.name(IAMProperty.ACCESS_KEY));
    cmtmp.add(TX.name(IAMProperty.SECRET));
    cmtmp.add(TX.name(IAMProperty.TOKEN));
    CREDENTIALS_MASK = Collections.unmodifiableSet(cmtmp);
  }
  /** @see #assume(Map, String, String, String, long, TimeUnit, Policy) */
  private static int clampAssumeDuration(final long duration, 
                                         final TimeUnit unit) {
    // Uses the same 15 minute to 36 hour bounds as the federation and session clamps.
    return clampSeconds(duration, unit, SESSION_DURATION_MIN_MILLIS, 
                        SESSION_DURATION_MAX_MILLIS);
  }
  /** @see #federate(Map, String, long, TimeUnit, Policy) */
  private static int clampFederatedDuration(final long duration, 
                                            final TimeUnit unit) {
    // Bounds match the assume and session clamps; changing one range does not change the others.
    return clampSeconds(duration, unit, SESSION_DURATION_MIN_MILLIS, 
                        SESSION_DURATION_MAX_MILLIS);
  }
  /** Convert and clamp to seconds. */
  private static int clampSeconds(final long duration, final TimeUnit unit, 
                                  final long minMs, final long maxMs) {
    // The duration is first converted to whole seconds and then bounded with limits given in
    // milliseconds; for example, 2 HOURS becomes 7200 seconds, which lies between the 900 second
    // and 129600 second limits, and the result is narrowed to int for the STS request.
    return (int) clampDuration(SECONDS.convert(duration, unit), SECONDS, 
                               minMs, maxMs);
  }
  /** @see #session(Map, long, TimeUnit) */
  private static int clampSessionDuration(final long duration, 
                                          final TimeUnit unit) {
    // Same bounds as the other two clamps, applied to GetSessionToken.
    return clampSeconds(duration, unit, SESSION_DURATION_MIN_MILLIS, 
                        SESSION_DURATION_MAX_MILLIS);
  }
  /** Create a new date format. */
  private static DateFormat createExpirationFormat() {
    // A new format is made on every call because SimpleDateFormat is not safe to share between
    // threads; the Z field writes and reads offsets such as -0400.
    return new SimpleDateFormat("yyyyMMdd'T'HH':'mm':'ssZ");
  }
  /** Create credentials from portable properties. */
  private static AWSCredentials creds(final Map<URI, String> material) {
    // A token marks the material as temporary credentials, which must be sent with the key and
    // secret or STS rejects them.
    final String token = str(IAMProperty.TOKEN, material);
    final AWSCredentials rval;
    if ( token == null ) {
      rval = new BasicAWSCredentials(str(IAMProperty.ACCESS_KEY, material), 
                                     str(IAMProperty.SECRET, material));
    } else {
      rval = new BasicSessionCredentials(str(IAMProperty.ACCESS_KEY, material), 
                                         str(IAMProperty.SECRET, material), 
                                         str(IAMProperty.TOKEN, material));
    }
    return rval;
  }
  /** Format an expiration time, or {@code null} if there is none. */
  private static String formatExpires(final Date time) {
    // A null expiration yields null, which makes unpack leave out the expires entry.
    if ( time == null ) {
      return null;
    }
    return createExpirationFormat().format(time);
  }
  /** Produce a normalized JSON string of the given policy. */
  private static String json(final Policy policy) {
    // A null policy stays null so that the STS request carries no policy at all.
    if ( policy == null ) {
      return null;
    }
    
    return normalize(policy.toJson());
  }
  /** Parse an expiration time, or {@code null} if the string is blank. */
  private static Date parseExpires(final String timestr) {
    // Blank or absent text normalizes to null and is treated as having no expiration rather than
    // as a parse error.
    final String ntimestr = normalize(timestr);
    if ( ntimestr == null ) {
      return null;
    }
  
    try {
      return createExpirationFormat().parse(ntimestr);
    } catch ( final ParseException px ) {
      // The checked ParseException is rethrown unchecked and keeps the original text in the
      // message.
      throw new IllegalArgumentException(
        "invalid expiration string '" + timestr + "'", px);
    }
  }
  /** Unpack credentials into a portable map. */
  private static HashMap<URI, String> unpack(final Credentials creds) {
    // Each field is normalized and added only when non-null, so the map may hold fewer than four
    // entries.
    final HashMap<URI, String> rval = new HashMap<URI, String>();
    final String key = normalize(creds.getAccessKeyId());
    final String secret = normalize(creds.getSecretAccessKey());
    final String token = normalize(creds.getSessionToken());
    final String expires = formatExpires(creds.getExpiration());
    
    if ( key != null ) {
      put(IAMProperty.ACCESS_KEY, key, rval);
    }
    if ( secret != null ) {
      put(IAMProperty.SECRET, secret, rval);
    }
    if ( token != null ) {
      put(IAMProperty.TOKEN, token, rval);
    }
    if ( expires != null ) {
      put(IAMProperty.EXPIRES, expires, rval);
    }
    return rval;
  }
  /** Never called. */
  private IAMUtil() {
    // Throwing here stops instances from being made even through reflection.
    throw new AssertionError("no instance allowed");
  }
}
