/** Guava's ListenableFuture under the made-up name async.PendingResult. */
package async

typealias PendingResult = com.google.common.util.concurrent.ListenableFuture<Any?>
