package com.bribelio.foundation.values;

import com.bribelio.foundation.digest.DigestSHA256;
import com.bribelio.foundation.interop.Named;
import com.bribelio.foundation.string.StringUtil;
import com.bribelio.foundation.urn.URN;
import com.bribelio.foundation.uuid.UUIDUtil;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.UUID;

/**
 * Value conversion methods, which include {@code null}-safe behavior.
 */
public class TX {

    /**
     * Return a string in lower case. This method is {@code null}-safe,
     * returning {@code null} for a {@code null} argument and a string for a
     * non-{@code null} argument.
     *
     * @param thing a possibly {@code null} string
     * @return the lower case string
     */
    public static String lower(final String thing) {
        return null == thing ? null : thing.toLowerCase();
    }

    /**
     * Normalize a string using {@link StringUtil#normalize(String)}.
     *
     * @param thing a possibly {@code null} string
     * @return the normalized string
     */
    public static String normalize(final String thing) {
        // This method adds no null check of its own; null handling is whatever
        // StringUtil.normalize does.
        return StringUtil.normalize(thing);
    }

    /**
     * Return a named object's name. This method is {@code null}-safe,
     * returning {@code null} for a {@code null} argument.
     *
     * @param thing a possibly {@code null} named thing
     * @return the possibly {@code null} name
     */
    public static URI name(final Named thing) {
        return null == thing ? null : thing.uniqueName();
    }

    /**
     * Return an object's name. This is similar to {@link #name(Named)} but
     * accepts any object, throwing {@link IllegalArgumentException} if it is
     * not {@code null} and does not implement {@link Named}.
     *
     * @param thing a possibly {@code null} named thing
     * @return the possibly {@code null} name
     */
    public static URI name(final Object thing) {

        // Overload choice is by static type. A variable typed as Named goes to name(Named);
        // anything else comes here and is checked at run time.
        if (null == thing) {
            return null;
        }
        if (thing instanceof Named) {
            return ((Named) thing).uniqueName();
        }
        throw new IllegalArgumentException("named object required");
    }

    /**
     * Return a normal form of an URI. This method is {@code null}-safe,
     * returning {@code null} for a {@code null} argument and an URI for a
     * non-{@code null} argument.
     *
     * @param thing a possibly {@code null} uri
     * @return the normalized URI
     * @see URI#normalize() {@link URI#normalize()}
     */
    public static URI normal(final URI thing) {
        // This removes "." segments and resolves ".." against earlier ones, so "a/./b/../c"
        // becomes "a/c". Opaque URIs are returned unchanged.
        return null == thing ? null : thing.normalize();
    }

    /**
     * Return an array of bytes as a hash. This method is {@code null}-safe,
     * returning {@code null} for a {@code null} argument and a hash for a
     * non-{@code null} argument.
     *
     * @param v a possibly {@code null} scalar array
     * @return the possibly {@code null} hash
     * @see DigestSHA256#DigestSHA256(byte[])
     * {@link DigestSHA256#DigestSHA256(byte[])}
     */
    public static DigestSHA256 sha256(final byte[] v) {
        return null == v ? null : new DigestSHA256(v);
    }

    /**
     * Return the unique name of a named object as a hash. This method is
     * {@code null}-safe, returning {@code null} for a {@code null} argument
     * and a hash for a non-{@code null} argument.
     *
     * @param v a possibly {@code null} named object
     * @return the possibly {@code null} hash
     */
    public static DigestSHA256 sha256(final Named v) {
        // Only the unique name is hashed, so two objects with equal names produce equal digests.
        return null == v ? null : new DigestSHA256(v.uniqueName());
    }

    /**
     * Return a string as a hash. This method is
     * {@code null}-safe, returning {@code null} for a {@code null} argument
     * and a hash for a non-{@code null} argument.
     *
     * @param v a possibly {@code null} string
     * @return the possibly {@code null} hash
     * @see DigestSHA256#DigestSHA256(String)
     * {@link DigestSHA256#DigestSHA256(String)}
     */
    public static DigestSHA256 sha256(final String v) {
        return null == v ? null : new DigestSHA256(v);
    }

    /**
     * Return an URI as a hash. This method is
     * {@code null}-safe, returning {@code null} for a {@code null} argument
     * and a hash for a non-{@code null} argument.
     *
     * @param v a possibly {@code null} URI
     * @return the possibly {@code null} hash
     * @see DigestSHA256#DigestSHA256(URI)
     * {@link DigestSHA256#DigestSHA256(URI)}
     */
    public static DigestSHA256 sha256(final URI v) {
        return null == v ? null : new DigestSHA256(v);
    }

    /**
     * Return the given value as a string. This method is {@code null}-safe,
     * returning {@code null} for a {@code null} argument and a string for a
     * non-{@code null} argument.
     *
     * @param thing a possibly {@code null} value
     * @return the value as a {@code null}-safe string
     */
    public static String string(final Object thing) {

        // The explicit null test keeps null as null; String.valueOf alone would turn it into the
        // four-character text "null".
        return null == thing
               ? null
               : String.valueOf(thing);
    }

    /**
     * Trim a string. This method is {@code null}-safe, returning {@code null}
     * for a {@code null} argument and a string for a non-{@code null}
     * argument.
     *
     * @param thing a possibly {@code null} string
     * @return the trimmed string
     */
    public static String trim(final String thing) {
        // trim() strips only characters up to U+0020 from each end. Other Unicode spaces such as
        // U+00A0 remain.
        return null == thing ? null : thing.trim();
    }

    /**
     * Return a string in upper case. This method is {@code null}-safe,
     * returning {@code null} for a {@code null} argument and a string for a
     * non-{@code null} argument.
     *
     * @param thing a possibly {@code null} string
     * @return the upper case string
     */
    public static String upper(final String thing) {
        // toUpperCase() uses the default locale, so results can differ between locales for the
        // same input.
        return null == thing ? null : thing.toUpperCase();
    }

    /**
     * Return a string as an URI. This method is {@code null}-safe, returning
     * {@code null} for a {@code null} argument and an URI for a non-{@code
     * null} argument.
     *
     * @param thing a possibly {@code null} string
     * @return the possibly {@code null} URI
     */
    public static URI uri(final String thing) {

        // The checked URISyntaxException becomes an unchecked IllegalArgumentException with a
        // fixed message. The input and the parse position are not included.
        try {
            return null == thing ? null : new URI(thing);

        } catch (final URISyntaxException exception) {
            throw new IllegalArgumentException("invalid URI syntax");
        }
    }

    /**
     * Return a UUID as as an URI. This method is {@code null}-safe, returning
     * {@code null} for a {@code null} argument and an object for a non-{@code
     * null} argument.
     *
     * @param v a possibly {@code null} UUID
     * @return the possibly {@code null} URI
     */
    public static URI uri(final UUID v) {
        return null == v ? null : UUIDUtil.toCanonicalURN(v).toURI();
    }

    /**
     * Return a UUID as as an URN. This method is {@code null}-safe, returning
     * {@code null} for a {@code null} argument and an object for a non-{@code
     * null} argument.
     *
     * @param v a possibly {@code null} UUID
     * @return the possibly {@code null} URN
     */
    public static URN urn(final UUID v) {
        return null == v ? null : UUIDUtil.toCanonicalURN(v);
    }

    /**
     * Return a named object's UUID, taken from its name via {@link
     * #name(Named)}.
     *
     * @param v a possibly {@code null} named object
     * @return the possibly {@code null} UUID
     */
    public static UUID uuid(final Named v) {
        // Null-safety carries through: a null object gives a null name, which uuid(URI) maps back
        // to null.
        return uuid(name(v));
    }

    /**
     * Return an URI as a UUID. The URI should be a UUID URN. This method is
     * {@code null}-safe, returning {@code null} for a {@code null} argument
     * and an object for a non-{@code null} argument.
     *
     * @param v a possibly {@code null} URI
     * @return the possibly {@code null} UUID
     */
    public static UUID uuid(final URI v) {
        return null == v ? null : UUIDUtil.fromURN(v);
    }

    /**
     * Return an URN as a UUID. The URN should be a UUID URN. This method is
     * {@code null}-safe, returning {@code null} for a {@code null} argument
     * and an object for a non-{@code null} argument.
     *
     * @param v a possibly {@code null} URN
     * @return the possibly {@code null} UUID
     */
    public static UUID uuid(final URN v) {
        return null == v ? null : UUIDUtil.fromURN(v);
    }
}
