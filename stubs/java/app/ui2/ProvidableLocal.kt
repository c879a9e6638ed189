/** Compose's ProvidableCompositionLocal under the made-up name app.ui2.ProvidableLocal: its constructor is compositionLocalOf(defaultFactory). */
package app.ui2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

fun <T> ProvidableLocal(defaultFactory: () -> T): ProvidableCompositionLocal<T> = compositionLocalOf(defaultFactory = defaultFactory)
