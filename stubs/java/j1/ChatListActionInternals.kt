/** androidx.collection's empty array (private to ObjectList) under the obfuscated name j1.p0_2, which app.chat.ui.ChatListAction's default mode reads: a plain declaration. */
package j1

object p0_2 {
    @JvmField val a: Array<Any?> = arrayOfNulls(0)
}
