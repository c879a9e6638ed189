package app.chat.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.State
import app.chatlist.ChatItem
import app.media.MainViewModel
import app.model.ChatKind
import app.theme.AppColors
import dev.messenger.core.SearchHit
import dev.messenger.core.SearchResponse
import dev.messenger.core.User
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the chat list: the archive entry, the chats and, while a query is entered,
 * the people, channel and message search results.
 */
internal fun ChatListContent(
    query: String,
    archivedChats: List<ChatItem>,
    chats: List<ChatItem>,
    archiveExpanded: MutableState<Boolean>,
    listViewModel: MainViewModel,
    currentUserId: Long,
    selectedChatId: Long?,
    viewModel: MainViewModel,
    onChatAction: () -> Unit,
    onOpenChat: (Long) -> Unit,
    users: State<Map<Long, User>>,
    onlineState: State<*>,
    selectionState: MutableState<*>,
    searchResponse: State<SearchResponse?>,
    colors: AppColors,
    scope: CoroutineScope,
    selectedUser: MutableState<*>,
    showUserSheet: MutableState<*>,
    joinChannel: MutableState<*>,
): LazyListScope.() -> Unit = {
    if (!archiveExpanded.value && query.isEmpty()) {
        // The archive row shows only on the first tab, while the archive is collapsed and no query
        // is entered.
        if (archivedChats.isNotEmpty() && listViewModel.selectedTab.intValue == 0) {
            item(key = "archive") {
                ArchivedChatsRow(archivedChats, archiveExpanded)
            }
        }
    }
    items(chats, key = { it.chat.id }) { item ->
        ChatListItemRow(
            item,
            currentUserId,
            selectedChatId,
            viewModel,
            onChatAction,
            onOpenChat,
            users,
            onlineState,
            selectionState,
        )
    }
    val response = searchResponse.value
    // Known users other than the current one whose name contains the query
    // or whose username starts with it (a leading "@" is ignored).
    val matchingUsers =
        if (query.isEmpty()) {
            emptyList()
        } else {
            // Names are lowercased before matching, while the query and usernames are compared as
            // given.
            users.value.values.filter { user ->
                user.id != currentUserId &&
                    (user.name.lowercase().contains(query) ||
                        user.username?.startsWith(query.removePrefix("@")) == true)
            }
        }
    // People without a direct chat in the list.
    val people =
        (matchingUsers + (response?.users ?: emptyList()))
            .distinctBy { it.id }
            .filter { user ->
                chats.none { item -> item.chat.kind == ChatKind.DIRECT && item.chat.peerId == user.id }
            }
    if (query.isNotEmpty()) {
        // Chats are not filtered here, so this row appears only when there are no chats, no people
        // and no server results at all.
        if (chats.isEmpty() && people.isEmpty() &&
            response?.hits.isNullOrEmpty() && response?.chats.isNullOrEmpty()
        ) {
            item {
                SearchNoResults(response, query, colors)
            }
        }
        // Local matches come first, so distinctBy keeps them over the same user from the server
        // response. People with a direct chat are left out because that chat is already listed.
        if (people.isNotEmpty()) {
            // Headers use string keys, so they never collide with the id keys of the rows below.
            item(key = "h-ppl") { PeopleSectionHeader() }
            items(people, key = { it.id }) { user ->
                PersonSearchRow(user, viewModel, scope, selectedUser, showUserSheet, onOpenChat, onlineState)
            }
        }
        if (response != null && response.chats.isNotEmpty()) {
            item(key = "h-ch") { ChannelsSectionHeader() }
            // FeedItemRenderer kind 1: the channel's avatar, title and "@name · N подп."; a tap picks it to join.
            val channelRow = FeedItemRenderer(response.chats, viewModel, joinChannel)
            items(response.chats.size, key = { response.chats[it].id }) { channelRow(this, it, currentComposer, 0) }
        }
        if (response != null && response.hits.isNotEmpty()) {
            item(key = "h-msg") { MessagesSectionHeader() }
            // FeedItemRenderer kind 2: the chat's avatar and title, the message's start and time; a tap opens the chat.
            val onOpenHit: (SearchHit) -> Unit = { hit -> onOpenChat(hit.chat.id) }
            val messageRow = FeedItemRenderer(response.hits, onOpenHit, viewModel)
            items(response.hits.size, key = { response.hits[it].message.id }) { messageRow(this, it, currentComposer, 0) }
        }
    }
}
