/** CallbackToFutureAdapter's Completer and its future under the made-up names completer.ResultSetter and completer.CallbackFuture. */
package completer

typealias ResultSetter = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
typealias CallbackFuture = com.google.common.util.concurrent.ListenableFuture<*>
