/** CameraX's SequentialExecutor (package-private there) under the obfuscated name h0.h_2, as the Executor it is. */
package h0

typealias h_2 = java.util.concurrent.Executor
