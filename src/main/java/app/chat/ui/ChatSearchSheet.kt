/*
 * Builds a forward-to-chat picker inside the caller's column: a title, a search field that writes
 * every edit into the shared query state, and a height-capped scrolling list of the given chats.
 * Tapping a row passes that chat's id to onSelect, and rows come from users exactly as passed, in
 * the same order.
 */
package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.icons.SearchIcon
import app.level.TextInputField
import app.media.MainViewModel
import app.theme.Dimens
import app.theme.AppColors
import app.theme.TextStyles
import dev.messenger.core.Chat
import u1.s

@Composable
internal fun ColumnScope.ChatSearchSheet(
    colors: AppColors,
    users: ArrayList<Chat>,
    chatId: Long,
    repository: MainViewModel,
    onSelect: (Long) -> Unit,
    query: MutableState<String>,
) {
    Column(u1.b_2.s(Modifier)) {
        Text(
            "Переслать",
            modifier = Modifier.padding(horizontal = Dimens.titlePadding, vertical = Dimens.gap),
            color = colors.text,
            style = TextStyles.title
        )
        // The field only writes query.value, and reading it back on each recomposition keeps the
        // shown text in step with anything else that changes that state.
        TextInputField(
            value = query.value,
            onValueChange = { query.value = it },
            "",
            modifier = Modifier.padding(horizontal = Dimens.fieldPadding),
            placeholder = "Поиск чата",
            leadingIcon = SearchIcon,
            textStyle = TextStyles.input
        )
        // The list is capped at 460 dp, so with many chats it scrolls inside the sheet instead of
        // growing it.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 460.dp)
                .padding(top = Dimens.gap)
        ) {
            // Each key is the chat id with a c: prefix, so row state follows its chat when the
            // list reorders. Two chats sharing an id would produce the same key, which LazyColumn
            // rejects.
            items(users, key = { "c:${it.id}" }) { chat ->
                Row(
                    Modifier.fillMaxWidth().clickable { onSelect(chat.id) }.padding(vertical = Dimens.rowPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Avatar(repository, AvatarMeta(chat.title, null, chat.avatarUrl), 44, Dimens.avatarCorner)
                    // Limiting the title to one line with an ellipsis keeps every row the same
                    // height, however long the title is.
                    Text(chat.title, modifier = Modifier.padding(start = Dimens.rowGap), color = colors.text, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        }

    }
}
