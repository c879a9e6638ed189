package app.actions

import dev.messenger.core.Message

/**
 * A tap on a reaction under a message (MessageRow passes it as the bubble's onReactionClick): the
 * reaction goes to [onReact], or null when it is the user's own one ([chosen]), which takes it back,
 * as renderMessageRow's menu does. [site] is the decompiled lambda's case number.
 */
class ActionCallback(
    private val message: Message?,
    private val onReact: (Message, String?) -> Unit,
    private val chosen: String?,
    val site: Int,
) : (String) -> Unit {
    override fun invoke(emoji: String) {
        if (message != null) onReact(message, emoji.takeIf { it != chosen })
    }
}
