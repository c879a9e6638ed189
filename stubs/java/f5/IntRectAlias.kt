/** Compose IntRect (k) with its left/top/right/bottom as compiled (a, b, c, d), its height b() and width d(), and LayoutDirection (m_2), under the obfuscated names (package f5). */
package f5

typealias k = androidx.compose.ui.unit.IntRect
typealias m_2 = androidx.compose.ui.unit.LayoutDirection

val k.a: Int get() = left
val k.b: Int get() = top
val k.c: Int get() = right
val k.d: Int get() = bottom
fun k.b(): Int = height
fun k.d(): Int = width
