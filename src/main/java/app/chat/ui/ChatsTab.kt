package app.chat.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.chatlist.ChatItem
import app.icons.SearchIcon
import app.level.TextInputField
import app.media.MainViewModel
import app.model.ChatKind
import app.theme.LocalPalette
import app.theme.TextStyles
import dev.messenger.core.Chat
import dev.messenger.core.SearchResponse
import dev.messenger.core.User

/**
 * Tab 0 of the main screen: the chats of the local cache ([MainViewModel.chats]), archived ones
 * behind one row at the top that opens them in place ("Архив"), and the sync socket's state.
 */
@Composable
fun ChatsTab(vm: MainViewModel, chatId: Long?, openChat: (Long) -> Unit, onMenu: () -> Unit, listState: LazyListState) {
    val list by vm.chats.collectAsState()
    val session by vm.feedState.collectAsState()
    val archiveExpanded = rememberSaveable { mutableStateOf(false) }
    val users = vm.users.collectAsState()
    val online = vm.presence.collectAsState()
    // Multi-select is not drawn here yet: its state stays unread.
    val selection = remember { mutableStateOf<Any?>(null) }
    val selectedUser = remember { mutableStateOf<Any?>(null) }
    val showUserSheet = remember { mutableStateOf<Any?>(false) }
    val joinChannel = remember { mutableStateOf<Any?>(null) }
    // A found channel opens as its @name link does: previewed until joined (vm.openPublicChat).
    LaunchedEffect(joinChannel.value) { (joinChannel.value as? Chat)?.let { joinChannel.value = null; vm.openPublicChat(it) } }
    // The search field: the first commit's ChatLookupCoroutine kind 1 asks the server
    // (vm.searchChats) 350 ms after the last keystroke; chats whose title holds the query stay listed
    // (all of them for a query of spaces).
    val searching = rememberSaveable { mutableStateOf(false) }
    val query = rememberSaveable { mutableStateOf("") }
    @Suppress("UNCHECKED_CAST")
    val searchResponse = produceState<Any?>(null, query.value) { ChatLookupCoroutine(1, query.value, vm, this).run() } as State<SearchResponse?>
    val scope = rememberCoroutineScope()
    val (archived, chats) = list.orEmpty().filter { query.value.isBlank() || it.chat.title.contains(query.value.trim(), true) }
        .partition { it.chat.archived == true }
    val colors = LocalPalette.current
    // A found person's row (PersonSearchRow) shows their card, the contacts tab's (ChatScreen with a user), in a sheet:
    // "Написать" opens the direct chat, made on the server if there is none (StartChatAction), and closes the sheet.
    val loading = remember { mutableStateOf<Any?>(false) }
    (selectedUser.value as? User)?.takeIf { showUserSheet.value == true }?.let { user ->
        // As the report sheet's: a back that reaches the activity closes the sheet only.
        androidx.activity.compose.BackHandler { showUserSheet.value = false }
        ModalBottomSheet({ showUserSheet.value = false }, containerColor = colors.surface) {
            AnimatedContent(user, label = "user") {
                ChatScreen(emptyList(), colors, loading, scope, vm, loading, selectedUser, loading, loading, { id: Any -> showUserSheet.value = false; openChat(id as Long) }, loading)
                    .invoke(this, it, currentComposer, 0)
            }
        }
    }
    val connection by vm.app.sync.connectionStateFlow.collectAsState()
    val connecting = remember { mutableStateOf<Any?>(false) }
    // "Подключение…" shows only after 3 s off line, so a quick reconnect does not flash it.
    LaunchedEffect(connection) { ConnectionStatusTimer(0, connecting, mutableStateOf(connection))(this) }
    Column(Modifier.fillMaxSize().background(colors.bg)) {
        // The title, and the button of the menu ([onMenu]: a new group, a new channel, contacts).
        Box(Modifier.fillMaxWidth()) {
            Text(
                if (connecting.value == true) "Подключение…" else if (archiveExpanded.value) "Архив" else "Чаты",
                Modifier.padding(horizontal = 16.dp, vertical = 12.dp).clickable(enabled = archiveExpanded.value) { archiveExpanded.value = false },
                color = colors.textPrimary,
                style = TextStyles.headline,
            )
            IconButton(onMenu, Modifier.align(Alignment.CenterEnd)) { Icon(Icons.Filled.Add, "Меню", tint = colors.textPrimary) }
        }
        // The field shows once "Поиск" is tapped; "Отмена" clears the query and hides it again.
        if (searching.value) {
            val focus = remember { FocusRequester() }
            LaunchedEffect(Unit) { focus.requestFocus() }
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextInputField(query.value, { query.value = it }, "", Modifier.weight(1f).padding(start = 16.dp).focusRequester(focus), placeholder = "Поиск", leadingIcon = SearchIcon)
                Text("Отмена", Modifier.clickable { query.value = ""; searching.value = false }.padding(16.dp), color = colors.accent, style = TextStyles.body)
            }
        } else {
            Row(Modifier.fillMaxWidth().clickable { searching.value = true }.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(SearchIcon, null, tint = colors.textSecondary)
                Text("Поиск", Modifier.padding(start = 8.dp), color = colors.textSecondary, style = TextStyles.body)
            }
        }
        // The first commit's ChatListContent lays out the archive row and the rows (the open archive lists its chats).
        LazyColumn(
            state = listState,
            content = ChatListContent(
                query.value, archived, if (archiveExpanded.value) archived else chats, archiveExpanded, vm, session?.userId ?: 0L,
                chatId, vm, onMenu, openChat, users, online, selection, searchResponse, colors, scope, selectedUser,
                showUserSheet, joinChannel,
            ),
        )
    }
}

/** The row that opens the archive, with how many archived chats have unread messages. */
@Composable
fun ArchivedChatsRow(archivedChats: List<ChatItem>, archiveExpanded: MutableState<Boolean>) {
    ChatRow("Архив", archivedChats.joinToString { it.chat.title }, archivedChats.count { it.unread > 0 }, true, false) {
        archiveExpanded.value = true
    }
}

/**
 * One chat of the list: its title ("Избранное" for the direct chat with oneself), the last message
 * (or a queued one) and the unread badge, grey while the chat is muted. A tap opens the chat, a
 * long press opens its menu (pin, mute, archive). The avatar is the first commit's ChatItemContent.
 * [users], [onlineState] and [selectionState] are for the avatar's presence and multi-select,
 * which the row does not draw yet.
 */
@Composable
fun ChatListItemRow(
    item: ChatItem,
    currentUserId: Long,
    selectedChatId: Long?,
    viewModel: MainViewModel,
    onChatAction: () -> Unit,
    onOpenChat: (Long) -> Unit,
    users: State<Map<Long, User>>,
    onlineState: State<*>,
    selectionState: MutableState<*>,
) {
    val chat = item.chat
    val saved = chat.kind == ChatKind.DIRECT && chat.peerId == currentUserId
    val menuOpen = remember { mutableStateOf(false) }
    Box {
        ChatRow(
            if (saved) "Избранное" else chat.title,
            item.lastText.orEmpty(),
            item.unread,
            chat.muted == true,
            chat.id == selectedChatId,
            // A long press opens the chat's menu.
            { menuOpen.value = true },
            // The first commit's chat avatar: the bookmark for "Избранное", else the chat's picture or initials.
            { ChatItemContent(saved, chat, viewModel).invoke(currentComposer, 0) },
        ) { onOpenChat(chat.id) }
        // Pin, mute and archive: the first commit's ChatMenuAction kinds 0 to 2 turn the setting over, then close the menu.
        DropdownMenu(expanded = menuOpen.value, onDismissRequest = { menuOpen.value = false }) {
            val close = { menuOpen.value = false }
            val pinned = item.pinnedAt != null
            val muted = chat.muted == true
            val archived = chat.archived == true
            DropdownMenuItem({ Text(if (pinned) "Открепить" else "Закрепить") }, { ChatMenuAction(viewModel, chat, pinned, close, 0).invoke() })
            DropdownMenuItem({ Text(if (muted) "Включить звук" else "Без звука") }, { ChatMenuAction(viewModel, chat, muted, close, 1).invoke() })
            DropdownMenuItem({ Text(if (archived) "Из архива" else "В архив") }, { ChatMenuAction(viewModel, chat, archived, close, 2).invoke() })
        }
    }
}

@Composable
private fun ChatRow(title: String, subtitle: String, unread: Int, muted: Boolean, selected: Boolean, onLongClick: (() -> Unit)? = null, avatar: (@Composable () -> Unit)? = null, onClick: () -> Unit) {
    val colors = LocalPalette.current
    Row(
        Modifier.fillMaxWidth().background(if (selected) colors.sunken else colors.bg).combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (avatar != null) {
            avatar()
            Spacer(Modifier.width(12.dp))
        }
        Column(Modifier.weight(1f)) {
            Text(title, color = colors.textPrimary, style = TextStyles.title, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(subtitle, color = colors.textSecondary, style = TextStyles.body, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        if (unread > 0) {
            Box(
                Modifier.padding(start = 8.dp).defaultMinSize(22.dp, 22.dp)
                    .background(if (muted) colors.ink3 else colors.accent, CircleShape).padding(horizontal = 6.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text("$unread", color = colors.onAccent, style = TextStyles.labelSmall)
            }
        }
    }
}
