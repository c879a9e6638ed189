/**
 * Stand-in: Compose foundation's text-field layout internals under the names androidx.lifecycle.p0_2's
 * kind 2 imports from app.ui (the laid-out text z2_2, the field's text delegate through p1_2.a, the
 * size computation g2_2, the decoration p2_2 of kind 8); only the library builds those kinds.
 */
package app.ui

import androidx.compose.ui.text.TextLayoutResult

/** The field's layout result: a the real one. */
abstract class z2_2 {
    abstract val a: TextLayoutResult
}

/** The text delegate: b the style, g the density, h the font resolver. */
abstract class TextDelegate {
    abstract val b: Any?
    abstract val g: Any?
    abstract val h: Any?
}

/** LegacyTextFieldState's text delegate. */
val p1_2.a: TextDelegate get() = throw UnsupportedOperationException("Compose foundation internal")

object g2_2 {
    /** The delegate's packed minimal size (width high, height low). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun b(style: Any?, density: Any?, resolver: Any?): Long = throw UnsupportedOperationException("Compose foundation internal")
}

interface p2_2
