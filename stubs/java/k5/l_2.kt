/** Guava's ListenableFuture under the obfuscated name k5.l_2. */
package k5

typealias l_2 = com.google.common.util.concurrent.ListenableFuture<*>
