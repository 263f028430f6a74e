package com.bribelio.foundation.values;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Collection and other object copy methods.
 */
public class CP {

    /**
     * Copy a given scalar array. This method is {@code null}-safe, returning
     * {@code null} for a {@code null} argument and a copy for a non-{@code
     * null} argument.
     *
     * @param v a possibly {@code null} scalar array
     * @return the possibly {@code null} scalar array copy
     */
    public static byte[] copy(final byte[] v) {
        // Arrays.copyOf with the source length gives an independent array of equal size; a
        // zero-length source yields a new zero-length array, not the same instance.
        return null == v ? null : Arrays.copyOf(v, v.length);
    }

    /**
     * Copy a given scalar array. This method is {@code null}-safe, returning
     * {@code null} for a {@code null} argument and a copy for a non-{@code
     * null} argument.
     *
     * @param v a possibly {@code null} scalar array
     * @return the possibly {@code null} scalar array copy
     */
    public static char[] copy(final char[] v) {
        return null == v ? null : Arrays.copyOf(v, v.length);
    }

    /**
     * Copy a list from a given collection. This will always be a copy, not the
     * original object. This method is {@code null}-safe, returning
     * {@code null} for a {@code null} argument and a copy for a non-{@code
     * null} argument.
     *
     * @param <X> the collection element type
     * @param v a possibly {@code null} collection
     * @return the possibly {@code null} list
     */
    public static <X> List<X>
    copy(final Collection<X> v) {
        // The result is always an ArrayList in the source's iteration order, even when the source
        // is a set. Overloads are chosen by static type, so a Set held in a Collection variable
        // lands here.
        return null == v ? null : new ArrayList<>(v);
    }

    /**
     * Copy a given date. This should be functionally the same as {@code
     * v.clone()}, but it is {@code null}-safe, returning {@code null} for a
     * {@code null} argument and a copy for a non-{@code null} argument.
     *
     * @param v a possibly {@code null} date
     * @return the possibly {@code null} date copy
     */
    public static Date copy(final Date v) {
        // Only the millisecond value is carried over, so a subclass such as java.sql.Timestamp
        // comes back as a plain Date without its extra precision.
        return null == v ? null : new Date(v.getTime());
    }

    /**
     * Copy a given enum set into a new instance, using {@link
     * EnumSet#copyOf(EnumSet)} to do the work. This should be functionally the
     * same as {@code v.clone()}, but it is {@code null}-safe, returning {@code
     * null} for a {@code null} argument and a copy for a non-{@code null}
     * argument.
     *
     * @param <X> the enum type implied by the parameter
     * @param v a possibly {@code null} enum set
     * @return the possibly {@code null} enum set
     * @see EnumSet#copyOf(EnumSet) {@link EnumSet#copyOf(EnumSet)}
     */
    public static <X extends Enum<X>> EnumSet<X>
    copy(final EnumSet<X> v) {
        // The EnumSet overload of copyOf takes the element type from the source, so an empty set
        // copies without error.
        return null == v ? null : EnumSet.copyOf(v);
    }

    /**
     * Copy a given scalar array. This method is {@code null}-safe, returning
     * {@code null} for a {@code null} argument and a copy for a non-{@code
     * null} argument.
     *
     * @param v a possibly {@code null} scalar array
     * @return the possibly {@code null} scalar array copy
     */
    public static int[] copy(final int[] v) {
        return null == v ? null : Arrays.copyOf(v, v.length);
    }

    /**
     * Copy a given scalar array. This method is {@code null}-safe, returning
     * {@code null} for a {@code null} argument and a copy for a non-{@code
     * null} argument.
     *
     * @param v a possibly {@code null} scalar array
     * @return the possibly {@code null} scalar array copy
     */
    public static long[] copy(final long[] v) {
        return null == v ? null : Arrays.copyOf(v, v.length);
    }

    /**
     * Copy a map from a given map. This will always be a copy, not the
     * original object. This method is {@code null}-safe, returning {@code
     * null} for a {@code null} argument and a copy for a non-{@code null}
     * argument.
     *
     * @param <KK> the key type
     * @param <VV> the value type
     * @param v a possibly {@code null} map
     * @return the possibly {@code null} map
     */
    public static <KK, VV> Map<KK, VV>
    copy(final Map<KK, VV> v) {
        // HashMap drops any ordering the source had and accepts null keys and values.
        return null == v ? v : new HashMap<>(v);
    }

    /**
     * Copy a set from a given set. This will always be a copy, not the
     * original object. This method is {@code null}-safe, returning
     * {@code null} for a {@code null} argument and a copy for a non-{@code
     * null} argument.
     *
     * @param <X> the collection element type
     * @param v a possibly {@code null} set
     * @return the possibly {@code null} set
     */
    public static <X> Set<X>
    copy(final Set<X> v) {
        // HashSet drops the source's ordering and comparator, so a sorted or linked set comes back
        // unordered.
        return null == v ? null : new HashSet<>(v);
    }

    /**
     * Copy an array from a given array. This will always be a copy, not the
     * original object. This method is {@code null}-safe, returning {@code
     * null} for a {@code null} argument and a copy for a non-{@code null}
     * argument.
     *
     * @param <X> the array element type
     * @param v a possibly {@code null} array
     * @return the possibly {@code null} array
     */
    public static <X> X[]
    copy(final X[] v) {
        // The copy keeps the runtime component type, so a String[] stays a String[]; the elements
        // themselves are shared, not copied.
        return null == v ? null : Arrays.copyOf(v, v.length);
    }

    /**
     * Return the given collection as a fixed list.
     *
     * <p>Actual implementation depends upon the size of the collection. For
     * {@code null} collections, this method returns {@code null}. For 0-size
     * collections, this method will defer to the empty list provided by the
     * Java API. Non-empty collections will be copied, wrapped and
     * unmodifiable.
     *
     * @param <X> the collection contents
     * @param v a possibly {@code null} collection
     * @return an immediate, fixed list of some kind
     */
    public static <X> List<X>
    fix(final Collection<X> v) {

        // The empty branch returns the shared immutable empty list without copying. The non-empty
        // branch copies first, so later changes to the source do not show through the unmodifiable
        // view.
        return null == v
               ? null
               : v.isEmpty()
                 ? Collections.emptyList()
                 : Collections.unmodifiableList(CP.copy(v));
    }

    /**
     * Return the given date as a fixed UNIX epoch long value. This is a
     * {@code null}-safe method, returning {@code null} for a {@code null}
     * argument and a non-null {@link Long} for a non-{@code null} argument.
     *
     * @param v a possibly {@code null} date
     * @return the resulting {@code epoch} time
     */
    public static Long fix(final Date v) {
        // Autoboxing the millisecond value gives an immutable snapshot; 0L is the epoch instant,
        // while null means no date.
        return null == v ? null : v.getTime();
    }

    /**
     * Return the given enum set as a {@code null}-safe, immediate, fixed
     * enumeration.
     *
     * @param <X> the enum type implied by the parameter
     * @param v a possibly {@code null} enum set
     * @return the resulting fixed enumeration
     */
    public static <X extends Enum<X>> Set<X>
    fix(final EnumSet<X> v) {
        // CP.copy resolves to the EnumSet overload here, so the wrapped copy keeps enum
        // declaration order.
        return null == v
               ? null
               : (v.isEmpty() ? Collections.emptySet()
                              : Collections.unmodifiableSet(CP.copy(v)));

    }

    /**
     * Return the given map as a fixed map. For {@code null} this method
     * returns {@code null}, for an empty map the empty map provided by the
     * Java API, and otherwise an unmodifiable copy.
     *
     * @param <KK> the key type
     * @param <VV> the value type
     * @param v a possibly {@code null} map
     * @return an immediate, fixed map of some kind
     */
    public static <KK, VV> Map<KK, VV>
    fix(final Map<KK, VV> v) {
        // Null passes through and empty maps share the immutable empty map. Any other map is
        // copied into a HashMap before wrapping.
        return null == v
               ? v
               : (v.isEmpty() ? Collections.emptyMap()
                              : Collections.unmodifiableMap(CP.copy(v)));
    }

    /**
     * Return the given set as a fixed set.
     *
     * <p>Actual implementation depends upon the size of the set. For
     * {@code null} sets, this method returns {@code null}. For 0-size sets,
     * this method will defer to the empty set provided by the Java API.
     * Non-empty sets will be copied, wrapped and unmodifiable.
     *
     * @param <X> the set contents
     * @param v a possibly {@code null} set
     * @return an immediate, fixed set of some kind
     */
    public static <X> Set<X>
    fix(final Set<X> v) {

        // CP.copy resolves to the Set overload, so the view wraps a HashSet and the source's
        // iteration order is not kept. An argument whose static type is EnumSet selects
        // fix(EnumSet) instead.
        return null == v
               ? null
               : v.isEmpty()
                 ? Collections.emptySet()
                 : Collections.unmodifiableSet(CP.copy(v));
    }

    /**
     * Return the given array as a fixed-size list.
     *
     * <p>Actual implementation depends upon the size of the array. For
     * {@code null} arrays, this method returns {@code null}. For 0-size
     * arrays, this method will defer to the empty list provided by the Java
     * API. Non-empty arrays will be copied and viewed as a fixed-size list.
     *
     * @param <X> the array contents
     * @param v a possibly {@code null} array
     * @return an immediate, fixed list of some kind
     */
    public static <X> List<X>
    fix(final X[] v) {

        // Arrays.asList over the copy is fixed-size but still allows set(); such writes change the
        // copy only, never the caller's array.
        return null == v
               ? null
               : (0 == v.length
                  ? Collections.emptyList()
                  : Arrays.asList(CP.copy(v)));
    }

    /**
     * Private constructor.
     */
    private CP() {
        super();
        // Throwing here also stops instances made through reflection; the class holds only static
        // methods.
        throw new AssertionError("no instance allowed");
    }
}
