package app.chat.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.level.ListRow
import app.ui.ItemContentRenderer
import app.media.MainViewModel
import app.theme.AppColors
import app.theme.TextStyles
import dev.messenger.core.SearchResponse
import dev.messenger.core.User
import kotlinx.coroutines.CoroutineScope

// The search branch of ChatListContent: its section headers and the person row, drawn with the
// shared ListRow; what a tap does is left to the states ChatListContent hands in. The channel and
// message rows are FeedItemRenderer's kinds 1 and 2.

/** Shown while a query has nothing at all: "Поиск…" until the server answers, then "Ничего не найдено". */
@Composable
internal fun SearchNoResults(response: SearchResponse?, query: String, colors: AppColors) {
    Text(
        if (response == null) "Поиск…" else "Ничего не найдено по «$query»",
        Modifier.fillMaxWidth().padding(24.dp),
        color = colors.ink3,
        style = TextStyles.body,
    )
}

/** The first commit's ItemContentRenderer kind 5: "Люди и боты" (BoostSection.sectionTitle). */
@Composable
internal fun PeopleSectionHeader() {
    ItemContentRenderer(5).invoke(null, currentComposer, 0)
}

/** ItemContentRenderer kind 6: "Публичные каналы". */
@Composable
internal fun ChannelsSectionHeader() {
    ItemContentRenderer(6).invoke(null, currentComposer, 0)
}

/** ItemContentRenderer kind 7: "Сообщения". */
@Composable
internal fun MessagesSectionHeader() {
    ItemContentRenderer(7).invoke(null, currentComposer, 0)
}

/** A person without a direct chat in the list; a tap picks them for the user sheet. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun PersonSearchRow(
    user: User,
    viewModel: MainViewModel,
    scope: CoroutineScope,
    selectedUser: MutableState<*>,
    showUserSheet: MutableState<*>,
    onOpenChat: (Long) -> Unit,
    onlineState: State<*>,
) {
    ListRow(user.name, subtitle = user.username?.let { "@$it" }, showChevron = false) {
        (selectedUser as MutableState<Any?>).value = user
        (showUserSheet as MutableState<Any?>).value = true
    }
}
