/** Guava's ListenableFuture under the made-up name pending.ListenableResult. */
package pending

typealias ListenableResult = com.google.common.util.concurrent.ListenableFuture<Any?>
