package app.chat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import app.model.ReactionEmojis
import dev.messenger.core.Message

// The handler classes MessageRow builds (decompiled lambda classes; [site] is the case number).

/**
 * A long press on a message (the bubble, the media preview, a round video): the haptic tick
 * ([onInteract]) and the message's menu ([menuState]), as renderMessageRow's LocalMessageLongPress
 * does; with no message there is nothing to act on.
 */
class MessageClickCallback(
    private val message: Message?,
    private val onInteract: () -> Unit,
    private val menuState: MutableState<Boolean>,
    val site: Int,
) : () -> Unit {
    override fun invoke() {
        if (message != null) {
            onInteract()
            menuState.value = true
        }
    }
}

/**
 * A double tap on a message: the tick and the first reaction of [ReactionEmojis] (the menu's first),
 * or null when it is already the user's own ([chosen]), which takes it back.
 */
class MessageMenuCallback(
    private val onInteract: () -> Unit,
    private val onReact: (Message, String?) -> Unit,
    private val message: Message,
    private val chosen: String?,
    val site: Int,
) : () -> Unit {
    override fun invoke() {
        onInteract()
        val quick = ReactionEmojis.emojis.first() as String
        onReact(message, quick.takeIf { it != chosen })
    }
}

/** A tap that hands [value] to [action]: the row's tap (its MessageRow2) or the forward label's (its Forward). */
class BoundCallback<T>(val site: Int, private val action: (T) -> Unit, private val value: T) : () -> Unit {
    constructor(value: T, action: (T) -> Unit) : this(0, action, value)

    override fun invoke() = action(value)
}

/**
 * The body rememberComposableLambda wraps for a caller's slot: the slot drawn with [value] (the
 * row, or the TextHighlight) and whether the message is the user's own.
 */
class SlotContent(private val slot: ComposableLambda, private val value: Any?, private val isOutgoing: Boolean, val site: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        slot.invoke(value, isOutgoing, composer, 0)
    }
}
