/*
 * Splits a transfer length into equal-sized parts and serves as the Future for the whole transfer.
 * The constructor fixes the part size and count. Each part task then calls elect with its result
 * or error, and each call lowers the remaining count. The single call that returns true marks the
 * last part. The outcome is set separately through complete, complete(Throwable) or
 * completeWithPartError. get waits on the monitor until a result or an operation error has been
 * set. Cancellation is not supported.
 */
package com.bribelio.wormhole.s3.provider;

import com.bribelio.foundation.values.VF;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

final class TransferController
        implements Future<Object>, PartController, Partition {
	private final Object monitor = new Object();
	private final int numParts;
	/**
	 * The error for the whole operation; once set, get() throws it even if a result is also
	 * present.
	 */
	private Throwable opError = null;
	/**
	 * The error from the most recent failed part; each elect(Throwable) overwrites it.
	 */
	private Throwable partError = null;
	/**
	 * Results are appended in the order the parts finish, not in part-number order.
	 */
	private final ArrayList<Object> partResults;
	private final long partSize;
	private int remaining;
	private Object result = null;
	private final long transferLength;

	/**
	 * Create a new transfer controller.
	 *
	 * @param sourceLen
	 *            The length of the transfer source.
	 * @param minPartSize
	 *            The minimum allowed size for any part.
	 * @param maxParts
	 *            The maximum number of parts allowed.
	 * @param multiThreshold
	 *            The threshold above which the multi API will be used.
	 */
	public TransferController(final long sourceLen, final long minPartSize,
			final int maxParts, final long multiThreshold) {
		this.transferLength = VF.positive(sourceLen);
		final long partLen;
		final int numParts;
		// At or below the threshold the whole length is one part. With S3StoreProvider's threshold
		// of 3 × 5,242,880 = 15,728,640, a 10,000,000-byte source gives one part of 10,000,000.
		if (sourceLen <= multiThreshold) {
			partLen = sourceLen;
			numParts = 1;
		} else {
			// Round up so the part count never exceeds maxParts.
			partLen = Math.max(minPartSize,
					(sourceLen + maxParts - 1) / maxParts);
			// The count is a ceiling division. For example, 20,000,000 bytes with a 10,000-part
			// limit gives 2,000 per part, which is raised to 5,242,880. That yields 3 full parts
			// and a remainder of 4,271,360, so 4 parts in all.
			numParts = (int) (this.transferLength / partLen
					+ (this.transferLength % partLen == 0 ? 0 : 1));
		}
		this.partSize = partLen;
		this.numParts = numParts;
		this.remaining = numParts;
		this.partResults = new ArrayList<>(numParts);
	}

	@Override
	public final boolean cancel(final boolean mayInterruptIfRunning) {
		// Currently unsupported.
		return false;
	}

	@Override
	public final void complete(final Object res) {
		synchronized (this.monitor) {
			// get() and isDone() treat a null result as unfinished, so the result must be a real
			// object.
			this.result = VF.require(res);
			this.monitor.notifyAll();
		}
    }

    @Override
    public final void complete(final Throwable error)
    {
        synchronized (this.monitor) {
            this.opError = VF.require(error);
            this.monitor.notifyAll();
        }
    }

    @Override
    public final void completeWithPartError()
    {
        synchronized (this.monitor) {
            // Turns the recorded part failure into the operation's failure, so get() throws it.
            this.opError = this.partError;
            this.monitor.notifyAll();
        }
    }

    @Override
    public final <PRS> List<PRS> copyPartResults(final Class<PRS> elemType)
    {
        final ArrayList<PRS> rval = new ArrayList<>(this.numParts);
        synchronized (this.monitor) {
            for (final Object obj : this.partResults) {
                // Casting happens while the lock is held. An element of the wrong type throws
                // ClassCastException, and no list is returned.
                rval.add(elemType.cast(obj));
            }
        }
        return rval;
    }

    @Override
    public final boolean elect(final Object partResult)
    {
        synchronized (this.monitor) {
            this.partResults.add(partResult);
            // The pre-decrement returns true exactly once, when the count reaches zero. With 3
            // parts, the third elect returns true.
            return --this.remaining == 0;
        }
    }

    @Override
    public final boolean elect(final Throwable t)
    {
        synchronized (this.monitor) {
            this.partError = t;
            return --this.remaining == 0;
        }
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException
    {
        synchronized (this.monitor) {
            while (true) {
                // The error is checked before the result, so a failure wins if both were set.
                if (this.opError != null) {
                    throw new ExecutionException(this.opError);
                } else if (this.result != null) {
                    return this.result;
                } else {
                    this.monitor.wait();
                }
            }
        }
    }

    @Override
    public final Object get(final long timeout, final TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException
    {
        // The deadline is fixed before taking the lock, so time spent waiting for the monitor
        // counts against the timeout.
        final long deadline = System.currentTimeMillis()
                + TimeUnit.MILLISECONDS.convert(timeout, unit);
        synchronized (this.monitor) {
            while (true) {
                if (this.opError != null) {
                    throw new ExecutionException(this.opError);
                } else if (this.result != null) {
                    return this.result;
                } else {
                    final long now = System.currentTimeMillis();
                    if (now >= deadline) {
                        throw new TimeoutException();
                    }
                    // After each wake the loop re-checks both outcomes and recomputes the time
                    // left.
                    this.monitor.wait(deadline - now);
                }
            }
        }
    }

    @Override
    public final int getNumParts()
    {
        return this.numParts;
    }

    @Override
    public final long getPartSize()
    {
        return this.partSize;
    }

    @Override
    public final boolean isCancelled()
    {
        // Cancellation is currently unsupported.
        return false;
    }

    @Override
    public final boolean isDone()
    {
        synchronized (this.monitor) {
            return this.result != null || this.opError != null;
        }
    }

    @Override
    public final boolean isError()
    {
        synchronized (this.monitor) {
            // Reports true on a part failure even before any outcome is set, so isError() can be
            // true while isDone() is false.
            return this.partError != null || this.opError != null;
        }
    }

    @Override
    public final boolean isPartError()
    {
        synchronized (this.monitor) {
            return this.partError != null;
        }
    }
}
