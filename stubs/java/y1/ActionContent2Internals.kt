/** Compose foundation's interval of a lazy layout's content (internal) as app.chat.ui.ActionContent2 reads it: a its first index, c its value. A plain declaration. */
package y1

class h_2(@JvmField val a: Int, @JvmField val c: Any?)
