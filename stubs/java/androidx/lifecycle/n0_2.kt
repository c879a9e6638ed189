/**
 * A Compose animation internal (the suspend body BackgroundTask kind 1 launches for each value it
 * receives), which has no public counterpart; a plain declaration with the constructor called, built
 * only by that library body.
 */
package androidx.lifecycle

@Suppress("UNUSED_PARAMETER")
class n0_2(value: Any?, animation: Any?, arg: Any?, state: Any?, continuation: Any?, kind: Int)
