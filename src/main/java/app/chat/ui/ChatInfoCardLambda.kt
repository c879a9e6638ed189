/*
 * Shows one chat info row inside a Compose column, chosen by variant: 0 gives an accented row for
 * adding members or bots, any other value gives a row with the member count. Each row's click is a
 * ResetStateAction over the shared resultState, with a different number per row, and is remembered
 * so recompositions keep the same handler.
 */
package app.chat.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.level.TitledListItem
import app.model.ChatKind
import app.ui5.CommonUtils
import dev.messenger.core.Chat
import icons.FragmentViewModels

class ChatInfoCardLambda(
    private val variant: Int,
    private val chat: Chat,
    private val resultState: MutableState<Boolean>,
) {
    @Composable
    fun ColumnScope.Content() {
        // Only exactly 0 selects the add row, so 1, -1 or any other value shows the members row.
        if (variant == 0) {
            TitledListItem(
                title = if (chat.kind == ChatKind.CHANNEL) "Добавить бота" else "Добавить участника или бота",
                subtitle = "по @имени",
                leadingIcon = CommonUtils.getUserPlusIcon(),
                accent = true,
                onClick = remember { ResetStateAction(resultState, 12) },
            )
        } else {
            TitledListItem(
                title = if (chat.kind == ChatKind.CHANNEL) "Подписчики" else "Участники",
                leadingIcon = FragmentViewModels.getMembersIcon(),
                value = "${chat.members}",
                onClick = remember { ResetStateAction(resultState, 19) },
            )
        }
    }
}
