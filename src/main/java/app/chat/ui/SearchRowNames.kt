package app.chat.ui

import dev.messenger.core.Message

// Names FeedItemRenderer's search and feed rows read under other names than the tree's.

/** A found message's time as the chat list shows a time ([formatShortDate]). */
fun formatTimestamp(ts: Long): String = formatShortDate(ts)

/** The message's send time (Message.createdAt), as Row0.timestamp is the row's. */
val Message.timestamp: Long get() = createdAt

/** A feed post's tap where the post opens nothing (FeedItemRenderer kind 3): does nothing. */
class DefaultItemAction private constructor() : () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField val INSTANCE = DefaultItemAction()
    }
}
