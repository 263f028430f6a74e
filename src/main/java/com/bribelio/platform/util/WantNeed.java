package com.bribelio.platform.util;

import com.bribelio.foundation.values.VF;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Caches a {@link Perishable} value. A single caller refreshes the value once it comes within the lead interval
 * of expiring; other callers wait only when the value has actually expired, up to the timeout.
 */
public final class WantNeed<T> {
	
    private static final Logger LOG = LoggerFactory.getLogger(WantNeed.class);

    // milliseconds since expiration; negative while still valid
    private static
    long age(long now, Perishable<?> c) {
    	// No cached value counts as infinitely old, so the first caller must update or wait.
    	return c == null ? Long.MAX_VALUE : now - c.expires();
    }

    private boolean busy = false;
    private Perishable<? extends T> current;
    private final long lead;
    private final Lock lock = new ReentrantLock();
    private final long timeout;
    private final Condition updated = lock.newCondition();
    private final Callable<? extends Perishable<? extends T>> updater;
    
    /**
     * Instantiates using {@link Perishable} source and timeout in same units.
     * 
     * @param updater Callable for updating the cached value
     * 
     * @param leadInterval Lead interval 
     * 
     * @param timeoutInterval Timeout interval 
     * 
     * @param unit Unit for both intervals.
     * 
     * @throws IllegalArgumentException If {@code updater} is {@code null} or any duration argument is non-positive
     */
    public
    WantNeed(Callable<? extends Perishable<? extends T>> updater, long leadInterval, long timeoutInterval, TimeUnit unit) {
    	this(updater, leadInterval, unit, timeoutInterval, unit);
    }
    
    /**
     * Instantiates using {@link Perishable} source.
     * 
     * @param updater Callable for updating the cached value
     * 
     * @param leadInterval Lead interval 
     * 
     * @param leadUnit Unit for lead interval
     * 
     * @param timeoutInterval Timeout interval 
     * 
     * @param timeoutUnit Unit for timeout interval.
     * 
     * @throws IllegalArgumentException If {@code updater} is {@code null} or any duration argument is non-positive
     */
    public
    WantNeed(Callable<? extends Perishable<? extends T>> updater, long leadInterval, TimeUnit leadUnit, long timeoutInterval, TimeUnit timeoutUnit) {
    	this.updater = VF.require(updater);
    	// lead is stored negated so that "want" reads age > lead. With a 5 s lead, a refresh is
    	// wanted from 5000 ms before expiry.
    	lead = -1L * TimeUnit.MILLISECONDS.convert(VF.positive(leadInterval), leadUnit);
    	timeout = TimeUnit.MILLISECONDS.convert(VF.positive(timeoutInterval), timeoutUnit);
    }
    
    /**
     * Insantiates using {@link Callable} and explicit duration.
     * 
     * @param updater {@link Callable} that returns next value
     * 
     * @param duration Duration cached value is dervied from
     * 
     * @param leadInterval Lead interval 
     * 
     * @param timeoutInterval Timeout interval 
     * 
     * @param unit Unit for all intervals.
     * 
     * @throws IllegalArgumentException If {@code updater} is {@code null} or any duration argument is non-positive
     */
    public
    WantNeed(Callable<? extends T> updater, long duration, long leadInterval, long timeoutInterval, TimeUnit unit) {
    	this(new FactoryAdapter<T>(updater, duration, unit), leadInterval, timeoutInterval, unit);
    }

    /**
     * Fetches
     * 
     * @return Cached value
     * 
     * @throws ExpiredException If cached value became {@link Perishable#expires() expired} prior to fetch.
     */
    public T
    get()
    throws ExpiredException {
    	// The deadline is fixed when the call starts and covers every wait in the loop.
    	return doGet(System.currentTimeMillis() + timeout);
    }

    /**
     * Updates cache and returns value.
     * 
     * @return Cached value
     * 
     * @throws ExpiredException If cached value expires with this update attempt
     */
    public T
    refresh()
    throws ExpiredException {
    	final long deadline = System.currentTimeMillis() + timeout;
    	
		boolean designated;
    	lock.lock();
    	try {
    		// Only one thread can hold busy. It is set under the lock and cleared in doUpdate.
    		designated = !busy;
    		if (designated) {
    			busy = true;
    		}
    	}
    	finally {
    		lock.unlock();
    	}
    	if (designated) {
    		// refresh updates regardless of age, but only when no other update is running.
    		doUpdate();
    	}
    	// A caller that was not designated just reads, waiting if the value has expired.
    	return doGet(deadline);
    }

    private T
    doGet(long deadline)
    throws ExpiredException {
    	T result = null;
    	// Set once this caller has run an update, so a failed update of a still-valid value is not retried.
    	boolean attempted = false;
    	
    	while(result == null) {
    		
    		final long now = System.currentTimeMillis();
    		final boolean timedout = now > deadline;
    		
    		boolean designated;
			lock.lock();
			try {
				final long age = age(now,current);
				// want means the value is inside the lead window; need means it has expired.
				final boolean want = (age>lead);
				final boolean need = (age>0);
				designated = want && !busy && (need || !attempted);
				if(need || designated) {
					// Past the deadline, a caller that would wait or update throws instead.
					if (timedout) {
						throw new ExpiredException(age);
					}
    				if (designated) {
    					busy = true;
    				}
    				else {
		    			try {
		    				// A wakeup from a signal, a timeout or a spurious return just reruns
		    				// the loop, which rechecks age and deadline.
		    				updated.await(deadline - now, TimeUnit.MILLISECONDS);
		    			}
		    			catch (InterruptedException e) {
		    				Thread.currentThread().interrupt();
		    				throw new ExpiredException(age);
		    			}
    				}
    			}
				else {
					// This is reached only when age is at most zero, so current is non-null here.
					result = current.v();					
				}
			}
			finally {
				lock.unlock();
			}
			// The update runs outside the lock, so readers of a still-valid value are not blocked.
			if (designated) {
				doUpdate();
				attempted = true;
			}
		}
    	return result;
    }
    
    private void
    doUpdate() {
    	try {
    		// Only the thread that set busy gets here. If the call fails, current keeps its old
    		// value and waiters keep waiting until their deadline.
    		current = updater.call();
    	}
    	catch (Throwable t) {
    		LOG.warn("update failed", t);
    	}
    	finally {
			// busy is always cleared and waiters woken, even when the updater throws, so a later
			// caller can retry.
			lock.lock();
			try {
				busy = false;
				updated.signalAll();
			}
			finally {
				lock.unlock();
			}
    	}
    }
    
    private static class FactoryAdapter<T>
    implements Callable<Perishable<? extends T>> {
    	
    	private final Callable<? extends T> delegate;
    	
    	private final long duration;
    	
    	public
    	FactoryAdapter(Callable<? extends T> delegate, long duration, TimeUnit unit) {
    		this.duration = TimeUnit.MILLISECONDS.convert(VF.positive(duration), unit);
    		this.delegate = VF.require(delegate);
    	}

		@Override
		public Perishable<? extends T>
		call()
		throws Exception {
			final T value = delegate.call();
			// The expiry counts from when the delegate returned, not from when it was called.
			final long expires = System.currentTimeMillis() + duration;
			return new Perishable<T>() {
				@Override
				public long
				expires() {
					return expires;
				}
				@Override
				public T
				v() {
					return value;
				}};
		}
    }
}
