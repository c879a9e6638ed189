/** Compose UI's StringResources under the obfuscated name p2.i_2: g is stringResource(id) with the composer passed explicitly. */
package p2

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import r2.j

object i_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun g(id: Int, composer: Composer): String = (composer.j(LocalContext) as Context).resources.getString(id)
}
