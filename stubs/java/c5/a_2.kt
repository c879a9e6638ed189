/**
 * A lambda class under the obfuscated name c5.a_2 that holds two bodies: kind 1 is a Compose
 * modifier element (internal) app.ui.UiContentLambda kind 2 builds from a provider and a callback,
 * which only the library builds (plain declaration); kind 16 is the app's "Безопасность" card
 * content that app.ui.menu.ComposeLambda2 kind 6 draws ([app.ui.menu.SecurityCardRows]).
 */
package c5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.menu.SecurityCardRows

@Suppress("UNUSED_PARAMETER")
class a_2 private constructor(private val first: Any?, private val second: Any?) : Modifier.Element, (Any?, Any?, Any?) -> Any? {
    constructor(kind: Int, provider: () -> Any?, callback: (Any?) -> Any?) : this(provider, callback)

    /** Kind 16: the card's two rows, [onClear] first, then [onLogout]. */
    constructor(kind: Int, onClear: () -> Any?, onLogout: () -> Any?) : this(onClear, onLogout)

    /** The card content (a ColumnScope lambda taking the composer and its flags). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        SecurityCardRows.draw(first as () -> Any?, second as () -> Any?, composer as Composer, changed as Int)
        return Unit
    }
}
