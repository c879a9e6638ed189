package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.model.ChatKind
import app.theme.LocalAppColors
import dev.messenger.core.Message

// The names the message row (renderMessageRow) draws with.

/** The gap between a bubble and the list's edge on its own side. */
val BubbleInset: Dp = 8.dp

/**
 * What the list found in a message's text (MessageListItem's parseMessageText): an invite [Link], as
 * the row's restart (ChatScreenRenderer) passes it and ContentSwitchLambda kind 3 formats a text with one.
 */
typealias TextHighlight = Link

/** renderMessageRow's name for the row's [TextHighlight]; null marks none. */
typealias BubbleStyle = TextHighlight?

/** A piece the row lets its caller draw into the bubble with a value and whether the message is own (MessageRow's ComposableLambda). */
typealias MessageSlot = ComposableLambda

/** A composable lambda as the ComposableLambda it is at run time (the compiler wraps every one), for the row's slots. */
fun slotOf(content: @Composable (Any?, Boolean) -> Unit): MessageSlot = content as ComposableLambda

/** An empty slot. */
val NoSlot: MessageSlot = slotOf { _, _ -> }

/** A ComposableLambda (what rememberComposableLambda gives) as the bubble's content slot. */
fun ComposableLambda.asContent(): @Composable () -> Unit = { invoke(currentComposer, 0) }

/**
 * What the row reads from its chat: whether it is a channel and takes reactions. The list item
 * ([Msg]) carries no chat, so renderMessageRow hands its chat kind.
 */
typealias ChatDisplayOptions = ChatKind
val ChatKind.isChannel: Boolean get() = this == ChatKind.CHANNEL
/** Every kind of chat takes reactions: nothing in the tree turns them off. */
val ChatKind.canReact: Boolean get() = true

/** What a long press on the bubble does; renderMessageRow provides its menu here. */
val LocalMessageLongPress: ProvidableCompositionLocal<() -> Unit> = staticCompositionLocalOf { {} }

/** The reply hint beside a row dragged left. */
val ReplyIcon: ImageVector get() = ij.l_2.i()

/** The tick a long press or a swipe-to-reply gives. */
@Composable
fun rememberHaptic(): () -> Unit {
    val feedback = LocalHapticFeedback.current
    return remember(feedback) { { feedback.performHapticFeedback(HapticFeedbackType.LongPress) } }
}

/** The tint behind a row found by search or jumped to. */
@Composable
fun Modifier.messageHighlight(id: Long, selected: Boolean, isOut: Boolean): Modifier =
    if (selected) background(LocalAppColors.current.accent.copy(alpha = 0.15f), RoundedCornerShape(16.dp)) else this

/** The server has no service messages (joins, pins) of their own kind: every message is someone's. */
val Message.isService: Boolean get() = false

