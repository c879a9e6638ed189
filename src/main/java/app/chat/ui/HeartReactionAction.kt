/*
 * A no-argument callback that runs before() and then toggles a heart reaction on message. If emoji
 * is already the heart it sends null, otherwise it sends the heart, so a null emoji sends the
 * heart.
 */
package app.chat.ui

import dev.messenger.core.Message

internal class HeartReactionAction(
    private val before: () -> Unit,
    private val onReact: (Long?, String?) -> Unit,
    private val message: Message,
    private val emoji: String?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                before()
                onReact(message.id, if (emoji == "\u2764\ufe0f") null else "\u2764\ufe0f")
            }
            else -> {
                before()
                onReact(message.id, if (emoji == "\u2764\ufe0f") null else "\u2764\ufe0f")
            }
        }
    }
}
