/** A Compose modifier element (internal) app.ui.UiContentLambda kind 2 builds from a provider and a callback; only the library builds that kind. Plain declaration. */
package c5

import androidx.compose.ui.Modifier

@Suppress("UNUSED_PARAMETER")
class a_2(kind: Int, provider: () -> Any?, callback: (Any?) -> Any?) : Modifier.Element
