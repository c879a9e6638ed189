package app.widgets

import androidx.compose.runtime.Composer
import app.chat.ui.ChatTitleContent
import app.media.MainViewModel
import dev.messenger.core.Chat
import dev.messenger.core.SearchHit

/**
 * A search result row's avatar slot, dispatched by [kind] as FeedItemRenderer builds it: 4 a found
 * message's chat, 5 a public channel; both draw the chat's avatar (ChatTitleContent kind 0).
 */
class TrailingContent(private val kind: Int, private val item: Any, private val vm: MainViewModel) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val chat = if (kind == 4) (item as SearchHit).chat else item as Chat
        ChatTitleContent(chat, vm).invoke(composer, changed)
    }
}
