/** The icon set's getters under the obfuscated name em.f_2 (only the called ones); Material's stand in. */
package em

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.Payments
import androidx.compose.ui.graphics.vector.ImageVector

object f_2 {
    /** Stand-in: a gesture state's block runner that androidx.lifecycle.p0_2's kind 8 calls; only the library builds that kind. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun l(state: c4.a0_2, block: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
        throw UnsupportedOperationException("Compose foundation internal")

    /** The check icon ("Готово"). */
    @JvmStatic fun v(): ImageVector = Icons.Filled.Check

    /** The income icon ("Доходы и платная подписка"). */
    @JvmStatic fun x(): ImageVector = Icons.Outlined.Payments
}
