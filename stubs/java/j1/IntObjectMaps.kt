/** androidx.collection's MutableIntObjectMap under the obfuscated name (package j1) app.core.PlayerBase's sample cache uses (b get, h set), and m_2 the empty-map holder whose a it touches (a plain declaration). */
package j1

import androidx.collection.MutableIntObjectMap

typealias x_2 = MutableIntObjectMap<Any?>

fun MutableIntObjectMap<Any?>.b(key: Int): Any? = get(key)

fun MutableIntObjectMap<Any?>.h(key: Int, value: Any?) = set(key, value)

object m_2 {
    @JvmField val a: Any? = null
}
