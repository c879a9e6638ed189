package app.channels

import dev.messenger.core.Chat

/** A ranked channel row's tap (app.chat.ui.ItemContentRenderer kind 0): hands the row's chat, [list] at [index], to [onOpen]. */
@Suppress("UNUSED_PARAMETER")
class ChannelItemAction(
    @JvmField val onOpen: (Any?) -> Unit,
    @JvmField val list: List<Chat>,
    @JvmField val index: Int,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() = onOpen(list[index])
}
