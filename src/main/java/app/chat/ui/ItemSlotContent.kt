/*
 * Wraps a content lambda in a three-argument slot. It calls the lambda with the composer and 0, or
 * calls composer.V when composer.S says to skip. Both kind branches run identical code, so kind
 * has no effect at run time.
 */
package app.chat.ui

import r2.*

// Слот, который просто вызывает content: kind 0 — внутри item, иначе — внутри AnimatedVisibility.
class ItemSlotContent(
    val content: c3.g_2,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    // receiver is ignored. composerArg must be an r2.e0_2 and changedArg an Int, or the casts
    // throw.
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        when (kind) {
            0 -> {
                val composer = composerArg as r2.e0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    content.invoke(composer, 0)
                } else {
                    composer.V()
                }
            }
            else -> {
                val composer = composerArg as r2.e0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    content.invoke(composer, 0)
                } else {
                    composer.V()
                }
            }
        }
    }
}
