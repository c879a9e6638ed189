/*
 * A TaskApiCall that runs a registered method against a client and reports the outcome through a
 * CompletionSource. The registration supplies the auto-resolve flag, the required Feature array
 * and the method to invoke. execute calls that method and handles failures in three ways: a
 * RemoteException becomes a failed Status, a RuntimeException fails the task directly, and a
 * DeadObjectException is rethrown. setStatusResult chooses a resolvable exception when the status
 * carries a resolution. setResult records the source in the wrapper's map, then queues a callback
 * and flushes pending callbacks.
 */
package app.tasks;

import android.os.DeadObjectException;
import android.os.RemoteException;

import vc.ApiException;
import vc.j_2;
import app.async.CompletionSource;
import app.async.ExecutorHolder;
import app.async.ExecutorRunnable;
import app.async.TaskState;
import app.common.RegistrationMethod;
import app.core2.CallbackRunnable;
import app.core3.SwitchableWrapper;
import app.errors.StatusConverter;
import com.google.android.gms.common.Feature;

import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class FeatureCallTask extends TaskApiCall {

    public final StatusConverter converter;

    public final RegistrationMethod registration;

    public final CompletionSource taskSource;

    public FeatureCallTask(int auxMethod, RegistrationMethod registerMethod, CompletionSource completionSource, StatusConverter transformer) {
        super(auxMethod);
        this.taskSource = completionSource;
        this.registration = registerMethod;
        this.converter = transformer;
        // Checked at construction, so no task can combine mode 2 with an auto-resolving
        // registration.
        if (auxMethod == 2 && registerMethod.autoResolve) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final boolean isAutoResolve(CallContext callContext) {
        return this.registration.autoResolve;
    }

    @Override
    public final Feature[] getFeatures(CallContext callContext) {
        // The registration's payload is cast to Feature[]; a payload of another type fails here
        // with ClassCastException.
        return (Feature[]) this.registration.payload;
    }

    @Override
    public final void setStatusResult(Status status) {
        CompletionSource setting;
        // a status carrying a resolution becomes the resolvable variant
        if (status.getResolution() != null) {
            setting = this.taskSource;
            Exception apiException = new j_2(status);
            setting.trySetException(apiException);
            return;
        }
        setting = this.taskSource;
        Exception apiException2 = new ApiException(status);
        setting.trySetException(apiException2);
    }

    @Override
    public final void setResult(SwitchableWrapper switchableWrapper, boolean flag) {
        // The wrapper's secondary object must be a Map. The source is stored as a key with the
        // flag, so a repeat call replaces the earlier flag.
        Map map = (Map) switchableWrapper.secondary;
        CompletionSource completionSource = this.taskSource;
        Boolean value = Boolean.valueOf(flag);
        map.put(completionSource, value);
        TaskState taskState = completionSource.state;
        CallbackRunnable callbackRunnable = new CallbackRunnable(22, switchableWrapper, completionSource);
        // Wraps the callback so it runs on the shared executor, then queues it on the source's
        // dispatcher before the flush.
        ExecutorRunnable executorRunnable = new ExecutorRunnable(ExecutorHolder.executor, callbackRunnable);
        taskState.dispatcher.post(executorRunnable);
        taskState.flushCallbacks();
    }

    @Override
    public final void setException(Exception exception) {
        CompletionSource setting = this.taskSource;
        setting.trySetException(exception);
    }

    @Override
    public final void execute(CallContext callContext) throws DeadObjectException {
        CompletionSource source = this.taskSource;
        try {
            ((UploadSession) ((RegistrationMethod) this.registration.method).payload).accept(callContext.client, source);
        } catch (DeadObjectException e) {
            throw e;
        } catch (RemoteException e) {
            // Goes through setStatusResult, so a remote failure completes the source with an
            // ApiException built from the derived status.
            setStatusResult(statusFromException(e));
        } catch (RuntimeException e) {
            source.trySetException(e);
        }
    }
}
