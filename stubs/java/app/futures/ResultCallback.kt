/** Guava's FutureCallback under the made-up name app.futures.ResultCallback. */
package app.futures

typealias ResultCallback<V> = com.google.common.util.concurrent.FutureCallback<V>
