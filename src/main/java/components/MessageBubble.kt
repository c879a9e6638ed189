package components

import androidx.compose.runtime.Composable
import app.level.ReactionUi
import app.model.MessageStatus

/** app.level's message bubble under the name and argument names the appearance preview uses. */
@Composable
fun MessageBubble(text: String, time: String, isOutgoing: Boolean, status: MessageStatus? = null, reactions: List<ReactionUi> = emptyList()) =
    app.level.MessageBubble(text, time, isOutgoing, status = status, reactions = reactions)
