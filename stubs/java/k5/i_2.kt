/** androidx.concurrent's CallbackToFutureAdapter.Completer under the obfuscated name k5.i_2. */
package k5

typealias i_2 = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
