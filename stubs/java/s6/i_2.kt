/** EmojiCompat as app.util2.Adapter's loadedState reads it (a the instance, c its load state, h registers an init callback), under obfuscated names: a plain declaration. */
package s6

abstract class i_2 {
    abstract fun c(): Int
    abstract fun h(callback: Any?)

    companion object {
        @JvmStatic fun a(): i_2 = throw UnsupportedOperationException("EmojiCompat internal")
    }
}
