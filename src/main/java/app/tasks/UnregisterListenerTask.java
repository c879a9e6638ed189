/*
 * A TaskApiCall that removes the listener held under the null key in the call context and
 * completes its task with false. isAutoResolve and getFeatures both look up that key and throw
 * ClassCastException if a holder is present. Otherwise they report no auto-resolve and no
 * features. execute runs unregisterListener and maps a RemoteException to a failed status.
 */
package app.tasks;

import android.os.DeadObjectException;
import android.os.RemoteException;

import vc.ApiException;
import app.async.CompletionSource;
import app.async.TaskState;
import app.core3.SwitchableWrapper;
import com.google.android.gms.common.Feature;

import com.google.android.gms.common.api.Status;

public final class UnregisterListenerTask extends TaskApiCall {

    public final CompletionSource taskSource;

    public UnregisterListenerTask(CompletionSource completionSource) {
        super(4);
        this.taskSource = completionSource;
    }

    @Override
    public final boolean isAutoResolve(CallContext callContext) {
        // any holder stored under the null key cannot be used here
        if (callContext.listeners.get(null) != null) {
            throw new ClassCastException();
        }
        return false;
    }

    @Override
    public final Feature[] getFeatures(CallContext callContext) {
        if (callContext.listeners.get(null) != null) {
            throw new ClassCastException();
        }
        return null;
    }

    @Override
    public final void setStatusResult(Status status) {
        CompletionSource completionSource = this.taskSource;
        Exception apiException = new ApiException(status);
        completionSource.trySetException(apiException);
    }

    @Override
    public final void setResult(SwitchableWrapper switchableWrapper, boolean flag) {
    }

    @Override
    public final void setException(Exception exception) {
        this.taskSource.trySetException(exception);
    }

    @Override
    public final void execute(CallContext callContext) throws DeadObjectException {
        try {
            unregisterListener(callContext);
        } catch (DeadObjectException e) {
            // Unlike FeatureCallTask, a dead connection also fails this task before the exception
            // propagates.
            setStatusResult(statusFromException(e));
            throw e;
        } catch (RemoteException e) {
            setStatusResult(statusFromException(e));
        } catch (RuntimeException e) {
            // This also catches the ClassCastException from unregisterListener, so a present
            // holder ends as a task failure.
            this.taskSource.trySetException(e);
        }
    }

    public final void unregisterListener(CallContext callContext) throws RemoteException {
        // The removal runs before the check, so a non-null holder is already gone from the map
        // when the exception is thrown.
        if (callContext.listeners.remove(null) != null) {
            throw new ClassCastException();
        }
        Boolean result = Boolean.FALSE;
        TaskState state = this.taskSource.state;
        // completes the task with false unless it has already finished
        synchronized (state.lock) {
            // An earlier completion wins: returning here leaves its result in place and skips the
            // dispatcher flush.
            if (state.complete) {
                return;
            }
            state.complete = true;
            state.result = result;
        }
        // Runs outside the lock, so dispatching callbacks for the new result does not happen while
        // the lock is held.
        state.dispatcher.flush(state);
    }
}
