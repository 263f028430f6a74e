package com.bribelio.foundation.string;

import java.util.Arrays;
import java.util.Iterator;

/**
 * A utility class to provided helpful static methods.
 *
 *
 */
public class StringUtil {

    /**
     * Join objects by character delimiter.
     *
     * <p> <em>This is a variant of
     * {@link #join(java.lang.CharSequence, java.lang.Iterable)}, but with a
     * character delimiter instead of a <code>CharSequence</code> delimiter.</em>
     *
     * @param <T> joined item type
     * @param delim delimiter
     * @param items items to be  joined
     * @return joined items
     */
    public static final <T> String join(
            final char delim,
            final Iterable<T> items) {
        return join(String.valueOf(delim), items);
    }

    /**
     * Join objects by character delimiter.
     *
     * <p> <em>This is a variant of
     * {@link #join(java.lang.CharSequence, java.lang.Iterable)}, but with a
     * character delimiter instead of a <code>CharSequence</code> delimiter.</em>
     *
     * @param <T> joined item type
     * @param delim delimiter
     * @param items items to be  joined
     * @return joined items
     */
    @SafeVarargs
    public static final <T> String join(
            final char delim,
            final T...items) {
        // Converting to String picks the CharSequence overload, so both delimiter forms join
        // alike.
        return join(String.valueOf(delim), items);
    }

    /**
     * Join object by <code>CharSequence</code> delimiter.
     *
     * <p> <em>Note: If the joined object is a <code>CharSequence</code>, its
     * <code>toString()</code> method will be called to get its string
     * representation.</em>
     *
     * @param <T> joined item type
     * @param delim delimiter
     * @param items items to be  joined
     * @return joined items
     */
    public static final <T> String join(
            final CharSequence delim,
            final Iterable<T> items) {
        // A null or empty source gives the empty string, never null.
        String rval = "";

        if (items != null) {
            final Iterator<T> i = items.iterator();
            if (i.hasNext()) {
                // The first item seeds the buffer so no delimiter leads. Each later item is
                // preceded by one: ',' with a, b, c gives "a,b,c".
                final StringBuilder rbuf =
                    new StringBuilder(i.next().toString());
                while (i.hasNext()) {
                    rbuf.append(delim).append(i.next());
                }
                rval = rbuf.toString();
            }
        }

        return rval;
    }

    /**
     * Join object by <code>CharSequence</code> delimiter.
     *
     * @param <T> joined item type
     * @param delim delimiter
     * @param items items to be  joined
     * @return joined items
     */
    @SafeVarargs
    public static final <T> String join(
            final CharSequence delim,
            final T...items) {
        // The array is wrapped as a list so the Iterable overload does all joining. An empty array
        // gives "".
        return join(delim, Arrays.asList(items));
    }

    /**
     * Normalize a string by trimming and then converting empty string to null.
     *
     * @param s
     *     to trim
     * @return
     *      trimmed <code>s</code>, or <code>null</code> if <code>s</code> is
     *      null or empty, or whitespace
     */
    public static String normalize(final String s) {
        String rval = s;

        if (rval != null) {
            // trim() strips only characters at or below U+0020, so other Unicode whitespace is
            // kept.
            rval = rval.trim();
            if (rval.length() == 0) {
                rval = null;
            }
        }

        return rval;
    }

    /**
     * Is string <code>null</code> or only whitespace?
     *
     * @param s
     *     to test
     * @return
     *     <code>true</code> if <code>s</code> is <code>null</code>, or contains
     *     only whitespace; <code>false</code> otherwise
     */
    public static boolean nullOrBlank(final String s) {
        final boolean rval;

        if (s == null) {
            rval = true;
        } else {
            // trim() has the same U+0020 limit as in normalize, so the result always matches
            // normalize(s) == null.
            rval = s.trim().length() == 0;
        }

        return rval;
    }

    /**
     * Is string <code>null</code> or empty?
     *
     * @param s
     *     to test
     * @return
     *     <code>true</code> if <code>s</code> is <code>null</code> or empty;
     *     <code>false</code> otherwise
     */
    public static boolean nullOrEmpty(final String s) {
        // Unlike nullOrBlank, a whitespace-only string such as " " counts as non-empty here.
        return s == null || s.length() == 0;
    }

    /**
     * Require string value after normalization.
     *
     * @param s
     *     string to normalize
     * @return
     *     normalized <code>s</code>
     * @throws IllegalArgumentException
     *     could not normalize to non-<code>null</code>
     */
    public static String requireNormalized(final String s) {
        return requireNormalized(s, null);
    }

    /**
     * Require named string value after normalization.
     *
     * @param s
     *     string to normalize
     * @param name
     *     logical name of string to normalize
     * @return
     *     normalized <code>s</code>
     * @throws IllegalArgumentException
     *     could not normalize to non-<code>null</code>
     */
    public static String requireNormalized(final String s, final String name) {
        final String rval = normalize(s);
        if (rval == null) {
            // The name, when given, is quoted at the front. "id" gives "'id' value required", and
            // null gives "value required".
            throw new IllegalArgumentException(
                    (name == null ?  "" : "'" + name + "' ") + "value required");
        }
        return rval;
    }

    /**
     * Prevent instantiation.
     */
    private StringUtil() {
        // Throwing here also stops instantiation through reflection, not just from outside the
        // class.
        throw new AssertionError("no instance allowed");
    }
}
