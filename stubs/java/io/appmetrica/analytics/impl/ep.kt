/** Stand-in for a multi-kind Runnable the tree names in AppMetrica's package but does not hold (e.g. a player event post); it runs nothing. */
package io.appmetrica.analytics.impl

class ep(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {}
}
