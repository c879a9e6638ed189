/** Compose runtime's Pending (package-private in the runtime) under the obfuscated name r2.g0_2, whose key infos app.chat.ui.ChatListAction's default mode groups: a plain declaration; a its key infos. */
package r2

abstract class g0_2 {
    @JvmField val a: java.util.ArrayList<Any?> = java.util.ArrayList()
}
