package com.bribelio.platform.util;

import com.bribelio.enterprise.xch.binding.UtilityBinding_20120201;
import com.bribelio.platform.xch.bind201210.PlatformBinding_201210;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * General-purpose UTILITY functions for the Platform domain.
 * 
 */
public final class PlatformUtil {

	/**
	 * Clamps value to a given range.
	 * 
	 * @param value Current value
	 * 
	 * @param min Minimum value
	 * 
	 * @param max Maximum value
	 * 
	 * @return If value is less than minimum, minimum is returned. If value is greater than maximum, maximum is returned. Otherwise,
	 * value is returned.
	 * 
	 * @throws IllegalArgumentException If minimum greater than maximum
	 */
	public static long
	clamp( final long value, final long min, final long max ) {
		// Equal bounds are allowed, and the result is then always that bound.
		if ( max < min ) {
			throw new IllegalArgumentException( "max is less than min" );
		}
		// For example, clamp(5, 0, 3) is 3, clamp(-1, 0, 3) is 0 and clamp(2, 0, 3) is 2.
		return Math.max(min,Math.min(max, value));
	}

	/**
	 * Clamps a duration to a given range.
	 * 
	 * @param duration Duration
	 * 
	 * @param durationUnit Time units in which both duration and result are expressed
	 * 
	 * @param minMs Minimum duration in milliseconds
	 * 
	 * @param maxMs Maximum duration in milliseconds
	 * 
	 * @return If duration is less than minimum, minimum is returned. If duration is greater than maximum, maximum is returned.
	 * Otherwise, duration is returned. Calculations are performed in milliseconds. However the result is converted back into the 
	 * input timeunite before being returned.
	 * 
	 * @throws IllegalArgumentException If maximum is less than minimum
	 */
	public static long
	clampDuration( long duration, final TimeUnit durationUnit, final long minMs, final long maxMs ) {	
		// TimeUnit.convert saturates at Long.MIN_VALUE or Long.MAX_VALUE instead of overflowing.
		final long durationMs = TimeUnit.MILLISECONDS.convert( duration, durationUnit );	
		final long clampedDurationMs = clamp( durationMs, minMs, maxMs );
		// Converting through milliseconds truncates finer units. clampDuration(1500, MICROSECONDS,
		// 0, 10) returns 1000, and 90 SECONDS with a maximum of 60000 ms returns 60.
		return durationUnit.convert( clampedDurationMs, TimeUnit.MILLISECONDS );
	}
	
	/**
	 * Constructs a {@link Perishable} value.
	 * 
	 * @param value Encapsulated value.
	 * 
	 * @param expires Expiration date. If {@code null} is supplied will be interpreted as {@link Perishable#INDEFINITE}
	 * 
	 * @return {@link Perishable} instance.
	 * 
	 * @param <T> Type of encapsulated value
	 */
	public static <T> Perishable<T>
	perishable(T value, Date expires) {
		final T myValue = value;
		// getTime is read once here, so later changes to the Date do not move the expiry.
		final long expiry = perishableExpires(expires);
		return new Perishable<T>() {

			@Override
			public long
			expires() {
				return expiry;
			}

			@Override
			public T
			v() {
				return myValue;
			}
		};
	}

	/**
	 * Utility function to calculate how to represent a date/expiration pair for use by a {@link Perishable} as duration since 
	 * the standard epoch as of time of specification of expiration date.
	 * 
	 * @param expires {@link Date} expiration. If {@code null} is supplied will be interpreted as {@link Perishable#INDEFINITE}
	 * 
	 * @return Epoch time in milliseconds.
	 */
	public static long
	perishableExpires(Date expires) {
		// A null date means the value never expires. This matches Perishable.INDEFINITE.
		return expires == null ? Long.MAX_VALUE : expires.getTime();
	}

	// no instances
    private
    PlatformUtil() {
        // Throwing also blocks instantiation through reflection.
        throw new AssertionError("no instance allowed");
    }
	
	// bindings
	private static final PlatformBinding_201210 PLAT_BIND = PlatformBinding_201210.INSTANCE;
	
	private static final UtilityBinding_20120201 UTIL_BIND = UtilityBinding_20120201.INSTANCE;
}
