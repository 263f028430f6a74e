package com.bribelio.foundation.equality;

/**
 * <p>
 * This class provides utility functions to handle equality and hash codes in a
 * consistent way.
 * </p>
 */
public final class EqualityUtil {

    /**
     * <p>
     * Null-safe equals function. If both {@code o1} and {@code o2} are null,
     * then return true (as they're the "same" object), otherwise invoke the
     * {@code o1.equals(o2)} method implementation.
     * </p>
     *
     * @param o1
     *     the first object instance (possibly null)
     * @param o2
     *     the second object instance (possibly null)
     * @return if both instances are null, return true, otherwise defer to the
     * equals() implementation from {@code o1}
     */
    public static boolean nullSafeEquals(final Object o1,
            final Object o2) {
        // The identity check covers both-null and same-reference cases; when only o1 is null,
        // short-circuiting returns false without calling equals. Only o1's equals is consulted,
        // never o2's.
        return (o1 == o2) || (o1 != null && o1.equals(o2));
    }

    /**
     * <p>
     * Null-safe hash defaults to returning zero if the object is null.
     * </p>
     *
     * @param o
     *     the instance (can be null)
     * @return return the hash code of the object, or zero if it is null
     */
    public static int nullSafeHash(final Object o) {
        return nullSafeHash(o, 0);
    }

    /**
     * <p>
     * Null-safe hash defaults to returning {@code nullHash} if the object is
     * null.
     * </p>
     *
     * @param o
     *     the instance (can be null)
     * @param nullHash
     *     the default hash code value
     * @return return the hash code of the object, or {@code nullHash} if it is
     * null
     */
    public static int nullSafeHash(final Object o,
            final int nullHash) {
        // For example, nullSafeHash(null, 17) returns 17.
        return (o == null) ? nullHash : o.hashCode();
    }

    /**
     * Private no-arg constructor to prohibit instantination of the utility
     * class.
     */
    private EqualityUtil() {
        // Throwing makes any reflective call to this constructor fail too, not just ordinary
        // construction.
        throw new AssertionError("no instance allowed");
    }

}
