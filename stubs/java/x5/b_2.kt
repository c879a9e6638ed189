/** androidx.core's Insets.max under the obfuscated name x5.b_2.b, on the insets app.core.MultiCallback reads (typed loosely there). */
package x5

import androidx.core.graphics.Insets

object b_2 {
    @JvmStatic fun b(first: Any?, second: Any?): Any = Insets.max(first as Insets, second as Insets)
}
