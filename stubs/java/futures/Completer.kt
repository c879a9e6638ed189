/** CallbackToFutureAdapter.Completer under the made-up name futures.Completer. */
package futures

typealias Completer = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
