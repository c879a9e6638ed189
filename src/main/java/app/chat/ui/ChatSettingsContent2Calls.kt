package app.chat.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.media.MainViewModel
import kotlinx.coroutines.CoroutineScope

/*
 * The screens ChatSettingsContent2 calls in their compiled form (named arguments, then the composer
 * and its change flags), under the names it gives them, handed on to the tree's panes as mainContent
 * and DestinationPane show them. The file facades it names from Kotlin (SettingsScreenKt,
 * MonetizationScreensKt, ChatScreenKt) are aliases of the objects below.
 */

private val contentCall: @Composable (@Composable () -> Unit) -> Unit = { it() }

/** Runs [content] with this composer, as a composable called in compiled form does. */
private fun Composer.show(content: @Composable () -> Unit) = (contentCall as ComposableLambda).invoke(content, this, 0)

internal typealias SettingsScreenKt = SettingsScreenCalls
internal typealias MonetizationScreensKt = MonetizationScreenCalls
internal typealias ChatScreenKt = ChatScreenCalls

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal object SettingsScreenCalls {
    /** The section keys shown through the generic section pane ([sectionKeys]). */
    val subSections: Set<String> get() = sectionKeys

    /** [settingsSection]: [onOpen] gets the key of a row that opens another section. */
    fun subSectionScreen(viewModel: MainViewModel, section: String, onBack: () -> Unit, onOpen: (String) -> Unit, composer: Composer, values: Int) =
        composer.show { settingsSection(viewModel, section, onBack, onOpen) }

    /** The selected tab's list ([detailPane]); [flagsState] is the main menu's open flag. */
    fun settingsRoot(viewModel: MainViewModel, onValueChange: (Long) -> Unit, sectionState: MutableState<String?>, scope: CoroutineScope,
        flagsState: MutableState<*>, listState: LazyListState, selectedTab: Int, chatId: Long?, composer: Composer, values: Int) =
        composer.show { detailPane(viewModel, onValueChange, sectionState, scope, flagsState as MutableState<Boolean>, listState, selectedTab, chatId) }

    /** The detail pane while nothing is open ([chatPlaceholder]). */
    fun emptyDetailPane(changed: Int, composer: Composer) = composer.show { chatPlaceholder() }
}

@Suppress("UNUSED_PARAMETER")
internal object MonetizationScreenCalls {
    fun walletScreen(viewModel: MainViewModel, onBack: () -> Unit, composer: Composer, values: Int) = composer.show { WalletScreen(viewModel, onBack) }

    /** The channel's paid subscription and income ([ChannelIncomeScreen]), which the manage screen's "Доходы" opens. */
    fun chatSubscriptionSheet(vm: MainViewModel, chatId: Long, onBack: () -> Unit, composer: Composer, values: Int) =
        composer.show { ChannelIncomeScreen(vm, chatId, onBack) }
}

@Suppress("UNUSED_PARAMETER")
internal object ChatScreenCalls {
    /** The chat ([ChatContent]); [onScrollTargetReached] opens its info, and its back is the system back, as in DestinationPane. */
    fun chatContent(viewModel: MainViewModel, chatId: Long, modifier: Modifier?, onScrollTargetReached: () -> Unit, composer: Composer, values: Int) =
        composer.show {
            val backOwner = LocalOnBackPressedDispatcherOwner.current
            ChatContent(viewModel, chatId, { backOwner?.onBackPressedDispatcher?.onBackPressed() }, onScrollTargetReached)
        }
}

@Suppress("UNUSED_PARAMETER")
internal fun SettingsScreens2.settingsScreen(viewModel: MainViewModel, onBack: () -> Unit, composer: Composer, values: Int) =
    composer.show { settingsScreen(viewModel, onBack) }

@Suppress("UNUSED_PARAMETER")
internal fun SettingsScreens2.profileScreen(viewModel: MainViewModel, onBack: () -> Unit, composer: Composer, values: Int) =
    composer.show { profileScreen(viewModel, onBack) }

/** [NewGroupPane]; it opens the new group itself (MainViewModel.openChatById), which mainContent does through [onNavigate]'s openChat. */
@Suppress("UNUSED_PARAMETER")
internal fun BoostSection.createGroupScreen(viewModel: MainViewModel, onBack: () -> Unit, onNavigate: (Long) -> Unit, composer: Composer, values: Int) =
    composer.show { NewGroupPane(viewModel, onBack) }

/** [NewChannelPane]; it opens the new channel itself, as [createGroupScreen]'s pane does. */
@Suppress("UNUSED_PARAMETER")
internal fun BoostSection.createChannelScreen(viewModel: MainViewModel, onBack: () -> Unit, onNavigate: (Long) -> Unit, composer: Composer, values: Int) =
    composer.show { NewChannelPane(viewModel, onBack) }

@Suppress("UNUSED_PARAMETER")
internal fun BoostSection.sessionsScreen(viewModel: MainViewModel, onBack: () -> Unit, composer: Composer, values: Int) =
    composer.show { DevicesPane(viewModel, onBack) }

@Suppress("UNUSED_PARAMETER")
internal fun BoostSection.drawBlockedUsers(viewModel: MainViewModel, onBack: () -> Unit, composer: Composer, values: Int) =
    composer.show { BlockedPane(viewModel, onBack) }

@Suppress("UNUSED_PARAMETER")
internal fun BoostSection.boostSection(viewModel: MainViewModel, chatId: Long, onBack: () -> Unit, composer: Composer, values: Int) =
    composer.show { boostSection(viewModel, chatId, onBack) }

/** [ChatInfoScreen] with the five callbacks: back, leave, manage, statistics, boost. */
@Suppress("UNUSED_PARAMETER")
internal fun BoostSection.chatInfoScreen(viewModel: MainViewModel, chatId: Long, onBack: () -> Unit, onLeave: () -> Unit, onOpenArchive: () -> Unit,
    onOpenMention: () -> Unit, onOpenMute: () -> Unit, composer: Composer, values: Int) =
    composer.show { ChatInfoScreen(viewModel, chatId, onBack, onLeave = onLeave, onManage = onOpenArchive, onStats = onOpenMention, onBoost = onOpenMute) }

@Suppress("UNUSED_PARAMETER")
internal fun ChannelStatsScreensKt.channelStatsScreen(viewModel: MainViewModel, chatId: Long, onBack: () -> Unit, composer: Composer, values: Int) =
    composer.show { channelStatsScreen(viewModel, chatId, onBack) }

/** The manage screen: [onOpenChat], [onCloseChat] and [onNavigate] open the statistics, boost and income. */
@Suppress("UNUSED_PARAMETER")
internal fun ChannelStatsScreensKt.manageChatScreen(viewModel: MainViewModel, chatId: Long, onNavigateBack: () -> Unit, onOpenChat: () -> Unit,
    onCloseChat: () -> Unit, onNavigate: () -> Unit, composer: Composer, values: Int) =
    composer.show { manageChatScreen(viewModel, chatId, onNavigateBack, onOpenChat, onCloseChat, onNavigate) }
