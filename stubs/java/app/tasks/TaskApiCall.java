package app.tasks;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.core3.SwitchableWrapper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

/**
 * play-services' TaskApiCall as the first commit's task classes extend it (their method code, the
 * features and auto-resolve flag they report, and the status, result and exception outcomes); its
 * own members are not public in the form the code names them: a plain declaration.
 */
public abstract class TaskApiCall {
    public final int method;

    protected TaskApiCall(int method) {
        this.method = method;
    }

    public abstract boolean isAutoResolve(CallContext callContext);

    public abstract Feature[] getFeatures(CallContext callContext);

    public abstract void setStatusResult(Status status);

    public abstract void setResult(SwitchableWrapper switchableWrapper, boolean flag);

    public abstract void setException(Exception exception);

    public abstract void execute(CallContext callContext) throws DeadObjectException;

    /** The status a remote failure maps to: REMOTE_EXCEPTION (19) carrying the exception's class and message. */
    public static Status statusFromException(RemoteException exception) {
        return new Status(19, exception.getClass().getSimpleName() + ": " + exception.getLocalizedMessage());
    }
}
