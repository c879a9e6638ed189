/** compose-ui's AlignmentLine, and its window-insets rulers (their placement, per-type state and ruler sets, internal there), under the made-up names app.payment.DispatchLambda2 kinds 3 and 11 use: plain declarations with the members read but the first. */
package layout

import node.RulerScope


object InsetsRulerPlacement {
    val allRulers: Any? get() = throw UnsupportedOperationException("Compose UI internal")
    val rulerTypes: List<Any?> get() = throw UnsupportedOperationException("Compose UI internal")

    fun provideRulers(scope: RulerScope, rulers: Any?, insets: Any?, width: Int, height: Int): Unit =
        throw UnsupportedOperationException("Compose UI internal")
}

abstract class InsetsState {
    abstract val currentInsets: Any?
    abstract val animating: androidx.compose.runtime.State<Any?>
    abstract val sourceRulers: Any?
    abstract val sourceInsets: Any?
    abstract val targetRulers: Any?
    abstract val targetInsets: Any?
    abstract val maximumInsets: Any?
}

abstract class ValueInsetsRulers {
    abstract val current: Any?
    abstract val maximum: Any?
}

abstract class RectRulers {
    abstract fun left(): Any?
    abstract fun top(): Any?
    abstract fun right(): Any?
    abstract fun bottom(): Any?
}
