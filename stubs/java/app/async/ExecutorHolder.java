package app.async;

import java.util.concurrent.Executor;

/** play-services-tasks' main-thread executor (TaskExecutors.MAIN_THREAD) under a made-up name. */
public final class ExecutorHolder {
    public static final Executor executor = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;

    private ExecutorHolder() {
    }
}
