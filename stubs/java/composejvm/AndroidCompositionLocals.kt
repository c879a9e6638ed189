/**
 * Compose ui's AndroidCompositionLocals_androidKt (the file facade Kotlin may not name) as the
 * decompiled Kotlin reads it: a is LocalConfiguration, b LocalContext.
 */
package composejvm

import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

object AndroidCompositionLocals_androidKt {
    @JvmField val a = LocalConfiguration
    @JvmField val b = LocalContext
}
