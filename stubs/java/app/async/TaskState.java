package app.async;

/** play-services-tasks' task implementation state (its lock, completion, result and listener queue), package-private there: a plain declaration. */
public abstract class TaskState {
    public final Object lock = new Object();
    public boolean complete;
    public Object result;
    public Dispatcher dispatcher;

    public abstract void flushCallbacks();

    /** The task's listener queue: post queues a callback, flush delivers the pending ones. */
    public abstract static class Dispatcher {
        public abstract void post(Runnable runnable);

        public abstract void flush(TaskState state);
    }
}
