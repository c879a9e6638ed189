/*
 * Fills a lazy list scope with items. A ChatHeaderItem for the chat always comes first. It is
 * followed either by one placeholder item while chats has no value, or by one item per entry of
 * the shortened chat list. The key, content-type and content lambdas all read the same list
 * instance, so their indexes line up with size.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.compose.foundation.ItemKeyLambda
import app.media.MainViewModel
import app.theme.AppColors
import app.ui.content.KeySelectorLambda
import dev.messenger.core.Chat
import kotlinx.coroutines.CoroutineScope
import w1.p
import w1.q

class ChatLazyContent(
    val chat: Chat,
    val viewModel: MainViewModel,
    val headerCount: Int,
    val styles: AppColors,
    val headerState: State<Boolean>,
    val onAction: (Chat) -> Unit,
    val scope: CoroutineScope,
    val dialogState: MutableState<Boolean>,
    val chats: State<List<Any?>?>
) : Function1<w1.i_2, Unit> {
    override fun invoke(
        p1: w1.i_2
    ) {
        val chat = this.chat
        val viewModel = this.viewModel
        val styles = this.styles
        val header = ChatHeaderItem(chat, viewModel, headerCount, styles, headerState, onAction, scope, dialogState)
        p1.p(null, c3.g_2(-1762308296, true, header), 3)
        val value = chats.value
        // A null value means the list is not yet loaded, and it shows the placeholder. An empty
        // list goes to the else branch instead and adds zero items.
        if (value == null) {
            val placeholder = ContentLambda(styles, 17)
            p1.p(null, c3.g_2(1457714643, true, placeholder), 3)
        } else {
            // Показываются не больше 10 элементов.
            val list = ih.n_2.G0(fi.g_2(value), 10)
            val keys = KeySelectorLambda(19)
            val size = list.size
            val keyFactory = ItemKeyLambda(18, keys, list)
            val contentTypes = ListItemGetter(list, 8)
            val content = ChatListItemContent(list, viewModel.ownerUserId, onAction, viewModel)
            p1.q(size, keyFactory, contentTypes, c3.g_2(802480018, true, content))
        }
    }
}
