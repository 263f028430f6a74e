package com.bribelio.foundation.digest;

import com.bribelio.foundation.crypto.Base64;
import com.bribelio.foundation.interop.Named;

import java.io.IOException;
import java.io.Serializable;
import java.net.URI;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A unique identifier based on a 32-byte SHA-256 digest, represented
 * internally by a byte array.
 * <ul>
 *     <li>The raw value is available through {@link #getId()} and
 *     {@link #value()}; base64 renditions through {@link #encoded()} and
 *     {@link #urlEncoded()}.</li>
 *     <li>The unique name is a URI of the form
 *     <code>msi:digest:sha256:&lt;base64&gt;</code>.</li>
 * </ul>
 * <p>
 *     Invalid input to a constructor fails fast with an
 *     {@link IllegalArgumentException}.
 * </p>
 * <p>
 * Instances are immutable and thread-safe.
 * </p>
 */
public final class DigestSHA256 implements Digest, Serializable, Named {

    /**
     * Only the 32-byte value array is serialized; its length is not re-checked on deserialization.
     */
    private static final long serialVersionUID = 1L;

// CONSTANTS

    private static final String URI_NS = "digest:sha256";

    private static final String URI_SCHEME = "msi";

    private static final int VALUE_LENGTH = 32;
    private static final Pattern SSP_REGEX;

    static {
        // Matches "digest:sha256:<rest>" ignoring case, with the encoded digest in group 1. The
        // rest is checked only by decode and the 32-byte length test.
        StringBuilder rebuf = new StringBuilder();
        rebuf.append(Pattern.quote(URI_NS));
        rebuf.append(Pattern.quote(":"));
        rebuf.append('(').append(".+").append(')');
        SSP_REGEX = Pattern.compile(rebuf.toString(),Pattern.CASE_INSENSITIVE);
    }

// IMPLEMENTATION

    /**
     * Convenience method to decode the passed string from base64 to a byte
     * array.
     *
     * @param encoded base64 rendition of a SHA-256 digest
     * @return a new array holding the digest value
     */
    private static byte[] decode( String encoded ) {
        if ( encoded == null ) { throw new IllegalArgumentException(
            "encoded represenation required" ); }
        // restore padding stripped from URI-friendly renditions
        switch ( encoded.length()%4 ) {
            case 2: encoded += "="; break;
            // A 32-byte value encodes to 44 characters ending in one '='. Stripping it leaves 43,
            // and 43 % 4 == 3, so one '=' restores it.
            case 3: encoded += "="; break;
            default: break;
        }
        try {
            // The URL-safe alphabet is chosen only when '-' or '_' appears. A URL-safe string
            // without them decodes the same under the standard alphabet.
            final int flag =
                ( encoded.contains("-") ||  encoded.contains("_") ) ?
                Base64.URL_SAFE :
                0;
            final byte[] rval = Base64.decode(encoded,flag);
            return rval;
        } catch ( IOException iox ) {
            throw new IllegalArgumentException("invalid encoded representation '"
                +encoded+"'",iox);
        }
    }

    /**
     * Convenience method to encode the passed byte array in base64 rendition.
     *
     * @param value byte array for which base64 encoding is required
     * @param forUri true if intended for URI friendly output
     * @return the base64 representation
     */
    private static String encode( byte[] value, boolean forUri ) {
        try {
            String enc = Base64.encodeBytes(value,forUri?Base64.URL_SAFE:0);
            // Padding is dropped so the text can sit in a URI. decode puts it back.
            if ( forUri ) { enc = enc.replaceAll("=+",""); }
            return enc;
        } catch ( Exception x ) {
            // Encoding an in-memory array is not expected to fail, so any exception surfaces as an
            // AssertionError.
            AssertionError ae = new AssertionError("unexpected error");
            ae.initCause(x);
            throw ae;
        }
    }

    /**
     * @param cid URI expected to be in the "msi:digest:sha256" namespace
     * @return the encoded digest part of the URI
     */
    private static String parse( URI cid ) {
        if ( cid == null ) { throw new IllegalArgumentException(); }
        // "msi:digest:sha256:..." has no "//" after the scheme, so it is opaque. Opaque URIs are
        // absolute, so getScheme below is never null.
        if ( !cid.isOpaque() ) {
            throw new IllegalArgumentException("opaque URI required");
        }
        if ( !cid.getScheme().equalsIgnoreCase(URI_SCHEME) ) {
            throw new IllegalArgumentException("wrong scheme");
        }
        final String ssp = cid.getSchemeSpecificPart();
        final Matcher m = SSP_REGEX.matcher(ssp);
        if ( !m.matches() ) { throw new IllegalArgumentException(
            "invalid syntax");
        }
        return m.group(1);
    }

// FIELDS

    private final byte[] value;

// DIGEST CONTRACT

    /**
     * Create a new identifier from the given byte value.
     *
     * @param value must represent a 32-byte SHA-256 hash value
     */
    public DigestSHA256( byte[] value ) {
        if ( value == null ) { throw new IllegalArgumentException(
            "value required"); }
        // The value is copied before the length check, so later changes to the caller's array
        // never reach this instance.
        this.value = Arrays.copyOf(value,value.length);
        if ( this.value.length != VALUE_LENGTH ) {
            throw new IllegalArgumentException("not a valid SHA-256 hash");
        }
    }

    /**
     * @param encoded base64 rendition of a 32-byte SHA-256 hash value
     */
    public DigestSHA256( String encoded ) {
        // Null or bad base64 fails in decode; a wrong length fails in the byte[] constructor.
        this( decode(encoded) );
    }

    /**
     * @param msiDigest must be a URI in the "msi:digest:sha256:" namespace
     */
    public DigestSHA256( URI msiDigest ) {
        // Scheme and namespace are checked before any decoding is tried.
        this( decode(parse(msiDigest)) );
    }

    public String encoded() { return encode(value,false); }

    public String urlEncoded() { return encode(value,true); }

    @Override
    public boolean equals( Object obj ) {
        boolean rval;
        if ( this == obj ) { rval = true; }
        else if ( obj instanceof DigestSHA256 ) {
            // Equality is by array content, matching hashCode below.
            rval = Arrays.equals(((DigestSHA256)obj).value,value);
        } else { rval = false; }
        return rval;
    }

    /**
     * Returns a copy so callers cannot change the internal value.
     */
    public byte[] getId() { return Arrays.copyOf(value,value.length); }

    @Override
    public int hashCode() { return Arrays.hashCode(value); }

    @Override
    public URI uniqueName() {
        StringBuilder ibuf = new StringBuilder();
        ibuf.append(URI_SCHEME).append(':');
        ibuf.append(URI_NS).append(':');
        // The URL-safe, unpadded form keeps the name a valid URI, and the URI constructor accepts
        // it back.
        ibuf.append(encode(value,true));
        String istr = ibuf.toString();
        return URI.create(istr);
    }

    @Override
    public String toString() { return "SHA-256: "+uniqueName(); }

    @Override
    public byte[] value() { return Arrays.copyOf(value,value.length); }
}
