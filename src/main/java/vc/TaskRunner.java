/*
 * Holds a DispatchTask, with one shared DEFAULT instance.
 */
package vc;

import android.os.Looper;

import lg.DispatchTask;

public final class TaskRunner {

    /**
     * Created once during class initialization with the main looper, so it exists before any
     * caller reads it.
     */
    public static final TaskRunner DEFAULT;
    public final DispatchTask task;

    static {
        DispatchTask dispatchTask = new DispatchTask(25);
        Looper mainLooper = Looper.getMainLooper();
        DEFAULT = new TaskRunner(dispatchTask, mainLooper);
    }

    // The looper is accepted but not stored.
    public TaskRunner(DispatchTask dispatchTask, Looper looper) {
        this.task = dispatchTask;
    }
}
