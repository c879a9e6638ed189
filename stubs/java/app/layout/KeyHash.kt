/** A layout node's composite key hash update (remember it, then apply the setter), under the made-up name app.layout.updateKeyHash. */
package app.layout

import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
fun updateKeyHash(hash: Int, composer: Composer, hash2: Int, setKeyHash: Any) {
    composer.updateRememberedValue(hash)
    composer.apply(hash2, setKeyHash as Function2<Any?, Int, Unit>)
}
