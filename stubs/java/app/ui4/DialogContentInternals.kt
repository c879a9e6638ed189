/**
 * Material3 AlertDialog's body internals under the made-up names app.ui4.PairedSlotContent uses:
 * resolveTextStyle reads a typography token from the theme's typography (Material3's internal
 * LocalTypography), and SlotLambda is the composable lambda around a title (kind 0) or text (kind 1)
 * slot, with no public counterpart: a plain declaration that runs the slot.
 */
package app.ui4

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import r2.j
import typography.TypographyToken

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
fun resolveTextStyle(token: TypographyToken, composer: Composer): TextStyle {
    val typography = composer.j(androidx.compose.material3.LocalTypography)
    return when (token) {
        TypographyToken.Leading -> typography.headlineSmall
        TypographyToken.Trailing -> typography.bodyMedium
        TypographyToken.Body -> typography.labelLarge
    }
}

@Suppress("UNUSED_PARAMETER")
class SlotLambda(val kind: Int, val content: (Any?, Any?) -> Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = content(composer, 0)
}
