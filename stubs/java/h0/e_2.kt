/** CameraX's HandlerScheduledExecutorService (package-private there) under the obfuscated name h0.e_2, as the ScheduledExecutorService it is. */
package h0

typealias e_2 = java.util.concurrent.ScheduledExecutorService
