package app.async;

import java.util.concurrent.Executor;

/** play-services-tasks' listener-queue entry (a runnable for an executor), internal there: a plain declaration. */
public final class ExecutorRunnable implements Runnable {
    public final Executor executor;
    public final Runnable runnable;

    public ExecutorRunnable(Executor executor, Runnable runnable) {
        this.executor = executor;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("play-services-tasks internal");
    }
}
