package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.chat.ui.PaidPostStub
import dev.messenger.core.Chat

/** The paid chat's subscribe card as ComposeLambda kinds 17 and 18 call it (the caller's composer and change flags). */
object VideoPickRequest {
    /** [PaidPostStub]: the chat's paid-content card, whose button runs [onClick]. */
    @Suppress("UNUSED_PARAMETER")
    fun createChatTopUp(chat: Chat, onClick: Function0<*>, composer: Composer, changed: Int) {
        (topUpCall as ComposableLambda).invoke(chat, onClick, composer, 0)
    }

    private val topUpCall: @Composable (Chat, Function0<*>) -> Unit = { chat, onClick -> PaidPostStub(chat) { onClick() } }
}
