package app.chat.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.level.ListRow
import app.level.SectionCard
import app.level.TextInputField
import app.level.TextActionButton
import app.media.MainViewModel
import app.model.ChatKind
import app.theme.Dimens
import app.theme.LocalPalette
import app.compose.layout.LambdaDispatcher
import app.theme.TextStyles
import dev.messenger.core.Chat
import dev.messenger.core.User
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.snapshotFlow
import dev.messenger.core.FeedItem

/**
 * Bumped to make mainContent compose again (it reads the value in a LaunchedEffect key); nothing
 * in the build bumps it yet.
 */
val refreshTrigger = mutableIntStateOf(0)

/**
 * Tab 1, the feed of the channels one follows (GET /feed), newest first. The first page is asked
 * for each time the tab opens; once the last posts come into view the first commit's
 * [loadMoreFeedPage] adds the 30 before the last one held, until an empty page ends it. The posts
 * are the first commit's feed list (LambdaDispatcher kind 5, with its ad slots); a tap on a post
 * opens its channel.
 */
@Composable
fun FeedTab(vm: MainViewModel, openChat: (Long) -> Unit) {
    val palette = LocalPalette.current
    val items = remember { mutableStateOf<List<FeedItem>?>(null) }
    // Only the followed channels' feed is served, so paging is always on.
    val fromChannels = remember { mutableStateOf(true) }
    val loadingMore = remember { mutableStateOf(false) }
    val reachedEnd = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    val nearEnd by remember {
        derivedStateOf { listState.layoutInfo.run { (visibleItemsInfo.lastOrNull()?.index ?: 0) >= totalItemsCount - 3 } }
    }
    LaunchedEffect(vm) { items.value = vm.loadFeedBefore(null) }
    // The first commit's ad request (LifecycleCoroutineTask's last kind): an ad for the first five
    // posts and one for each fifteen after, asked for as the posts change.
    LaunchedEffect(items.value) { androidx.lifecycle.LifecycleCoroutineTask(13, items.value, vm).run() }
    // Collected rather than keyed on nearEnd: a restart would cancel a page mid-request and leave
    // loadingMore set, which stops all later pages.
    LaunchedEffect(vm) {
        snapshotFlow { nearEnd to items.value }.collect { (end, _) -> loadMoreFeedPage(end, vm, items, fromChannels, loadingMore, reachedEnd) }
    }
    LazyColumn(Modifier.fillMaxSize().background(palette.bg).statusBarsPadding(), listState) {
        item { Text("Лента", Modifier.padding(16.dp, 12.dp), color = palette.textPrimary, style = TextStyles.headline) }
        if (items.value?.isEmpty() == true) {
            item { Text("Здесь появятся посты каналов, на которые вы подписаны", Modifier.padding(16.dp), color = palette.textMuted, style = TextStyles.body) }
        }
        // The first commit's feed list (app.compose.layout.LambdaDispatcher kind 5): each post
        // (BotScreenLambda kind 12: a tap opens its channel, or hands a channel not followed on to
        // be opened), the preloaded ads between them, and the loading row while a page comes.
        LambdaDispatcher(vm, items.value.orEmpty(), { id: Any? -> openChat(id as Long) }, { chat: Any? -> openChat((chat as Chat).id) }, loadingMore, palette, 5).invoke(this)
    }
}

/**
 * Tab 2, contacts: the query field, then the first commit's [ChatScreen] as the content of an
 * AnimatedContent over the found user (the direct chats as "Ваши собеседники", hints while there are
 * none, or the found user's card with "Написать"). Editing the query drops the last result; an @name
 * that leads to a public chat opens it (ChatUserLookupCoroutine kind 0).
 */
@Composable
fun ContactsTab(vm: MainViewModel, openChat: (Long) -> Unit) {
    val palette = LocalPalette.current
    val scope = rememberCoroutineScope()
    val chats by vm.chats.collectAsState()
    // The users the cache knows (for the rows' @names), in the untyped state ChatScreen hands on.
    val users = remember { mutableStateOf<Any?>(emptyMap<Long, User>()) }
    LaunchedEffect(vm) { vm.users.collect { users.value = it } }
    val query = remember { mutableStateOf<Any?>("") }
    val loading = remember { mutableStateOf<Any?>(false) }
    val foundUser = remember { mutableStateOf<Any?>(null) }
    val foundChat = remember { mutableStateOf<Any?>(null) }
    val error = remember { mutableStateOf<Any?>(null) }
    val me = vm.ownerUserId
    val contacts = chats.orEmpty().map { it.chat }.filter { it.kind == ChatKind.DIRECT && it.peerId != me }
    val onOpen: (Any) -> Unit = { openChat(it as Long) }
    (foundChat.value as Chat?)?.let { chat ->
        LaunchedEffect(chat) {
            foundChat.value = null
            @Suppress("UNCHECKED_CAST")
            ChatUserLookupCoroutine(vm, chat, openChat, loading as MutableState<Boolean>, 0)
        }
    }
    Column(Modifier.fillMaxSize().background(palette.bg).verticalScroll(rememberScrollState()).padding(horizontal = Dimens.md)) {
        Text("Контакты", Modifier.padding(vertical = 12.dp), color = palette.textPrimary, style = TextStyles.headline)
        TextInputField(
            value = query.value as String,
            onValueChange = { query.value = it; foundUser.value = null; error.value = null },
            label = "Номер телефона или @имя",
            errorText = error.value as String?,
        )
        AnimatedContent(targetState = foundUser.value as User?, label = "contacts") { user ->
            ChatScreen(contacts, palette, query, scope, vm, loading, foundUser, foundChat, error, onOpen, users)
                .invoke(this, user, currentComposer, 0)
        }
    }
}

/**
 * Tab 3, the settings list: each row opens its pane through the callbacks mainContent hands in
 * (profile, appearance, devices, or a section key that the destination check routes), saved
 * messages open as a chat. "Выйти" is the first commit's row (CardGroupContent, variant 2): it opens
 * a dialog whose button is the first commit's LogoutButtonContent, which closes it and signs out
 * through ResetSessionAction; so detailPane's [onLogout] is not needed here.
 */
@Composable
fun SettingsTab(
    vm: MainViewModel,
    onProfile: () -> Unit,
    onAppearance: () -> Unit,
    onSavedMessages: () -> Unit,
    onDevices: () -> Unit,
    onLogout: () -> Unit,
    onSection: (String) -> Unit,
) {
    val palette = LocalPalette.current
    Column(Modifier.fillMaxSize().background(palette.bg).verticalScroll(rememberScrollState())) {
        Text("Настройки", Modifier.padding(horizontal = 16.dp, vertical = 12.dp), color = palette.textPrimary, style = TextStyles.headline)
        SectionCard(Modifier.padding(horizontal = Dimens.md)) {
            ListRow("Профиль", onClick = onProfile)
            ListRow("Избранное", onClick = onSavedMessages)
            ListRow("Мои боты", onClick = { onSection("bots") })
            // As the first commit's settings list (BotScreenLambda): the balance, loaded when the tab shows, opens the wallet.
            val balance = androidx.compose.runtime.produceState<Int?>(null, vm) { value = vm.loadWallet()?.balance }
            ListRow("Яблочки", value = balance.value?.toString(), onClick = { vm.walletVisible.value = true })
        }
        SectionCard(Modifier.padding(Dimens.md)) {
            // The first commit's two groups: Оформление (with the theme) and Язык; notifications, privacy, devices.
            SettingsCardGroup(vm, onAppearance, { key: Any? -> onSection(key as String) }).invoke(this)
            SettingsCardGroup({ key: Any? -> onSection(key as String) }, vm, onDevices).invoke(this)
            ListRow("Энергосбережение", onClick = { onSection("power") })
            ListRow("Данные и память", onClick = { onSection("storage") })
        }
        val logoutOpen = remember { mutableStateOf(false) }
        SectionCard(Modifier.padding(horizontal = Dimens.md)) { CardGroupContent(logoutOpen, 2).invoke(this, currentComposer, 0) }
        if (logoutOpen.value) {
            AlertDialog(
                onDismissRequest = { logoutOpen.value = false },
                // The first commit's button closes the dialog and logs out itself (StartupWarmup kind 2).
                confirmButton = { LogoutButtonContent(vm, logoutOpen, 0).invoke(currentComposer, 0) },
                dismissButton = { LogoutDismissButton(logoutOpen) },
                title = { LogoutDialogTitle() },
                text = { LogoutDialogText() },
            )
        }
    }
}

/**
 * The chat list's menu: the first commit's new-chat sheet (InviteContent case 5): a new group, a new
 * channel, "Найти по номеру" (the contacts tab, where people are searched) and "Пригласить по ссылке"
 * (the system share sheet with the invitation, ConfirmAction kind 11); each choice closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainMenu(onDismiss: () -> Unit, onNewGroup: () -> Unit, onNewChannel: () -> Unit, onContacts: () -> Unit) {
    val context = LocalContext.current
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = LocalPalette.current.surface) {
        InviteContent(onDismiss, onNewGroup, onNewChannel, onContacts, context).invoke(this, currentComposer, 0)
    }
}

/** The top bar of a settings screen: back, then the title. */
@Composable
fun SettingsTopBar(title: String, onBack: () -> Unit) {
    val palette = LocalPalette.current
    Box(Modifier.fillMaxWidth().background(palette.bg).statusBarsPadding().heightIn(min = 56.dp).padding(horizontal = Dimens.topBarPadding)) {
        IconButton(onClick = onBack, modifier = Modifier.align(Alignment.CenterStart)) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад", tint = palette.textPrimary)
        }
        Text(title, Modifier.align(Alignment.Center), color = palette.textPrimary, style = TextStyles.headline)
    }
}
