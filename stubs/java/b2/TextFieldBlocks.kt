/**
 * Stand-in: Compose foundation's text-field internals androidx.lifecycle.p0_2's kind 1 builds (y_2
 * the snapshot read, s0_2 the collector, f0.o the cleanup) and kind 14's collector (q1_2); only the
 * library builds kind 1, and no caller builds kind 14. Also the core text field's selection layer
 * app.ui.ComposeLambda2 case 0 composes (run only by the library): the legacy field state (p1_2: a()
 * its handle state, c() its layout coordinates, whose p() is isAttached), the handle states
 * (c1_2), the layer's measure policy (t0_2), and f0.h / f0.i, the toolbar-and-handles and the
 * cursor handle composables.
 */
package b2

import kotlinx.coroutines.flow.FlowCollector

class y_2(val state: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("Compose foundation internal")
}

@Suppress("UNUSED_PARAMETER")
class s0_2(state: Any?, a: Any?, b: Any?, c: Any?, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw UnsupportedOperationException("Compose foundation internal")
}

object f0 {
    @JvmStatic fun o(state: Any?) {}

    /** The emoji boundary finder when emoji support is loaded (app.ui.SwitchFunction kind 2). */
    @JvmStatic fun t(): EmojiStarts? = throw UnsupportedOperationException("Compose foundation internal")

    /** The next character boundary after [index] in [text] (app.ui.SwitchFunction kind 3). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun p(index: Int, text: String): Int = throw UnsupportedOperationException("Compose foundation internal")

    abstract class EmojiStarts {
        /** The start of the emoji that holds [index] in [text], or a negative value. */
        abstract fun b(text: CharSequence, index: Int): Int
    }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun h(manager: m2.z0_2, show: Boolean, composer: androidx.compose.runtime.Composer, changed: Int): Unit =
        throw UnsupportedOperationException("Compose foundation internal")

    /** The cursor's rect in the scroller (app.ui.StepLambda kind 0). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun j(scope: Any?, cursorOffset: Int, transformedText: Any?, layoutResult: Any?, rtl: Boolean, width: Int): Any? =
        throw UnsupportedOperationException("Compose foundation internal")

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun i(manager: m2.z0_2, composer: androidx.compose.runtime.Composer, changed: Int): Unit =
        throw UnsupportedOperationException("Compose foundation internal")
}

enum class c1_2 { None, Selection, Cursor }

abstract class p1_2 {
    abstract fun a(): c1_2
    abstract fun c(): Coordinates?

    abstract class Coordinates {
        abstract fun p(): Boolean
    }

    /** app.ui.LambdaDispatcher2 kind 0 (the input session's start): b() has focus, d the text input service, v and w the value-change and IME-action callbacks, e the session. */
    abstract fun b(): Boolean
    abstract val d: Any?
    abstract val v: (Any?) -> Any?
    abstract val w: (Any?) -> Any?
    abstract var e: Any?
}

@Suppress("UNUSED_PARAMETER")
class t0_2(state: p1_2, onValueChange: (Any?) -> Any?, value: y4.y_2, offsetMapping: y4.r_2, density: f5.c_2, changed: Int)

@Suppress("UNUSED_PARAMETER")
class q1_2(kind: Int, client: Any?, target: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw UnsupportedOperationException("not identified")
}
