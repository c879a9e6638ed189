/** StaticProvidableCompositionLocal under its obfuscated name r2.i2_2: a local whose default comes from [defaultFactory]. */
package r2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

fun i2_2(defaultFactory: () -> Any?): ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(defaultFactory)
