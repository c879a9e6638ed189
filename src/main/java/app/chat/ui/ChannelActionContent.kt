/*
 * Supplies composable pieces for a chat's details screen: a body text showing chat.about in the
 * palette's ink colour, and an action label in its danger colour. Invoking an instance as a
 * (Composer, Int) function runs the file-level actionRow lambda, which wraps action() in a Row.
 * content() is not reached through invoke.
 */
package app.chat.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

import app.model.ChatKind
import app.theme.AppColors
import app.theme.Palette
import app.theme.TextStyles
import dev.messenger.core.Chat

class ChannelActionContent(
    private val caseIndex: Int,
    private val chat: Chat,
    private val palette: AppColors
) : (Composer, Int) -> Unit {
    /** RequestFactory's shape: the chat, its packed [Palette] and the kind last. */
    constructor(chat: Chat, palette: Palette, caseIndex: Int) : this(caseIndex, chat, AppColors(palette))

    /** As RequestFactory's click target's content: the leave label ([action]) in a row. */
    override fun invoke(composer: Composer, changed: Int) {
        (actionRow as ComposableLambda).invoke(this, composer, 0)
    }

    /**
     * This needs a ColumnScope receiver, so callers invoke it from inside a Column.
     */
    @Composable
    fun ColumnScope.content(): Unit {
        Text(
            text = chat.about,
            color = palette.ink,
            style = TextStyles.bodyLarge
        )
    }

    /**
     * The label depends only on chat.kind. CHANNEL gives the unsubscribe wording, and every other
     * kind gives the leave wording.
     */
    @Composable
    fun RowScope.action(): Unit {
        Text(
            text = if (chat.kind == ChatKind.CHANNEL) "Отписаться" else "Покинуть",
            color = palette.danger
        )
    }
}

/**
 * invoke casts this value to ComposableLambda and passes the ChannelActionContent as parts.
 * with(parts) then makes action() callable on the Row's RowScope.
 */
private val actionRow: @Composable (ChannelActionContent) -> Unit = { parts -> Row { with(parts) { action() } } }
