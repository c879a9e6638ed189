/** Compose foundation's key-command action (internal), reached only by PaymentActionAdapter kind 0: a plain declaration; its commands are not known here, so running it fails loudly. */
package keycommands

import app.ui.KeyInputHandler
import selection.PreparedSelection

class KeyCommandAction(
    val command: KeyInputHandler.KeyCommand,
    val handler: KeyInputHandler,
    val consumed: kotlin.jvm.internal.s,
    val kind: Int,
) : (PreparedSelection) -> Unit {
    override fun invoke(selection: PreparedSelection): Unit =
        throw UnsupportedOperationException("Compose text-field internal")
}
