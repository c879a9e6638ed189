package app.chat.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import app.chat.viewmodel.ChatViewModel
import app.level.TabItem
import kotlinx.coroutines.CoroutineScope

/**
 * What AnimatedSectionContent shows at one destination ([section]) of the phone's NavHostLambda:
 * at a tab, the tab's list over the tab bar ([TabsWithList], the list as mainContent's detailPane
 * draws it); elsewhere the destination's pane ([DestinationPane]) filling the screen. The states
 * are mainContent's, in AnimatedSectionContent's order: [tabState] opens the open chat's info and
 * [searchState] its members (the pane's onOpenPane), [filterState] holds the open chat,
 * [settingsState] the settings section, [refreshState] the main menu; [items] are the tabs and
 * [listState] the selected one; [onItemClick] opens a chat from the list. The others ride along
 * unread.
 */
@Suppress("UNCHECKED_CAST")
internal class SectionScreenContent(
    val coroutineScope: CoroutineScope,
    val items: List<*>,
    val viewModel: ChatViewModel,
    val tabState: MutableState<*>,
    val filterState: MutableState<*>,
    val sortState: MutableState<*>,
    val searchState: MutableState<*>,
    val detailState: MutableState<*>,
    val historyState: MutableState<*>,
    val settingsState: MutableState<*>,
    val refreshState: MutableState<*>,
    val listState: MutableIntState,
    val section: Destination,
    val scrollState: LazyListState,
    val onNavigate: Function1<*, *>,
    val onItemClick: Function1<*, *>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        (sectionScreen as ComposableLambda).invoke(this, composer, 0)
    }

    @Composable
    fun Screen() {
        if (section is TabKey) {
            TabsWithList(items as List<TabItem>, listState.intValue, { listState.intValue = it }) {
                detailPane(
                    viewModel, onItemClick as (Long) -> Unit, settingsState as MutableState<String?>, coroutineScope,
                    refreshState as MutableState<Boolean>, scrollState, listState.intValue, filterState.value as Long?,
                )
            }
        } else {
            DestinationPane(section) { ((if (it is ChatMembersPane) searchState else tabState) as MutableState<Boolean>).value = true }
        }
    }
}

/** Draws a [SectionScreenContent] with the composer its invoke is given. */
private val sectionScreen: @Composable (SectionScreenContent) -> Unit = { content -> content.Screen() }
