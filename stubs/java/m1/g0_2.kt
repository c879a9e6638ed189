/**
 * A lambda class R8 merged under the obfuscated name m1.g0_2; kind 6 is the app's own: the link row's
 * "Поделиться" (InviteContent case 2) sends the chat's link through the system share sheet.
 */
package m1

import android.content.Context
import android.content.Intent
import dev.messenger.core.Chat

@Suppress("UNUSED_PARAMETER")
class g0_2(private val inviteLink: String?, private val chat: Chat, private val link: String, private val context: Context, private val kind: Int) : () -> Unit {
    /** The invite link where the chat has one, else its public link, as the row's caption says. */
    override fun invoke() {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, inviteLink ?: link)
        context.startActivity(Intent.createChooser(send, "Поделиться"))
    }
}
