/*
 * Identifies an image by its byte length and SHA-256 digest, and converts that pair to and from an
 * 80-hex-digit code and a URI of the form msi:image:<code>. The code is 16 hex digits of length
 * followed by 64 of digest. Every constructor passes its input through decode into the (length,
 * digest) constructor. The static key and name helpers use the same decode and encode steps to
 * move between URIs and ContentKey.
 */
package com.bribelio.tesseract.entity;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.entitysupport.AbstractEntityReference;
import com.bribelio.foundation.digest.DigestSHA256;
import com.bribelio.foundation.interop.Named;
import com.bribelio.foundation.values.TX;
import com.bribelio.foundation.values.VF;
import com.bribelio.wormhole.model.ContentKey;

import java.io.Serializable;
import java.net.URI;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.codec.binary.Hex;

/**
 * <p>Implementation of an {@link EntityReference} referring to a separately
 * hosted immutable image of a specific length and with a specific checksum.
 * </p>
 */
public final class ImageReference
extends AbstractEntityReference<Image>
implements Image, Serializable {

	// TUNING

	private static final long serialVersionUID = 2537013543532801687L;

	// ACCESSORS

	/**
	 * Official empty image.
	 */
	public static final EntityReference<Image> EMPTY;
	public static final URI EMPTY_NAME;
	static {
		// Computed once at class load: the SHA-256 of zero bytes gives the zero-length EMPTY
		// reference, and a JVM without SHA-256 fails class initialisation.
		DigestSHA256 emptyDigest;
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			emptyDigest = new DigestSHA256(md.digest(new byte[0]));
		} catch (NoSuchAlgorithmException e) {
			throw new AssertionError(
				"unexpected error configuring SHA-256 image",
				e);
		}
		EMPTY = new ImageReference(0, emptyDigest);
		// EMPTY_NAME is derived from EMPTY, so EMPTY must be assigned first.
		EMPTY_NAME = TX.name(EMPTY);
	}

	public static ContentKey key(EntityReference<Image> entity) {
		// The entity's name must be an msi:image URI, or key(URI) throws IllegalArgumentException.
		return key(TX.name(entity));
	}

	public static ContentKey key(URI name) {
		return decode(name);
	}

	public static URI name(ContentKey key) {
		// Reverses key(URI): a key of length 255 yields msi:image:00000000000000ff followed by the
		// 64 lowercase digest digits.
		return encode(key.length(), key.digest());
	}

	// INTERNALS

	public static final String RE_CODE_SEQUENCE = "[a-fA-F0-9]{80}";

	private static final String KIND = "image";

	/**
	 * Group 1 is the hex length and group 2 the digest; CASE_INSENSITIVE also admits uppercase
	 * digits, as RE_CODE_SEQUENCE does.
	 */
	private static final Pattern SCAN_ENC = Pattern.compile(
			"([a-f0-9]{16})([a-f0-9]{64})",
			Pattern.CASE_INSENSITIVE);

	/**
	 * Matches the scheme-specific part image:<80 hex digits>, with the kind prefix also matched in
	 * any case.
	 */
	private static final Pattern SCAN_SSP = Pattern.compile(
			Pattern.quote(KIND) + Pattern.quote(":") + "([a-f0-9]{80})",
			Pattern.CASE_INSENSITIVE);

	/**
	 * Parse the supplied <code>encoded</code> privately.
	 */
	private static ContentKey decode(String encoded) {
		final Matcher m = SCAN_ENC.matcher(encoded);
		if (!m.matches()) throw new IllegalArgumentException();
		final long length;
		final DigestSHA256 digest;
		try {
			// Sixteen hex digits can exceed Long.MAX_VALUE, e.g. ffffffffffffffff, so parseLong
			// throws and the catch below turns it into IllegalArgumentException.
			length = Long.parseLong(m.group(1), 16); // 16=hex
			digest = new DigestSHA256(Hex.decodeHex(m.group(2).toCharArray()));
		} catch (Exception x) {
			throw new IllegalArgumentException("unrecognized encoding", x);
		}
		return new ContentKey(length, digest);
	}

	private static ContentKey decode(URI name) {
		// A URI without a scheme gives null here and is rejected with the message wrong scheme
		// 'null'.
		if (!"msi".equalsIgnoreCase(name.getScheme())) {
			throw new IllegalArgumentException(
					"wrong scheme '" + name.getScheme() + "'");
		}
		final Matcher m = SCAN_SSP.matcher(name.getSchemeSpecificPart());
		if (!m.matches()) throw new IllegalArgumentException();
		return decode(m.group(1));
	}

	private static URI encode(long length, DigestSHA256 digest) {
		StringBuilder sspbuf = new StringBuilder(KIND).append(':');
		encode(length, digest, sspbuf);
		try {
			// The part holds only letters, hex digits and a colon, so a URISyntaxException is not
			// expected and any exception becomes an AssertionError.
			return new URI("msi", sspbuf.toString(), null);
		} catch (Exception x) {
			throw new AssertionError("assumption invalid", x);
		}
	}

	private static void encode(
			long length,
			DigestSHA256 digest,
			StringBuilder accum) {
		// 16 digits is enough for 16 EB
		accum.append(String.format("%016x", length));
		// %016x zero-pads, so length 255 becomes 00000000000000ff; true selects lowercase, so
		// output is lowercase even when parsed input was uppercase.
		accum.append(Hex.encodeHex(digest.value(), true));
	}

	private final long length;
	private final DigestSHA256 digest;

	public ImageReference(ContentKey key) {
		this(key.length(), key.digest());
	}

	/**
	 * Every other constructor ends here, so VF.nonNegative and VF.require apply to all of them.
	 */
	public ImageReference(long length, DigestSHA256 digest) {
		this.length = VF.nonNegative(length);
		this.digest = VF.require(digest);
	}

	public ImageReference(Named named) {
		this(TX.name(named));
	}

	/**
	 * Accepts only the bare 80-digit code, such as code() returns, not the full msi URI text.
	 */
	public ImageReference(String encoded) {
		this(decode(encoded));
	}

	public ImageReference(URI name) {
		this(decode(name));
	}

	/**
	 * Returns the 80 digits that name() places after msi:image:.
	 */
	public String code() {
		final StringBuilder rbuf = new StringBuilder();
		encode(this.length, this.digest, rbuf);
		return rbuf.toString();
	}

	@Override
	public String toString() {
		// Gives the full URI in quotes, then the raw length and the digest's own string form in
		// parentheses.
		return new StringBuilder()
		.append(KIND).append(" '").append(encode(this.length, this.digest))
		.append("'")
		.append(" (").append(this.length)
		.append(",").append(this.digest)
		.append(" )")
		.toString();
	}

	/**
	 * Rebuilt from the two fields on every call rather than cached.
	 */
	@Override
	protected URI name() {
		return encode(this.length, this.digest);
	}
}
