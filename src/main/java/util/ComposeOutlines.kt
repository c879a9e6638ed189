package util

import androidx.compose.runtime.Composer

/**
 * Compose's inlined Layout steps that decompiled code calls as one helper (ChatScreen's row):
 * Updater.set of the composite key hash, then Updater.init of the reuse block, each on its composer.
 */
object ComposeOutlines {
    @JvmStatic fun setHashAndReuse(hash: Int, composer: Composer, setKeyHash: Function2<Any?, Any?, Unit>, initComposer: Composer, setReuse: Function1<Any?, Unit>) {
        r2.f_2.H(hash, composer, setKeyHash)
        r2.f_2.D(initComposer, setReuse)
    }
}
