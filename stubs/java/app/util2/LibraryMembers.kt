/**
 * Members of real library types that app.util2.Adapter calls under their obfuscated names, handed
 * on to the real ones: Density.b (density), CallbackToFutureAdapter.Completer b and c (set and
 * setException), Task c and a (isSuccessful and getException), TaskCompletionSource a (task).
 */
package app.util2

import androidx.compose.ui.unit.Density
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

fun Density.b(): Float = density

fun CallbackToFutureAdapter.Completer<Any?>.b(result: Any?) = set(result)

fun CallbackToFutureAdapter.Completer<Any?>.c(t: Throwable) = setException(t)

fun Task<*>.c(): Boolean = isSuccessful

fun Task<*>.a(): Exception? = exception

val <T> TaskCompletionSource<T>.a: Task<T> get() = task

/** ApiException.getStatus and Status.getStatusCode under their obfuscated names. */
val vc.ApiException.c: com.google.android.gms.common.api.Status get() = status

val com.google.android.gms.common.api.Status.c: Int get() = statusCode

/** TextUnit's packed type (b) and value (c), read from its packed Long as the library's statics do. */
fun androidx.compose.ui.unit.TextUnit.Companion.b(packed: Long): Long = packed and 0xFF00000000L

fun androidx.compose.ui.unit.TextUnit.Companion.c(packed: Long): Float = Float.fromBits(packed.toInt())
