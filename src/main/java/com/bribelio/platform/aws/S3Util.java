/*
 * Builds S3 artifacts from maps of S3Property values: presigned GET URLs, IAM policies, and
 * download and upload requests. location adds response header overrides only when a content type
 * or filename is given, and builds a Content-Disposition header that quotes the name directly when
 * it fits ISO-8859-1 and otherwise uses the RFC 5987 UTF-8 percent-encoded form. policy grants
 * listing on the bucket and delete, get or put on objects picked by key, key prefix or wildcard,
 * optionally limited to an IP range. The private helpers behind the header keep dots literal and
 * percent-escape every other byte.
 */
package com.bribelio.platform.aws;

import static com.amazonaws.HttpMethod.GET;
import static com.amazonaws.auth.policy.actions.S3Actions.DeleteObject;
import static com.amazonaws.auth.policy.actions.S3Actions.GetObject;
import static com.amazonaws.auth.policy.actions.S3Actions.ListObjects;
import static com.amazonaws.auth.policy.actions.S3Actions.PutObject;
import static com.bribelio.platform.util.PropertyUtil.bool;
import static com.bribelio.platform.util.PropertyUtil.intgr;
import static com.bribelio.platform.util.PropertyUtil.str;
import static java.lang.Math.ceil;
import static java.util.Arrays.asList;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;

import com.amazonaws.auth.policy.Action;
import com.amazonaws.auth.policy.Condition;
import com.amazonaws.auth.policy.Policy;
import com.amazonaws.auth.policy.Resource;
import com.amazonaws.auth.policy.Statement;
import com.amazonaws.auth.policy.conditions.IpAddressCondition;
import com.amazonaws.auth.policy.resources.S3BucketResource;
import com.amazonaws.auth.policy.resources.S3ObjectResource;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.ResponseHeaderOverrides;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Core utilities for generating raw S3 references and other ways to add
 * signed access to the service.
 * 
 */
final public class S3Util {
  /** Presigned URL work. */
  public static URI location(final Map<URI, String> specification, 
                             final AmazonS3 s3) {
    final String contentType = str(S3Property.CONTENT_TYPE, specification);
    final String filename = str(S3Property.FILENAME, specification);
    final ResponseHeaderOverrides ovr;
    
    // Overrides are created only when something needs overriding, so a plain request carries no
    // response headers.
    if ( contentType == null && filename == null ) {
      ovr = null;
    } else {
      ovr = new ResponseHeaderOverrides();
      
      if ( contentType != null ) {
        ovr.setContentType(contentType);
      }
      if ( filename != null ) {
        // Double quotes would end the quoted filename in the header, so each one becomes an
        // underscore.
        final String safe = filename.replace("\"", "_");
        ovr.setContentDisposition(generateDowloadDisposition(safe));
      }
    }
    final Integer durationS = intgr(S3Property.DURATION_SECONDS, 
                                    specification);
    final Date expires;
    // With no duration the expiration stays null and is left to the client; otherwise 3600 seconds
    // gives a URL valid 3600000 ms from now.
    if ( durationS == null ) {
      expires = null;
    } else {
      expires =
        new Date(System.currentTimeMillis() + 
                 MILLISECONDS.convert(durationS, SECONDS));
    }
    final GeneratePresignedUrlRequest gpurq =
      new GeneratePresignedUrlRequest(str(S3Property.BUCKET, specification), 
                                      str(S3Property.KEY, specification)).
        withExpiration(expires).
        withMethod(GET).withResponseHeaders(ovr);
    // The URL is signed with the credentials already set on the given client, and nothing is sent
    // to S3.
    final URL url = s3.generatePresignedUrl(gpurq);
    try {
      return url.toURI();      
    } catch ( final URISyntaxException e ) {
      throw new RuntimeException("invalid URI from URL '" + url + "'", e);
    }
  }
  /** Produce an S3 access policy. */
  public static Policy policy(final Map<URI, String> specification) {
    final Resource      resource;
    final Resource      objectResource;
    final String        bucket = str(S3Property.BUCKET, specification);
    
    // Without a bucket both the list and object statements apply to every resource, and any key or
    // prefix is ignored.
    if ( bucket == null ) {
      resource = new Resource("*");
      objectResource = new Resource("*");
    } else {
      resource = new S3BucketResource(bucket);
      
      final String okey = str(S3Property.KEY, specification);
      final String oprefix = str(S3Property.KEY_PREFIX, specification);
  
      // An exact key wins over a prefix; a prefix of example- grants access to objects matching
      // example-*.
      if ( okey != null ) {
        objectResource = new S3ObjectResource(bucket, okey);
      } else if ( oprefix != null ) {
        objectResource = new S3ObjectResource(bucket, oprefix + "*");
      } else {
        objectResource = new S3ObjectResource(bucket, "*");
      }
    }
    // The same condition list is shared by both statements, so an IP range limits listing and
    // object access alike.
    final List<Condition> conditions = new ArrayList<Condition>();
    final String ipaddr = str(S3Property.IP_ADDR, specification);
    if ( ipaddr != null ) {
      conditions.add(new IpAddressCondition(ipaddr));
    }
    
    final boolean allowList = bool(S3Property.ALLOW_LIST, specification);
    final boolean allowDelete = bool(S3Property.ALLOW_DELETE, specification);
    final boolean allowGet = bool(S3Property.ALLOW_GET, specification);
    final boolean allowPut = bool(S3Property.ALLOW_PUT, specification);

    final List<Statement> statements = new ArrayList<Statement>();
    // Listing is granted on the bucket resource, not on objects, so it gets its own statement.
    if ( allowList ) {
      final Statement st = new Statement(Statement.Effect.Allow).
        withActions(ListObjects).withResources(resource);
      st.setConditions(conditions);
      statements.add(st);
    }
    // Delete, get and put share one statement on the object resource, holding only the actions
    // whose flags are set.
    if ( allowDelete || allowGet || allowPut ) {
      final List<Action> actions = new ArrayList<Action>();
      if ( allowDelete ) {
        actions.addAll(asList(DeleteObject));
      }
      if ( allowGet ) {
        actions.addAll(asList(GetObject));
      }
      if ( allowPut ) {
        actions.addAll(asList(PutObject));
      }
      final Statement st = new Statement(Statement.Effect.Allow).
        withResources(objectResource);
      st.setConditions(conditions);
      st.setActions(actions);
      statements.add(st);
    }
    // With no allow flags set the policy has no statements.
    final Policy rval = new Policy();
    rval.setStatements(statements);
    return rval;
  }
  public static GetObjectRequest useForDownload(final Map<URI, String> 
                                                  portableCoordinates) {
    // Bucket and key are read from the same properties used by location and policy.
    return new GetObjectRequest(str(S3Property.BUCKET, portableCoordinates), 
                                str(S3Property.KEY, portableCoordinates));
  }
  public static PutObjectRequest useForUpload(final Map<URI, String> 
                                                portableCoordinates, 
                                                final File source, 
                                                final ObjectMetadata meta) {
    // Metadata is added after construction, so a null meta leaves the request without metadata.
    return new PutObjectRequest(str(S3Property.BUCKET, portableCoordinates), 
                                str(S3Property.KEY, portableCoordinates), 
                                source).withMetadata(meta);
  }
  public static PutObjectRequest useForUpload(final Map<URI, String> 
                                                portableCoordinates, 
                                                final InputStream source, 
                                                final ObjectMetadata meta) {
    // Here the metadata goes to the constructor, which is where S3 takes the length and type of
    // stream content.
    return new PutObjectRequest(str(S3Property.BUCKET, portableCoordinates), 
                                str(S3Property.KEY, portableCoordinates), 
                                source, meta);
  }
  /** ISO88591 character set. */
  private static final Charset ISO88591 = Charset.forName("ISO-8859-1");
  /** UTF-8 character set. */
  private static final Charset UTF8 = Charset.forName("UTF-8");
  /**
   * URL-encode a filename according to RFC 5987.
   * 
   * @param fn
   *          filename
   * @return encoded filename
   */
  private static CharSequence
    encodeFilename_RFC5987(final CharSequence fn, final CharsetEncoder encoder) {
    // Each encoded byte becomes three characters, so room is length times maxBytesPerChar times 3;
    // a ten-character name with UTF-8's 3.0 bytes per character reserves 90 characters.
    final CharBuffer obuf =
      CharBuffer.allocate((int) ceil(encoder.maxBytesPerChar() * fn.length() *
                                     3.0F));
    // start marks where the current dot-free segment begins; each dot closes a segment, which is
    // escaped before the dot is written literally.
    int start = 0;
    for ( int i = 0; i < fn.length(); i += 1 ) {
      final char c = fn.charAt(i);
      if ( c == '.' ) {
        percentEscape(fn, start, i, encoder, obuf);
        obuf.put('.');
        start = i + 1;
      }
    }
    // Escapes the part after the last dot, or the whole name if it has no dot; for example, ü.txt
    // becomes %C3%BC.%74%78%74.
    percentEscape(fn, start, fn.length(), encoder, obuf);
    // Flipping sets the limit to the written length so toString returns only the encoded text.
    obuf.flip();
    return obuf.toString();
  }
  /** Generate download disposition for {@code Content-Disposition} header. */
  private static String generateDowloadDisposition(final String filename) {
    final StringBuilder dbuf = new StringBuilder();
    // Names that fit ISO-8859-1 go in a plain quoted filename; any other name uses
    // filename*=UTF-8'' followed by the escaped form.
    if ( ISO88591.newEncoder().canEncode(filename) ) {
      dbuf.append("attachment; filename=").
        append('"').append(filename).append('"');
    } else {
      dbuf.append("attachment; filename*=").
        append(UTF8.name()).append("''").
        append(encodeFilename_RFC5987(filename, UTF8.newEncoder()));
    }
    return dbuf.toString();
  }
  /** Hex digits. */
  private static final char[] HEX_DIGITS =
    new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B',
                 'C', 'D', 'E', 'F' };
  /** Percent escape a portion of the given character sequence. */
  private static void
    percentEscape(final CharSequence source, final int from, final int to,
                  final CharsetEncoder enc, final CharBuffer dest) {
    // Only the from-to range of the source is encoded, so the dots between segments are never
    // escaped.
    final CharBuffer ibuf = CharBuffer.wrap(source, from, to);
    try {
      final ByteBuffer tbuf = enc.encode(ibuf);
      while ( tbuf.hasRemaining() ) {
        // Masking with 0xFF turns the signed byte into 0 to 255; the high and low four bits then
        // pick two hex digits, so byte 0xC3 gives %C3.
        final int v = tbuf.get() & 0xFF;
        dest.put('%');
        dest.put(HEX_DIGITS[v >>> 4]);
        dest.put(HEX_DIGITS[v & 0x0F]);
      }
    } catch ( CharacterCodingException e ) {
      // the segment cannot be encoded: put a single '_' character
      // in the destination for each of its source characters
      for ( int i = 0; i < to - from; i += 1 ) {
        dest.put('_');
      }
    }
  }
  /** Never called. */
  private S3Util() {
    // Throwing here stops instances from being made even through reflection.
    throw new AssertionError("no instance allowed");
  }
}
