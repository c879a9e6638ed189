/**
 * Compose's Constraints read from its packed long, under the obfuscated name f5.a_2: g is maxHeight,
 * h maxWidth, and a the compiled default-argument copy (a set mask bit keeps that bound as it was).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package f5

import androidx.compose.ui.unit.Constraints

object a_2 {
    /** Constraints.box-impl: the packed value as Constraints. */
    operator fun invoke(packed: Long): Constraints = Constraints(packed)

    @JvmStatic fun g(constraints: Long): Int = Constraints(constraints).maxHeight

    @JvmStatic fun h(constraints: Long): Int = Constraints(constraints).maxWidth

    @JvmStatic fun a(minWidth: Int, constraints: Long, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long {
        val c = Constraints(constraints)
        return c.copy(
            minWidth = if (mask and 1 != 0) c.minWidth else minWidth,
            maxWidth = if (mask and 2 != 0) c.maxWidth else maxWidth,
            minHeight = if (mask and 4 != 0) c.minHeight else minHeight,
            maxHeight = if (mask and 8 != 0) c.maxHeight else maxHeight,
        ).value
    }
}

/**
 * The packed value of a boxed Constraints, as app.ui.LambdaDispatcher kind 13 (ModalBottomSheet's
 * anchors, run only by Material3) reads it off the box it casts to this name: a plain declaration.
 */
val a_2.a: Long get() = throw UnsupportedOperationException("Compose internal")
