package app.chat.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.level.TabItem
import app.level.TabRowContent
import app.media.MainViewModel
import app.theme.LocalPalette

/**
 * The main screen's frame from 600dp wide (mainContent's last step; narrower, NavHostLambda switches
 * the whole screen): the selected tab's list ([listPane]) over the tab bar, and beside it the pane
 * [destination] names (with [chatPlaceholder] while only a tab is open).
 * [onOpenPane] asks mainContent to open a pane over the chat (its info from the chat's header, its members).
 */
@Composable
internal fun MainLayout(
    tabs: List<TabItem>,
    selectedTab: Int,
    onSelectTab: (Int) -> Unit,
    destination: Destination,
    listPane: @Composable () -> Unit,
    onOpenPane: (Destination) -> Unit = {},
) {
    Row(Modifier.fillMaxSize()) {
        Box(Modifier.width(360.dp).fillMaxHeight()) { TabsWithList(tabs, selectedTab, onSelectTab, listPane) }
        Box(Modifier.weight(1f).fillMaxHeight()) {
            if (destination is TabKey) chatPlaceholder() else DestinationPane(destination, onOpenPane)
        }
    }
}

/** The list of the selected tab above the tab bar, whose strip slides to the selected tab. */
@Composable
internal fun TabsWithList(tabs: List<TabItem>, selectedTab: Int, onSelectTab: (Int) -> Unit, listPane: @Composable () -> Unit) {
    val colors = LocalPalette.current
    val tabState = animateFloatAsState(selectedTab.toFloat(), label = "tabs")
    Column(Modifier.fillMaxSize()) {
        Box(Modifier.weight(1f).fillMaxWidth()) { listPane() }
        BoxWithConstraints(Modifier.fillMaxWidth().background(colors.surface).navigationBarsPadding()) {
            TabRowContent(tabs, colors, tabState, selectedTab, onSelectTab)
        }
    }
}

/**
 * The screen of an opened pane, beside the list (narrower, in its place: SectionScreenContent). Of the panes' screens only the
 * chat, the settings sections and the new group are in the build; the others wait in src/pending, so their destinations render
 * nothing here (nothing opens them yet). Each gets its branch here when it comes in.
 */
@Composable
internal fun DestinationPane(destination: Destination, onOpenPane: (Destination) -> Unit) {
    when (destination) {
        is ChatKey -> ChatContent(viewModel(), destination.id, systemBack(), { onOpenPane(InfoItem(destination.id)) })
        is InfoItem -> ChatInfoScreen(viewModel(), destination.infoId, systemBack(), { onOpenPane(ChatMembersPane(destination.infoId)) })
        is ChatMembersPane -> ChatMembersScreen(viewModel(), destination.chatId, systemBack())
        is SettingsItem -> SectionPane(destination.name)
        is DevicesDestination -> DevicesPane(viewModel(), systemBack())
        is BlockedState -> BlockedPane(viewModel(), systemBack())
        is ProfileRoute -> SettingsScreens2.profileScreen(viewModel(), systemBack())
        is AppearanceLevel -> SettingsScreens2.settingsScreen(viewModel(), systemBack())
        is NewGroupItem -> NewGroupPane(viewModel(), systemBack())
        is NewChannelItem -> NewChannelPane(viewModel(), systemBack())
        is BotsItem -> viewModel<MainViewModel>().let { vm -> BotScreens.showScenarioPicker(vm, systemBack(), vm::openChatById) }
        is WalletDestination -> viewModel<MainViewModel>().let { vm -> WalletScreen(vm) { vm.walletVisible.value = false } }
        else -> Unit
    }
}

/**
 * A settings section (settingsSection) with the activity's view model. Its back arrow is the system
 * back, which mainContent's BackHandler turns into closing the section. The privacy section's rows
 * open the blocked and devices panes in its place ([PrivacyRowPane]).
 */
@Composable
private fun SectionPane(key: String) {
    val row = androidx.compose.runtime.remember(key) { androidx.compose.runtime.mutableStateOf<String?>(null) }
    if (row.value == null) settingsSection(viewModel<MainViewModel>(), key, systemBack(), { row.value = it })
    else PrivacyRowPane(viewModel(), row)
}

/** The system back, which mainContent's BackHandler turns into closing the innermost open pane. */
@Composable
private fun systemBack(): () -> Unit {
    val backOwner = LocalOnBackPressedDispatcherOwner.current
    return { backOwner?.onBackPressedDispatcher?.onBackPressed() }
}

/** An open bottom sheet ([app.media.MainViewModel.sheetOpen]): it outranks every other pane. */
object SheetPane : Destination {
    override fun getDepth(): Int = 3
    override fun toString(): String = "Sheet"
}

/** A chat's edit screen, over the chat. */
data class ChatEditPane(val chatId: Long) : Destination {
    override fun getDepth(): Int = 2
}

/** Search in one chat's messages, over the chat. */
data class ChatSearchPane(val chatId: Long) : Destination {
    override fun getDepth(): Int = 2
}

/** A chat's shared media, over the chat. */
data class ChatMediaPane(val chatId: Long) : Destination {
    override fun getDepth(): Int = 2
}

/** A chat's member list, over the chat. */
data class ChatMembersPane(val chatId: Long) : Destination {
    override fun getDepth(): Int = 2
}
