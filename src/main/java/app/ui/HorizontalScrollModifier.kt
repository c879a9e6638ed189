/*
 * Lays out a single child for horizontal scrolling: it picks child constraints, measures the
 * child, caps the reported width at the maximum and hands placement to a b2.h1_2 block built with
 * this modifier.
 */
package app.ui

import g4.G
import g4.I
import g4.c
import g4.d
import g4.r

data class HorizontalScrollModifier(
    val scrollerPosition: b2.v2_2,
    val cursorOffset: Int,
    val transformedText: y4.d0_2,
    val textLayoutResultProvider: () -> Any?,
) : g4.j0_2 {
    // Measures with unbounded width when the content is wider than allowed, then clips to the max width
    override fun a(scope: g4.c1_2, measurable: g4.z0_2, constraints: Long): g4.b1_2 {
        val childConstraints = if (measurable.G(f5.a_2.g(constraints)) < f5.a_2.h(constraints)) constraints else
            f5.a_2.a(0, constraints, Int.MAX_VALUE, 0, 0, 13)
        val placeable = measurable.I(childConstraints)
        // A child 500 wide under a maximum of 300 gives a reported width of 300, while placeable
        // itself still carries 500.
        val width = Math.min(placeable.c, f5.a_2.h(constraints))
        val height = placeable.d
        val placement = b2.h1_2(this, scope, placeable, width, 0)
        return scope.r(width, height, emptyMap(), placement)
    }

    override fun toString(): String {
        return "HorizontalScrollLayoutModifier(scrollerPosition=" + scrollerPosition + ", cursorOffset=" + cursorOffset +
                ", transformedText=" + transformedText + ", textLayoutResultProvider=" + textLayoutResultProvider + ")"
    }
}
