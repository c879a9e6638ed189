package app.chat.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import app.model.ChatKind
import app.theme.AppColors
import app.theme.TextStyles
import dev.messenger.core.Chat

class ChannelActionContent(
    private val caseIndex: Int,
    private val chat: Chat,
    private val palette: AppColors
) {
    /**
     * Renders chat.about as the body text.
     */
    @Composable
    fun ColumnScope.content(): Unit {
        Text(
            text = chat.about,
            color = palette.ink,
            style = TextStyles.bodyLarge
        )
    }

    @Composable
    fun RowScope.action(): Unit {
        // Channels get the unsubscribe label; every other chat kind gets the leave label.
        Text(
            text = if (chat.kind == ChatKind.CHANNEL) "Отписаться" else "Покинуть",
            color = palette.danger
        )
    }
}
