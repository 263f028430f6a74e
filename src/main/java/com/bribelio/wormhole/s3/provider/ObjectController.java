/*
 * Tracks a count of outstanding work items and acts as a result-less Future that finishes once
 * they are all done. Callers raise the count with more(), each item lowers it through one of the
 * completeOne() calls, and noMore() declares that no further items will be added. get() waits on
 * the monitor until noMore has been called and the count is back to zero, then throws the first
 * recorded error or returns a placeholder object. Every field is read and written only while
 * holding monitor. Cancellation is not supported.
 */
package com.bribelio.wormhole.s3.provider;

import com.bribelio.foundation.values.VF;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ObjectController implements ItemController, Future<Object>
{
    /**
     * Holds the first failure passed to completeOne(Throwable); later failures are dropped, so
     * get() reports only the earliest one.
     */
    private Throwable error = null;
    private final Object monitor = new Object();
    private boolean noMore = false;
    /**
     * Outstanding item count; reaching zero alone does not finish the Future, e.g. more(2) then
     * two completeOne() calls leave get() waiting until noMore() is called.
     */
    private int toDo = 0;

    @Override
    public boolean cancel(boolean mayInterruptIfRunning)
    {
        return false;
    }

    @Override
    public void completeOne()
    {
        synchronized (monitor) {
            toDo--;
            // Wakes every thread blocked in get() so it re-checks done().
            monitor.notifyAll();
        }
    }

    @Override
    public void completeOne(Throwable t)
    {
        synchronized (monitor) {
            if (error == null) {
                error = t;
            }
            toDo--;
            monitor.notifyAll();
        }
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException
    {
        synchronized (monitor) {
            // The loop re-checks after each wake, so spurious wakeups and unrelated notifications
            // do not end the wait early.
            while (!done()) {
                monitor.wait();
            }
            return result();
        }
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException,
            ExecutionException, TimeoutException
    {
        long now = System.currentTimeMillis();
        // The timeout is converted to an absolute millisecond deadline, e.g. 2 SECONDS gives now +
        // 2000.
        long deadline = now + TimeUnit.MILLISECONDS.convert(timeout, unit);
        synchronized (monitor) {
            while (!done()) {
                // A zero wait would block indefinitely, so stop at the deadline.
                if (now >= deadline) {
                    throw new TimeoutException();
                }
                monitor.wait(deadline - now);
                // Refreshing now after each wake shrinks the next wait to the time still left.
                now = System.currentTimeMillis();
            }
            return result();
        }
    }

    @Override
    public boolean isCancelled()
    {
        return false;
    }

    @Override
    public boolean isDone()
    {
        return done();
    }

    @Override
    public void more(int toAdd)
    {
        if (VF.nonNegative(toAdd) != 0) {
            synchronized (monitor) {
                toDo += toAdd;
            }
        }
    }

    @Override
    public void noMore()
    {
        synchronized (monitor) {
            noMore = true;
            monitor.notifyAll();
        }
    }

    private boolean done()
    {
        // Takes the monitor itself (re-entrant when called from get) so isDone() reads both fields
        // consistently.
        synchronized (monitor) {
            return noMore && toDo == 0;
        }
    }

    private Object result() throws ExecutionException
    {
        // A single failed item makes the whole Future fail, even if every other item succeeded.
        if (error != null) {
            throw new ExecutionException(error);
        }
        return new Object(); // We are a Void Future.
    }
}
