/**
 * A lambda class under the obfuscated name c5.a_2 that holds two bodies: kind 1 is a Compose
 * modifier element (internal) app.ui.UiContentLambda kind 2 builds from a provider and a callback,
 * which only the library builds (plain declaration); kind 16 is the privacy pane's "Безопасность" card
 * that app.ui.menu.ComposeLambda2 kind 6 draws: the first commit's app.ui.content.ComposeLambda kind 16.
 */
package c5

import androidx.compose.ui.Modifier
import app.ui.content.ComposeLambda

@Suppress("UNUSED_PARAMETER")
class a_2 private constructor(private val first: Any?, private val second: Any?) : Modifier.Element, (Any?, Any?, Any?) -> Any? {
    constructor(kind: Int, provider: () -> Any?, callback: (Any?) -> Any?) : this(provider, callback)

    /** Kind 16: the card's two rows, "Заблокированные" ([onBlocked]) and "Устройства" ([onDevices]). */
    constructor(kind: Int, onBlocked: () -> Any?, onDevices: () -> Any?) : this(onBlocked, onDevices)

    /** The card content (a ColumnScope lambda taking the composer and its flags). */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = ComposeLambda(16, first, second).invoke(scope, composer, changed)
}
