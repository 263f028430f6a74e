/*
 * Starts the JavaFX toolkit at most once per JVM and runs work on its application thread while the
 * caller blocks for the result. call starts the toolkit when needed, queues a FutureTask through
 * Platform.runLater and waits up to 30 seconds; run adapts a Runnable to call.
 */
package com.bribelio.wormholeclient.scdn;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;

/** Test helper: starts the JavaFX toolkit once and runs code on its thread. */
public final class Fx {

    private static boolean started;

    private Fx() {
    }

    public static synchronized void start() throws InterruptedException {
        if (!started) {
            final CountDownLatch up = new CountDownLatch(1);
            Platform.startup(up::countDown);
            up.await(30, TimeUnit.SECONDS);
            // Closing the last window in one test must not shut the toolkit down, because
            // Platform.startup cannot be called a second time.
            Platform.setImplicitExit(false);
            started = true;
        }
    }

    public static <T> T call(final Callable<T> work) throws Exception {
        start();
        final FutureTask<T> task = new FutureTask<>(work);
        Platform.runLater(task);
        // An exception thrown by the work comes back as an ExecutionException; running past the
        // limit throws TimeoutException.
        return task.get(30, TimeUnit.SECONDS);
    }

    public static void run(final Runnable work) throws Exception {
        call(() -> {
            work.run();
            return null;
        });
    }
}
