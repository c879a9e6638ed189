/** Dp equality on raw values (Dp.equals), as app.ui.LambdaAdapter kind 16 compares a border width with zero. */
package unit

object DpUtils {
    @JvmStatic fun equal(a: Float, b: Float): Boolean = androidx.compose.ui.unit.Dp(a) == androidx.compose.ui.unit.Dp(b)
}
