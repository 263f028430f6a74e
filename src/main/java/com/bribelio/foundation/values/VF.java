package com.bribelio.foundation.values;

import com.bribelio.foundation.string.StringUtil;

import java.io.File;
import java.net.URI;
import java.util.Collection;
import java.util.Map;

/**
 * Value validation methods.
 */
public class VF {

    /**
     * Verify that an URI is absolute, throwing {@link
     * IllegalArgumentException} if it is not {@code null} but not absolute.
     *
     * @param thing a possibly {@code null} URI
     * @return the uri if it is {@code null} or absolute
     */
    public static URI absolute(final URI thing) {
        // As with most checks in this class, null passes through unchanged; pair it with require
        // when a value is mandatory.
        if (null == thing) {
            return null;
        }
        if (!thing.isAbsolute()) {
            throw new IllegalArgumentException("absolute URI required");
        }
        return thing;
    }

    /**
     * Verify that a number is non-negative, throwing {@link
     * IllegalArgumentException} if it is not {@code null} but negative.
     *
     * @param thing a possibly {@code null} thing
     * @return the thing if it is {@code null} or non-negative
     */
    public static <X extends Number> X nonNegative(final X thing) {

        if (null == thing) {
            return null;
        }
        // The test uses doubleValue(), so fractional values keep their sign. Zero
        // passes here but fails positive().
        if (thing.doubleValue() < 0.0) {
            throw new IllegalArgumentException("non-negative number required");
        }
        return thing;
    }

    /**
     * Verify that a collection has no {@code null} elements, throwing {@link
     * IllegalArgumentException} if it is not {@code null} but contains a
     * {@code null} element.
     *
     * @param things a possibly {@code null} thing
     * @return the thing if it is {@code null} or free of {@code null} elements
     */
    public static <X> Collection<X>
    noNulls(final Collection<X> things) {

        if (null == things) {
            return things;
        }
        // Collections that reject nulls, such as a TreeSet in natural order or a ConcurrentHashMap
        // view, may throw NullPointerException from contains(null) instead of returning false.
        if (things.contains(null)) {
            throw new IllegalArgumentException("only non-null elements allowed");
        }
        return things;
    }

    /**
     * Verify that a map has no {@code null} keys or values, throwing {@link
     * IllegalArgumentException} if it is not {@code null} but contains a
     * {@code null} key or value.
     *
     * @param things a possibly {@code null} thing
     * @return the thing if it is {@code null} or free of {@code null} entries
     */
    public static <X, Y> Map<X, Y>
    noNulls(final Map<X, Y> things) {

        if (null == things) {
            return things;
        }
        // Keys are checked before values, so a map with both a null key and a null value reports
        // the key.
        if (things.keySet().contains(null)) {
            throw new IllegalArgumentException("only non-null keys allowed");
        }
        if (things.values().contains(null)) {
            throw new IllegalArgumentException("only non-null values allowed");
        }
        return things;
    }

    /**
     * Verify that a string is not blank, throwing {@link
     * IllegalArgumentException} if it is not {@code null} but blank.
     *
     * @param thing a possibly {@code null} string
     * @return the string if it is {@code null} or not blank
     */
    public static String
    notBlank(final String thing) {

        // Null is returned before the blank test, so the outcome for null never depends on
        // StringUtil.nullOrBlank.
        if (null == thing) {
            return thing;
        }
        if (StringUtil.nullOrBlank(thing)) {
            throw new IllegalArgumentException("non-empty string required");
        }
        return thing;
    }

    /**
     * Verify that an array is not empty, throwing {@link
     * IllegalArgumentException} if it is not {@code null} but empty.
     *
     * @param things a possibly {@code null} scalar array
     * @return the argument if it is {@code null} or not empty
     */
    public static byte[]
    notEmpty(final byte[] things) {

        if (null == things) {
            return null;
        }
        // Only a zero length is rejected; any array with at least one element passes, whatever its
        // contents.
        if (0 == things.length) {
            throw new IllegalArgumentException("a non-empty array is required");
        }
        return things;
    }

    /**
     * Verify that an array is not empty, throwing {@link
     * IllegalArgumentException} if it is not {@code null} but empty.
     *
     * @param things a possibly {@code null} scalar array
     * @return the argument if it is {@code null} or not empty
     */
    public static char[]
    notEmpty(final char[] things) {

        if (null == things) {
            return null;
        }
        if (0 == things.length) {
            throw new IllegalArgumentException("a non-empty array is required");
        }
        return things;
    }

    /**
     * Verify that an array is not empty, throwing {@link
     * IllegalArgumentException} if it is not {@code null} but empty.
     *
     * @param things a possibly {@code null} array
     * @return the argument if it is {@code null} or not empty
     */
    public static int[]
    notEmpty(final int[] things) {

        if (null == things) {
            return null;
        }
        if (0 == things.length) {
            throw new IllegalArgumentException("a non-empty array is required");
        }
        return things;
    }

    /**
     * Verify that an array is not empty, throwing {@link
     * IllegalArgumentException} if it is not {@code null} but empty.
     *
     * @param things a possibly {@code null} array
     * @return the thing if it is {@code null} or not empty
     */
    public static long[]
    notEmpty(final long[] things) {

        if (null == things) {
            return null;
        }
        if (0 == things.length) {
            throw new IllegalArgumentException("a non-empty array is required");
        }
        return things;
    }

    /**
     * Verify that a map is not empty, throwing {@link
     * IllegalArgumentException} if it is not {@code null} but empty.
     *
     * @param things a possibly {@code null} thing
     * @return the thing if it is {@code null} or not empty
     */
    public static <X, Y> Map<X, Y>
    notEmpty(final Map<X, Y> things) {

        if (null == things) {
            return null;
        }
        // Only emptiness is checked here; null keys or values are left to noNulls.
        if (things.isEmpty()) {
            throw new IllegalArgumentException("a non-empty map is required");
        }
        return things;
    }

    /**
     * Verify that a string is not empty, throwing {@link
     * IllegalArgumentException} if it is not {@code null} but empty.
     *
     * @param thing a possibly {@code null} string
     * @return the string if it is {@code null} or not empty
     */
    public static String
    notEmpty(final String thing) {

        // As in notBlank, null returns before StringUtil is consulted. A string of spaces passes
        // here but fails notBlank.
        if (null == thing) {
            return thing;
        }
        if (StringUtil.nullOrEmpty(thing)) {
            throw new IllegalArgumentException("non-empty string required");
        }
        return thing;
    }

    /**
     * Verify that a collection is not empty, throwing {@link
     * IllegalArgumentException} if it is not {@code null} but empty.
     *
     * @param things a possibly {@code null} thing
     * @return the thing if it is {@code null} or not empty
     */
    public static <X, Y extends Collection<X>>
    Y notEmpty(final Y things) {

        // The type parameter Y hands back the caller's own collection type, so a List argument
        // comes back as a List without a cast.
        if (null == things) {
            return null;
        }
        if (things.isEmpty()) {
            throw new IllegalArgumentException("a non-empty collection is required");
        }
        return things;
    }

    /**
     * Verify that an URI is opaque, throwing {@link
     * IllegalArgumentException} if it is not {@code null} but not opaque.
     *
     * @param thing a possibly {@code null} URI
     * @return the uri if it is {@code null} or opaque
     */
    public static URI opaque(final URI thing) {

        if (null == thing) {
            return thing;
        }
        if (!thing.isOpaque()) {
            throw new IllegalArgumentException("opaque URI required");
        }
        return thing;
    }

    /**
     * Verify that a number is positive, throwing {@link
     * IllegalArgumentException} if it is not {@code null} but not positive.
     *
     * @param thing a possibly {@code null} thing
     * @return the thing if it is {@code null} or positive
     */
    public static <X extends Number> X positive(final X thing) {

        if (null == thing) {
            return null;
        }
        // Zero is rejected; 1 is the smallest integral value that passes.
        if (thing.longValue() <= 0L) {
            throw new IllegalArgumentException("positive number required");
        }
        return thing;
    }

    /**
     * Require a non-{@code null} reference, throwing {@link
     * IllegalArgumentException} if it is {@code null}.
     *
     * @param thing a possibly {@code null} thing
     * @return the thing if it is not {@code null}
     */
    public static <X> X require(final X thing) {
        // Unlike the other checks, null is the failure case here.
        if (null == thing) {
            throw new IllegalArgumentException("non-null reference is required");
        }
        return thing;
    }

    /**
     * Require a non-{@code null} reference, throwing {@link
     * IllegalArgumentException} naming the given label if it is {@code null}.
     *
     * @param thing a possibly {@code null} thing
     * @param label the name of the thing used in the error message
     * @return the thing if it is not {@code null}
     */
    public static <X> X require(final X thing, final String label) {
        // The label is only concatenated into the message; a null label prints as the text null.
        if (null == thing) {
            throw new IllegalArgumentException(
                    "non-null reference to '" + label + "' is required");
        }
        return thing;
    }

    /**
     * Verify the length of an array, throwing {@link
     * IllegalArgumentException} if it is not {@code null} but the wrong size.
     *
     * @param things a possibly {@code null} array
     * @param n the length that things must be
     * @return the thing if it is {@code null} or of the given length
     */
    public static byte[] size(final byte[] things,
                              final int n) {

        if (null == things) {
            return null;
        }
        // The match is exact. An n of 0 accepts only empty arrays, and a negative n never matches.
        if (n != things.length) {
            throw new IllegalArgumentException("a non-empty array is required");
        }
        return things;
    }

    /**
     * Verify the length of an array, throwing {@link
     * IllegalArgumentException} if it is not {@code null} but the wrong size.
     *
     * @param things a possibly {@code null} array
     * @param n the length that things must be
     * @return the thing if it is {@code null} or of the given length
     */
    public static char[] size(final char[] things,
                              final int n) {

        if (null == things) {
            return null;
        }
        if (n != things.length) {
            throw new IllegalArgumentException("a non-empty array is required");
        }
        return things;
    }

    /**
     * Verify the length of an array, throwing {@link
     * IllegalArgumentException} if it is not {@code null} but the wrong size.
     *
     * @param things a possibly {@code null} thing
     * @param n the length that things must be
     * @return the thing if it is {@code null} or of the given length
     */
    public static int[] size(final int[] things,
                             final int n) {

        if (null == things) {
            return null;
        }
        if (n != things.length) {
            throw new IllegalArgumentException("a non-empty array is required");
        }
        return things;
    }

    /**
     * Verify the length of an array, throwing {@link
     * IllegalArgumentException} if it is not {@code null} but the wrong size.
     *
     * @param things a possibly {@code null} thing
     * @param n the length that things must be
     * @return the thing if it is {@code null} or of the given length
     */
    public static long[]
    size(final long[] things,
         final int n) {

        if (null == things) {
            return null;
        }
        if (n != things.length) {
            throw new IllegalArgumentException("a non-empty array is required");
        }
        return things;
    }

    /**
     * Verify the length of an array, throwing {@link
     * IllegalArgumentException} if it is not {@code null} but the wrong size.
     *
     * @param things a possibly {@code null} array
     * @param n the length that things must be
     * @return the thing if it is {@code null} or of the given length
     */
    public static <X> X[]
    size(final X[] things,
         final int n) {

        if (null == things) {
            return null;
        }
        // Only the length is checked; null elements are allowed.
        if (n != things.length) {
            throw new IllegalArgumentException("a non-empty array is required");
        }
        return things;
    }

    /**
     * Verify that a file exists and is a normal file, throwing {@link
     * IllegalArgumentException} if it is not {@code null} but not an existing
     * normal file.
     *
     * @param thing a possibly {@code null} file
     * @return the file if it is {@code null} or a normal file that exists
     */
    public static File
    file(final File thing) {

        if (null == thing) {
            return null;
        }
        // exists runs first, so a missing path fails with its own message rather than "file is
        // required". It returns the same non-null File, which allows the chained call.
        if (!VF.exists(thing).isFile()) {
            throw new IllegalArgumentException("file is required");
        }
        return thing;
    }

    /**
     * Verify that a file exists and is a directory, throwing {@link
     * IllegalArgumentException} if it is not {@code null} but not an existing
     * directory.
     *
     * @param thing a possibly {@code null} file
     * @return the file if it is {@code null} or a directory that exists
     */
    public static File
    dir(final File thing) {

        if (null == thing) {
            return null;
        }
        // As in file(), existence is tested before the directory check.
        if (!VF.exists(thing).isDirectory()) {
            throw new IllegalArgumentException("directory is required");
        }
        return thing;
    }

    /**
     * Verify that a file exists, throwing {@link IllegalArgumentException} if
     * it is not {@code null} but does not exist.
     *
     * @param thing a possibly {@code null} file
     * @return the file if it is {@code null} or exists
     */
    public static File
    exists(final File thing) {

        if (null == thing) {
            return null;
        }
        // A relative path is resolved against the process working directory.
        if (!thing.exists()) {
            throw new IllegalArgumentException("file or directory does not exist");
        }
        return thing;
    }

    /**
     * Verify that a file is readable, throwing {@link IllegalArgumentException}
     * if it is not {@code null} but cannot be read by the current process.
     *
     * @param thing a possibly {@code null} file
     * @return the file if it is {@code null} or readable by the current process
     */
    public static File
    readable(final File thing) {

        if (null == thing) {
            return null;
        }
        // canRead returns false for a missing path, so a missing file fails here without a
        // separate existence test.
        if (!thing.canRead()) {
            throw new IllegalArgumentException("file or directory does not exist");
        }
        return thing;
    }

    /**
     * Verify that a file is executable, throwing {@link
     * IllegalArgumentException} if it is not {@code null} but cannot be
     * executed by the current process.
     *
     * @param thing a possibly {@code null} file
     * @return the file if it is {@code null} or executable by the current process
     */
    public static File
    executable(final File thing) {

        if (null == thing) {
            return null;
        }
        // As with readable, a missing path also fails this check.
        if (!thing.canExecute()) {
            throw new IllegalArgumentException("file or directory does not exist");
        }
        return thing;
    }

    /**
     * Private constructor.
     */
    private VF() {
        super();
        // As in CP, the throw also blocks reflective instantiation.
        throw new AssertionError("No instance allowed");
    }
}
