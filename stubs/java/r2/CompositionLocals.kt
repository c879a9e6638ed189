/** StaticProvidableCompositionLocal under its obfuscated name r2.i2_2: a local whose default comes from [defaultFactory]. */
package r2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The same local under the class's own obfuscated name r2.s, as Material3's AlertDialogKt (o2.j_2) keeps and builds it. */
typealias s = ProvidableCompositionLocal<*>
fun s(defaultFactory: () -> Any?): ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(defaultFactory)

fun i2_2(defaultFactory: () -> Any?): ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(defaultFactory)

/** ProvidableCompositionLocal.provides under its obfuscated name a (app.chat.ui.AnimatedSectionContent's provided values). */
fun <T> ProvidableCompositionLocal<T>.a(value: T): androidx.compose.runtime.ProvidedValue<T> = provides(value)
