/** Compose runtime's MultiValueMap (an internal value class Java cannot build) under the obfuscated name s2.a_2, as app.chat.ui.ChatListAction's default mode returns it: a plain declaration over its map. */
package s2

import androidx.collection.MutableScatterMap

class a_2(@JvmField val a: MutableScatterMap<Any?, Any?>)
