/**
 * Compose foundation's TextFieldSelectionManager (internal) under the obfuscated name m2.z0_2, which
 * androidx.lifecycle.p0_2's kind 1 passes on and app.ui.ActionRunner kind 14 (the magnifier's
 * centre, run only by the library) reads: i() the drag position, m() the transformed text, r the
 * dragged handle, n() the value (b its packed selection), d the field state, b the offset mapping.
 * Plain declarations with the members called.
 */
package m2

import androidx.compose.runtime.MutableState

interface z0_2 {
    val r: MutableState<Any?>
    val d: FieldState?
    val b: Mapping
    fun i(): Position?
    fun m(): Text?
    fun n(): Value

    class Position(val a: Long)

    abstract class Text {
        abstract val d: String
    }

    abstract class Value {
        abstract val b: Long
    }

    abstract class Mapping {
        abstract fun w(offset: Int): Int
    }

    /** The field state: d() its layout proxy, a its text delegate (a the text). */
    abstract class FieldState {
        abstract val a: Delegate
        abstract fun d(): LayoutProxy?
    }

    abstract class Delegate {
        abstract val a: Text?
    }

    /** d translates an inner position to decoration coordinates; a the layout (b its lines, e and f a line's left and right). */
    abstract class LayoutProxy {
        abstract val a: Layout
        abstract fun d(position: Long): Long
    }

    abstract class Layout {
        abstract val b: Lines
        abstract fun e(line: Int): Float
        abstract fun f(line: Int): Float
    }

    /** d the line of an offset, f and b a line's top and bottom. */
    abstract class Lines {
        abstract fun d(offset: Int): Int
        abstract fun f(line: Int): Float
        abstract fun b(line: Int): Float
    }
}
