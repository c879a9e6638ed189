/**
 * Members of real library types that CallbackStub calls under their obfuscated names, handed on to
 * the real ones: Status c and e (status code and resolution), TaskCompletionSource a with its e and
 * d (the task, completed through the completion source: result and exception), and Room's
 * MultiInstanceInvalidationService c, d and e (last client id, client names, callback list).
 */
package app.payment

import android.app.PendingIntent
import android.os.RemoteCallbackList
import androidx.room.IMultiInstanceInvalidationCallback
import androidx.room.MultiInstanceInvalidationService
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource

val Status.c: Int get() = statusCode

val Status.e: PendingIntent? get() = resolution

val <T> TaskCompletionSource<T>.a: TaskCompletionSource<T> get() = this

fun <T> TaskCompletionSource<T>.e(result: T) = setResult(result)

fun TaskCompletionSource<*>.d(exception: Exception) = setException(exception)

var MultiInstanceInvalidationService.c: Int
    get() = RoomInvalidationServiceState.maxClientId(this)
    set(value) = RoomInvalidationServiceState.setMaxClientId(this, value)

val MultiInstanceInvalidationService.d: MutableMap<Int, String>
    get() = RoomInvalidationServiceState.clientNames(this)

val MultiInstanceInvalidationService.e: RemoteCallbackList<IMultiInstanceInvalidationCallback>
    get() = RoomInvalidationServiceState.callbackList(this)
