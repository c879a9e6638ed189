/**
 * Compose's Selection.AnchorInfo under the obfuscated name app.chat3.v_2, as a plain declaration:
 * Compose 1.9 made Selection internal. a is the direction, b the offset, c the selectableId.
 */
package app.chat3

import androidx.compose.ui.text.style.ResolvedTextDirection

class v_2(@JvmField val a: ResolvedTextDirection, @JvmField val b: Int, @JvmField val c: Long)
