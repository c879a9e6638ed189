/** CameraX's ListFuture (package-private there) under the obfuscated name i0.n_2, as the future of a list it is. */
package i0

typealias n_2 = com.google.common.util.concurrent.ListenableFuture<List<Any?>>
