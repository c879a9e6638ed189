/*
 * Chooses the top-level screen (sign-in, new-account welcome or the main app) and then runs the
 * main app's navigation. All navigation state lives in `mainContent`: the tab index, the selected
 * chat id, the chat pane flags, the settings section key and the menu flag, each held in saveable
 * state. That state is reduced to a single `Destination` in a fixed order of precedence. The back
 * handler and the pending-chat, chat-list and toast effects read and reset the same state. Below
 * 600dp wide it is handed as `MutableState` objects to `NavHostLambda`; otherwise `MainLayout`
 * shows `detailPane`, which picks the tab content, while `settingsSection` maps a section key to
 * its settings screen.
 */
@file:JvmName("SettingsScreenKt")
@file:JvmMultifileClass

package app.chat.ui

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.media.MainViewModel
import app.theme.LocalDarkMode
import app.ui.components.ChatPlaceholderContent
import app.chat.ui.SettingsItem
import app.level.TabItem
import app.ui.icons.chat.ChatIcons
import app.ui.icons.filled.FilledIcons
import app.ui.icons.settings.SettingsIcons
import app.ui.theme.ChatWallpaper
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalChatWallpaper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Section keys that `mainContent` routes to `SettingsItem`. `settingsSection` names four of them
 * in its `when`; "language" reaches that function's else branch and gets `AppLanguageScreen`.
 */
val sectionKeys: Set<String> = setOf("notifications", "privacy", "power", "storage", "language")

// Icons are built once on first use and kept for later compositions.
private var chatCircleDotsIcon: ImageVector? = null
private var newspaperIcon: ImageVector? = null
/**
 * `newspaperFillIcon` and `addressBookFillIcon` are passed as the third `TabItem` argument, the
 * slot that `ChatIcons.selectedChats` fills for the chats tab; the other two are passed second.
 */
private var newspaperFillIcon: ImageVector? = null
private var addressBookIcon: ImageVector? = null
private var addressBookFillIcon: ImageVector? = null

/**
 * Picks 0 (`AuthScreen`) while `feedState` is null, 1 (`NewAccountWelcome`) while `showDetail` is
 * set, and 2 (`mainContent`) otherwise. The null check comes first, so `onNewUser` setting
 * `showDetail` to true shows the welcome screen only once `feedState` is non-null. `onDone` then
 * clears the flag and moves to the main content.
 */
@Composable
fun settingsRoot(vm: MainViewModel) {
    val state by vm.feedState.collectAsState()
    // Saveable, so a configuration change in the middle of the welcome flow keeps the user on the
    // welcome screen instead of dropping to the main content.
    val showDetail = rememberSaveable { mutableStateOf(false) }
    val root = when {
        state == null -> 0
        showDetail.value -> 1
        else -> 2
    }
    // The content lambda branches on `target`, not `root`, so during the fade the outgoing screen
    // keeps drawing its own content while the incoming one appears.
    AnimatedContent(
        targetState = root,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "root"
    ) { target ->
        when (target) {
            0 -> AuthScreen(vm, onNewUser = { showDetail.value = true })
            1 -> NewAccountWelcome(vm, onDone = { showDetail.value = false })
            else -> mainContent(vm)
        }
    }
}

/**
 * `Box` draws its children in order, so the wallpaper fills the space behind and the placeholder
 * text is centered on top of it.
 */
@Composable
fun chatPlaceholder() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        ChatWallpaper(LocalChatWallpaper.current)
        ChatPlaceholderContent("Выберите чат слева")
    }
}

/**
 * Holds the main app's navigation state and turns it into a `Destination` each composition. The
 * same state objects drive back handling, the chat-opening callbacks, the effects and either
 * layout, so every writer changes what the next composition shows.
 */
@Composable
fun mainContent(vm: MainViewModel) {
    // Index into the tab list below; saveable so the chosen tab survives recreation.
    // Each pane state is also kept as an object, which the phone's NavHostLambda is handed.
    val tabState = rememberSaveable { mutableIntStateOf(0) }; var tab by tabState
    // Null means no chat is open. Every chat pane below depends on this id, and the destination
    // checks it before any section or tab.
    val chatIdState = rememberSaveable { mutableStateOf<Long?>(null) }; var selectedChatId by chatIdState
    // These pane flags take effect only while `selectedChatId` is non-null; with no chat selected
    // they are ignored by the destination `when`.
    val infoState = rememberSaveable { mutableStateOf(false) }; var chatInfoOpen by infoState
    val membersState = rememberSaveable { mutableStateOf(false) }; var membersOpen by membersState
    val mediaState = rememberSaveable { mutableStateOf(false) }; var mediaOpen by mediaState
    val searchState = rememberSaveable { mutableStateOf(false) }; var searchOpen by searchState
    val editState = rememberSaveable { mutableStateOf(false) }; var editOpen by editState
    // Holds a settings section key or null. Besides the `sectionKeys` entries it can be
    // "appearance", "profile", "group", "channel", "devices", "blocked" or "bots".
    val section = rememberSaveable { mutableStateOf<String?>(null) }
    // While true, `MainMenu` is composed above the layout; `ChatsTab` sets it through
    // `detailPane`'s callback.
    val showMenu = rememberSaveable { mutableStateOf(false) }

    // Null until the chats load; `unread` then falls back to 0 and `listed` stays null, which
    // leaves the close-on-removal effect idle.
    val list by vm.chats.collectAsState()
    // Counts chats with unread messages that are not muted; a null muted flag counts as
    // unmuted. Five unread chats with two muted give a badge of 3, and a null list gives 0.
    val unread = list?.count { it.unread > 0 && (if (it.chat.muted == true) 1 else 0) != 1 } ?: 0

    // Order sets precedence: an open sheet hides everything, then the wallet (vm.walletVisible), any selected chat outranks a settings
    // section, and among chat panes edit beats search, media, members, then info. A section key
    // matched by no branch falls through to the tab list.
    val destination: Destination = when {
        vm.sheetOpen.value -> SheetPane
        vm.walletVisible.value -> WalletDestination.INSTANCE
        // `selectedChatId` is a delegated local, so Kotlin cannot smart-cast it after the null
        // check and each branch needs `!!`.
        selectedChatId != null && editOpen -> ChatEditPane(selectedChatId!!)
        selectedChatId != null && searchOpen -> ChatSearchPane(selectedChatId!!)
        selectedChatId != null && mediaOpen -> ChatMediaPane(selectedChatId!!)
        selectedChatId != null && membersOpen -> ChatMembersPane(selectedChatId!!)
        selectedChatId != null && chatInfoOpen -> InfoItem(selectedChatId!!)
        selectedChatId != null -> ChatKey(selectedChatId!!)
        section.value == "appearance" -> AppearanceLevel.INSTANCE
        section.value == "profile" -> ProfileRoute.INSTANCE
        section.value == "group" -> NewGroupItem.INSTANCE
        section.value == "channel" -> NewChannelItem.INSTANCE
        section.value == "devices" -> DevicesDestination.INSTANCE
        section.value == "blocked" -> BlockedState.INSTANCE
        section.value == "bots" -> BotsItem
        section.value != null && sectionKeys.contains(section.value) -> SettingsItem(section.value!!)
        else -> TabKey(tab)
    }

    // Enables back unless the tab list for tab 0 is showing with no sheet open. For example, on
    // tab 2 with nothing open, back is enabled and returns to tab 0; on tab 0, back is disabled
    // and the system handles the press.
    val canGoBack = destination !is TabKey || tab != 0 || vm.sheetOpen.value
    // From the wallet down, this mirrors the destination order, so each press closes the layer
    // currently shown. For example, with a chat and its info open, the first press closes info and
    // the second deselects the chat.
    BackHandler(enabled = canGoBack) {
        when {
            vm.walletVisible.value -> vm.walletVisible.value = false
            editOpen -> editOpen = false
            searchOpen -> searchOpen = false
            mediaOpen -> mediaOpen = false
            membersOpen -> membersOpen = false
            chatInfoOpen -> chatInfoOpen = false
            selectedChatId != null -> selectedChatId = null
            section.value != null -> section.value = null
            else -> tab = 0
        }
    }

    // Bound to this composition and cancelled when `mainContent` leaves it. `detailPane` uses it
    // to look up the saved-messages chat id with `vm.savedMessagesChatId()` before opening that
    // chat.
    val scope = rememberCoroutineScope()

    // Reading `refreshTrigger.value` here, during composition, makes `mainContent` recompose
    // whenever it changes; the effect body itself is empty.
    LaunchedEffect(refreshTrigger.value) {}

    // Clears the info, members, media, search and edit flags so the new chat does not open on a pane
    // left from the previous one. Section and tab stay as they are, since a selected chat outranks
    // both.
    val openChat: (Long) -> Unit = { id ->
        selectedChatId = id
        chatInfoOpen = false
        membersOpen = false
        mediaOpen = false
        searchOpen = false
        editOpen = false
    }
    // Unlike `openChat`, this also clears the section and resets the tab to 0. For example, a
    // request arriving while the "privacy" section is open on tab 3 leaves no section or settings
    // tab behind the chat.
    val openFromRequest: (Long) -> Unit = { id ->
        section.value = null
        tab = 0
        selectedChatId = id
        chatInfoOpen = false
        membersOpen = false
        mediaOpen = false
        searchOpen = false
    }

    // Runs when the pending id changes; null does nothing. LifecycleCoroutineTask kind 11 clears the
    // id once the chat is open, so the same chat asked for again (a second tap) opens again.
    LaunchedEffect(vm.pendingChatId.value) {
        androidx.lifecycle.LifecycleCoroutineTask(11, vm, openFromRequest).run()
    }

    // An open chat that leaves the list (left or deleted here, removed on another device) closes
    // with its panes; a chat never listed (a channel previewed by link) stays open.
    val listed = list?.any { it.chat.id == selectedChatId }
    // The key `selectedChatId` resets this flag to false whenever another chat is selected, so a
    // chat must first appear in the list before its disappearance can close it.
    var wasListed by rememberSaveable(selectedChatId) { mutableStateOf(false) }
    // Restarts on either key. If chat 42 is listed, the flag becomes true; a later list without 42
    // gives `listed` false, which closes the chat. A null `listed`, before the list loads, changes
    // nothing.
    LaunchedEffect(selectedChatId, listed) {
        if (listed == true) wasListed = true
        else if (listed == false && wasListed) {
            selectedChatId = null
            chatInfoOpen = false; membersOpen = false; mediaOpen = false; searchOpen = false; editOpen = false
        }
    }

    // The context is captured during composition so the effect below can show a toast from its
    // coroutine.
    val context = LocalContext.current
    // Keyed on the message value, so the same text set twice in a row does not show again, and a
    // null message shows nothing.
    LaunchedEffect(vm.toastMessage.value) {
        vm.toastMessage.value?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }

    // The cache is a plain top-level var, not Compose state, so storing into it causes no
    // recomposition; later compositions just skip the build.
    var chatsIcon = chatCircleDotsIcon
    if (chatsIcon == null) {
        // The path is drawn on a 256 by 256 viewport and scaled to a 24dp icon, filled with an
        // opaque solid color; the other built icons use the same setup.
        chatsIcon = ImageVector.Builder(
            name = "ChatCircleDots",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 256f,
            viewportHeight = 256f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(140f, 128f)
                arcToRelative(12f, 12f, 0f, true, true, -12f, -12f)
                arcTo(12f, 12f, 0f, false, true, 140f, 128f)
                close()
                moveTo(84f, 116f)
                arcToRelative(12f, 12f, 0f, true, false, 12f, 12f)
                arcTo(12f, 12f, 0f, false, false, 84f, 116f)
                close()
                moveTo(172f, 116f)
                arcToRelative(12f, 12f, 0f, true, false, 12f, 12f)
                arcTo(12f, 12f, 0f, false, false, 172f, 116f)
                close()
                moveTo(232f, 128f)
                arcTo(104f, 104f, 0f, false, true, 79.12f, 219.82f)
                lineTo(45.07f, 231.17f)
                arcToRelative(16f, 16f, 0f, false, true, -20.24f, -20.24f)
                lineToRelative(11.35f, -34.05f)
                arcTo(104f, 104f, 0f, true, true, 232f, 128f)
                close()
                moveTo(216f, 128f)
                arcTo(88f, 88f, 0f, true, false, 51.81f, 172.06f)
                arcToRelative(8f, 8f, 0f, false, true, 0.66f, 6.54f)
                lineTo(40f, 216f)
                lineTo(77.4f, 203.53f)
                arcToRelative(7.85f, 7.85f, 0f, false, true, 2.53f, -0.42f)
                arcToRelative(8f, 8f, 0f, false, true, 4f, 1.08f)
                arcTo(88f, 88f, 0f, false, false, 216f, 128f)
                close()
            }
        }.build()
        // The icon is stored only after `build()` returns, so a null cache always means the icon
        // has not been built yet.
        chatCircleDotsIcon = chatsIcon
    }
    // The selected chats icon comes from `ChatIcons` and is not built or cached here.
    val chatsSelectedIcon = ChatIcons.selectedChats
    // The last argument is the badge count; only the chats tab passes a computed value, while the
    // other tabs pass 0.
    val chatsItem = TabItem(
        "Чаты",
        chatsIcon,
        chatsSelectedIcon,
        unread
    )

    var feedIcon = newspaperIcon
    if (feedIcon == null) {
        feedIcon = ImageVector.Builder(
            name = "Newspaper",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 256f,
            viewportHeight = 256f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(88f, 112f)
                arcToRelative(8f, 8f, 0f, false, true, 8f, -8f)
                horizontalLineToRelative(80f)
                arcToRelative(8f, 8f, 0f, false, true, 0f, 16f)
                lineTo(96f, 120f)
                arcTo(8f, 8f, 0f, false, true, 88f, 112f)
                close()
                moveTo(96f, 152f)
                horizontalLineToRelative(80f)
                arcToRelative(8f, 8f, 0f, false, false, 0f, -16f)
                lineTo(96f, 136f)
                arcToRelative(8f, 8f, 0f, false, false, 0f, 16f)
                close()
                moveTo(232f, 64f)
                lineTo(232f, 184f)
                arcToRelative(24f, 24f, 0f, false, true, -24f, 24f)
                lineTo(32f, 208f)
                arcTo(24f, 24f, 0f, false, true, 8f, 184.11f)
                lineTo(8f, 88f)
                arcToRelative(8f, 8f, 0f, false, true, 16f, 0f)
                verticalLineToRelative(96f)
                arcToRelative(8f, 8f, 0f, false, false, 16f, 0f)
                lineTo(40f, 64f)
                arcTo(16f, 16f, 0f, false, true, 56f, 48f)
                lineTo(216f, 48f)
                arcTo(16f, 16f, 0f, false, true, 232f, 64f)
                close()
                moveTo(216f, 64f)
                lineTo(56f, 64f)
                lineTo(56f, 184f)
                arcToRelative(23.84f, 23.84f, 0f, false, true, -1.37f, 8f)
                lineTo(208f, 192f)
                arcToRelative(8f, 8f, 0f, false, false, 8f, -8f)
                close()
            }
        }.build()
        newspaperIcon = feedIcon
    }
    // The filled variant shares the name "Newspaper" with the outline icon but has its own cache
    // var, so each is built once independently.
    var feedSelectedIcon = newspaperFillIcon
    if (feedSelectedIcon == null) {
        feedSelectedIcon = ImageVector.Builder(
            name = "Newspaper",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 256f,
            viewportHeight = 256f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(216f, 48f)
                lineTo(56f, 48f)
                arcTo(16f, 16f, 0f, false, false, 40f, 64f)
                lineTo(40f, 184f)
                arcToRelative(8f, 8f, 0f, false, true, -16f, 0f)
                lineTo(24f, 88f)
                arcTo(8f, 8f, 0f, false, false, 8f, 88f)
                verticalLineToRelative(96.11f)
                arcTo(24f, 24f, 0f, false, false, 32f, 208f)
                lineTo(208f, 208f)
                arcToRelative(24f, 24f, 0f, false, false, 24f, -24f)
                lineTo(232f, 64f)
                arcTo(16f, 16f, 0f, false, false, 216f, 48f)
                close()
                moveTo(176f, 152f)
                lineTo(96f, 152f)
                arcToRelative(8f, 8f, 0f, false, true, 0f, -16f)
                horizontalLineToRelative(80f)
                arcToRelative(8f, 8f, 0f, false, true, 0f, 16f)
                close()
                moveTo(176f, 120f)
                lineTo(96f, 120f)
                arcToRelative(8f, 8f, 0f, false, true, 0f, -16f)
                horizontalLineToRelative(80f)
                arcToRelative(8f, 8f, 0f, false, true, 0f, 16f)
                close()
            }
        }.build()
        newspaperFillIcon = feedSelectedIcon
    }
    // The feed tab always carries a badge of 0.
    val feedItem = TabItem(
        "Лента",
        feedIcon,
        feedSelectedIcon,
        0
    )

    var contactsIcon = addressBookIcon
    if (contactsIcon == null) {
        contactsIcon = ImageVector.Builder(
            name = "AddressBook",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 256f,
            viewportHeight = 256f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(83.19f, 174.4f)
                arcToRelative(8f, 8f, 0f, false, false, 11.21f, -1.6f)
                arcToRelative(52f, 52f, 0f, false, true, 83.2f, 0f)
                arcToRelative(8f, 8f, 0f, true, false, 12.8f, -9.6f)
                arcTo(67.88f, 67.88f, 0f, false, false, 163f, 141.51f)
                arcToRelative(40f, 40f, 0f, true, false, -53.94f, 0f)
                arcTo(67.88f, 67.88f, 0f, false, false, 81.6f, 163.2f)
                arcTo(8f, 8f, 0f, false, false, 83.19f, 174.4f)
                close()
                moveTo(112f, 112f)
                arcToRelative(24f, 24f, 0f, true, true, 24f, 24f)
                arcTo(24f, 24f, 0f, false, true, 112f, 112f)
                close()
                moveTo(208f, 24f)
                lineTo(64f, 24f)
                arcTo(16f, 16f, 0f, false, false, 48f, 40f)
                lineTo(48f, 64f)
                lineTo(32f, 64f)
                arcToRelative(8f, 8f, 0f, false, false, 0f, 16f)
                lineTo(48f, 80f)
                verticalLineToRelative(40f)
                lineTo(32f, 120f)
                arcToRelative(8f, 8f, 0f, false, false, 0f, 16f)
                lineTo(48f, 136f)
                verticalLineToRelative(40f)
                lineTo(32f, 176f)
                arcToRelative(8f, 8f, 0f, false, false, 0f, 16f)
                lineTo(48f, 192f)
                verticalLineToRelative(24f)
                arcToRelative(16f, 16f, 0f, false, false, 16f, 16f)
                lineTo(208f, 232f)
                arcToRelative(16f, 16f, 0f, false, false, 16f, -16f)
                lineTo(224f, 40f)
                arcTo(16f, 16f, 0f, false, false, 208f, 24f)
                close()
                moveTo(208f, 216f)
                lineTo(64f, 216f)
                lineTo(64f, 40f)
                lineTo(208f, 40f)
                close()
            }
        }.build()
        addressBookIcon = contactsIcon
    }
    var contactsSelectedIcon = addressBookFillIcon
    if (contactsSelectedIcon == null) {
        contactsSelectedIcon = ImageVector.Builder(
            name = "AddressBook",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 256f,
            viewportHeight = 256f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000))) {
                moveTo(160f, 112f)
                arcToRelative(24f, 24f, 0f, true, true, -24f, -24f)
                arcTo(24f, 24f, 0f, false, true, 160f, 112f)
                close()
                moveTo(224f, 40f)
                lineTo(224f, 216f)
                arcToRelative(16f, 16f, 0f, false, true, -16f, 16f)
                lineTo(64f, 232f)
                arcToRelative(16f, 16f, 0f, false, true, -16f, -16f)
                lineTo(48f, 192f)
                lineTo(32f, 192f)
                arcToRelative(8f, 8f, 0f, false, true, 0f, -16f)
                lineTo(48f, 176f)
                lineTo(48f, 136f)
                lineTo(32f, 136f)
                arcToRelative(8f, 8f, 0f, false, true, 0f, -16f)
                lineTo(48f, 120f)
                lineTo(48f, 80f)
                lineTo(32f, 80f)
                arcToRelative(8f, 8f, 0f, false, true, 0f, -16f)
                lineTo(48f, 64f)
                lineTo(48f, 40f)
                arcTo(16f, 16f, 0f, false, true, 64f, 24f)
                lineTo(208f, 24f)
                arcTo(16f, 16f, 0f, false, true, 224f, 40f)
                close()
                moveTo(190.4f, 163.2f)
                arcTo(67.88f, 67.88f, 0f, false, false, 163f, 141.51f)
                arcToRelative(40f, 40f, 0f, true, false, -53.94f, 0f)
                arcTo(67.88f, 67.88f, 0f, false, false, 81.6f, 163.2f)
                arcToRelative(8f, 8f, 0f, true, false, 12.8f, 9.6f)
                arcToRelative(52f, 52f, 0f, false, true, 83.2f, 0f)
                arcToRelative(8f, 8f, 0f, true, false, 12.8f, -9.6f)
                close()
            }
        }.build()
        addressBookFillIcon = contactsSelectedIcon
    }

    // List order fixes the tab indices used elsewhere: 0 chats, 1 feed, 2 contacts, 3 settings.
    // `detailPane` branches on these numbers and `MainMenu` jumps to index 2.
    val tabs = listOf(
        chatsItem,
        feedItem,
        TabItem(
            "Контакты",
            contactsIcon,
            contactsSelectedIcon,
            0
        ),
        TabItem(
            "Настройки",
            SettingsIcons.settings,
            FilledIcons.settings,
            0
        )
    )
    // Created above the width branch, so the chat list's scroll state is one object whichever
    // layout the current width selects.
    val listState = rememberLazyListState()

    // The callbacks, in order, dismiss the menu, open the new-group section, open the new-channel
    // section and switch to the contacts tab. Only the first clears `showMenu`.
    if (showMenu.value) {
        MainMenu(
            { showMenu.value = false },
            { section.value = "group" },
            { section.value = "channel" },
            { tab = 2 }
        )
    }

    // `BoxWithConstraints` supplies `maxWidth`, which picks between the two layouts, and paints
    // the theme background beneath both.
    BoxWithConstraints(Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        // Narrower than 600dp the first commit's NavHostLambda switches the whole screen
        // between destinations (ChatSettingsContent2's compact branch builds it the same way).
        if (maxWidth < 600.dp) SharedTransitionLayout {
            // The pane flags, chat id, section and tab go in as `MutableState` objects rather than
            // values, so the navigation host can both read and set them. Arguments are positional,
            // so their order must match `NavHostLambda`'s parameters.
            NavHostLambda(
                destination, vm, LocalDarkMode.current, spring<Float>(dampingRatio = 1f, stiffness = 450f),
                infoState, chatIdState, editState, membersState, searchState, mediaState, section,
                openChat, tabs, tabState, openChat, scope, showMenu, listState,
            ).invoke(this, currentComposer, 0)
        } else MainLayout(
            tabs = tabs,
            selectedTab = tab,
            onSelectTab = { tab = it },
            destination = destination,
            listPane = {
                detailPane(vm, openChat, section, scope, showMenu, listState, tab, selectedChatId)
            },
            onOpenPane = { if (it is ChatMembersPane) membersOpen = true else chatInfoOpen = true }
        )
    }
}

/**
 * `NonRestartableComposable` gives this function no restart scope of its own, so it recomposes
 * only together with its caller. Tab 1 is the feed, 2 contacts, 3 settings, and any other value,
 * including 0 or an out-of-range 5, shows the chats tab.
 */
@Composable
@NonRestartableComposable
internal fun detailPane(
    vm: MainViewModel,
    openChat: (Long) -> Unit,
    section: MutableState<String?>,
    scope: CoroutineScope,
    showMenu: MutableState<Boolean>,
    listState: LazyListState,
    tab: Int,
    chatId: Long?
) {
    when (tab) {
        1 -> FeedTab(vm, openChat)
        2 -> ContactsTab(vm, openChat)
        // The callbacks set the profile, appearance or devices section, open saved messages, log
        // out, or set any section key. A key set through the last callback shows a screen only if
        // `mainContent`'s destination `when` matches it; otherwise the tab list stays.
        3 -> SettingsTab(
            vm,
            { section.value = "profile" },
            { section.value = "appearance" },
            { scope.launch { openChat(vm.savedMessagesChatId()) } },
            { section.value = "devices" },
            { vm.logout() },
            { key: String -> section.value = key }
        )
        else -> ChatsTab(vm, chatId, openChat, { showMenu.value = true }, listState)
    }
}

/**
 * Maps a section key to its screen and passes `back` to each one. The privacy pane's two rows call
 * `row` with "blocked" or "devices", keys that `mainContent` resolves to `BlockedState` and
 * `DevicesDestination`. Any key other than the four named ones, "language" included, shows
 * `AppLanguageScreen`.
 */
@Composable
internal fun settingsSection(vm: MainViewModel, key: String, back: () -> Unit, row: (String) -> Unit) {
    when (key) {
        "notifications" -> NotificationsScreen(vm, back)
        "privacy" -> { PrivacyPane(vm, back, { row("blocked") }, { row("devices") }) }
        "power" -> PowerSavingScreen(vm, back)
        "storage" -> DataAndStorageScreen(vm, back)
        else -> AppLanguageScreen(onBack = back)
    }
}
