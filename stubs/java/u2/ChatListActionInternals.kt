/** Compose runtime's KeyInfo (internal) under the obfuscated name u2.e_2, as app.chat.ui.ChatListAction's default mode reads it: a plain declaration; a its key, b its object key. */
package u2

abstract class e_2 {
    @JvmField val a: Int = 0
    @JvmField val b: Any? = null
}
