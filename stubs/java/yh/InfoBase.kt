/**
 * yh.InfoBase under its made-up name: the open base that app.ui.semantics.BackHandlerInfo extends
 * (no member of it is called on an info), and the float rounding SemanticsBlock calls on it, which
 * hands on to kotlin.math.roundToInt.
 */
package yh

import kotlin.math.roundToInt as kotlinRoundToInt

open class InfoBase {
    companion object {
        @JvmStatic fun roundToInt(value: Float): Int = value.kotlinRoundToInt()
    }
}
