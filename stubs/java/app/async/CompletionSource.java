package app.async;

/** play-services-tasks' TaskCompletionSource as the task classes use it (trySetException and its task's state, a private field there): a plain declaration. */
public abstract class CompletionSource {
    public TaskState state;

    public abstract boolean trySetException(Exception exception);
}
