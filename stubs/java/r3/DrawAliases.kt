/** Compose's DrawScope and Stroke under the obfuscated names (package r3) app.chat.ui's progress rings draw with. */
package r3

typealias d_2 = androidx.compose.ui.graphics.drawscope.DrawScope

/** Stroke(width, miter, cap, join, pathEffect) in its compiled default-argument form. */
fun g_2(width: Float, miter: Float, cap: Int, join: Int, pathEffect: androidx.compose.ui.graphics.PathEffect?, mask: Int) =
    drawing.Stroke(width, miter, cap, join, pathEffect, mask)
