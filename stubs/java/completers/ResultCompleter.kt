/** concurrent-futures' completer of a callback-backed future under the name the bodies use; its two obfuscated members hand on to set and setException. */
package completers

import androidx.concurrent.futures.CallbackToFutureAdapter

typealias ResultCompleter = CallbackToFutureAdapter.Completer<Any?>

fun <T> CallbackToFutureAdapter.Completer<T>.complete(value: T) = set(value)

fun CallbackToFutureAdapter.Completer<*>.fail(throwable: Throwable) = setException(throwable)
