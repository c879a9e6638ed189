/**
 * Compose foundation's text-link and selection-handle internals under the obfuscated names
 * app.ui.ActionRunner imports from app.ui (kinds 1 and 14): TextLinkScope (c3_2: b the styled
 * text, c its annotators, a the layout result's state; c(range, layout) a link's bounds),
 * TextAnnotatorScope (x1_2: a the initial text, whose c maps its annotations, b the text an
 * annotator restyles), a link's styles (r1: b its interaction flags) and the selection Handle
 * (b1_2), which app.ui.DispatchFunction2 kinds 3 and 4 read too. Internal to the library, which
 * runs its own compiled copy: plain declarations with the members called.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString

class c3_2 {
    val a: MutableState<Any?> = mutableStateOf(null)
    var b: AnnotatedString? = null
    val c: MutableList<Any?> = mutableListOf()

    class Bounds(val b: Int, val c: Int)

    /** The links' composables, restarted by app.ui.LambdaDispatcher kind 2. */
    @Suppress("UNUSED_PARAMETER")
    fun a(changed: Int, composer: androidx.compose.runtime.Composer): Unit = throw UnsupportedOperationException("Compose foundation internal")

    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun c(range: AnnotatedString.Range<Any?>, layout: androidx.compose.ui.text.TextLayoutResult): Bounds? =
            throw UnsupportedOperationException("Compose foundation internal")
    }
}

class x1_2(var b: AnnotatedString?) {
    val a: Annotated get() = throw UnsupportedOperationException("Compose foundation internal")

    abstract class Annotated {
        abstract fun c(transform: (Any?) -> Unit): AnnotatedString
    }
}

abstract class r1 {
    abstract val b: Flags

    abstract class Flags {
        abstract fun h(): Int
    }
}

enum class b1_2 { Cursor, SelectionStart, SelectionEnd }
