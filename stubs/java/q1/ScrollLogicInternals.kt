/**
 * Compose foundation's scrolling logic as app.ui.CleanupCoroutine kind 1 reaches it through the
 * scroll receiver i2_2 (its field a): k the outer scroll scope, c dispatches a packed scroll offset
 * from a source. Internal to Compose and built only by its own bodies: a plain declaration.
 */
package q1

abstract class ScrollLogic {
    abstract val k: Any?

    abstract fun c(scope: Any?, delta: Long, source: Int): Long
}

val i2_2.a: ScrollLogic get() = throw UnsupportedOperationException("Compose foundation internal")
