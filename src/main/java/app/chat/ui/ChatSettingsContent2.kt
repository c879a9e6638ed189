/*
 * Lays out the chat settings screen as either two panes or a single navigated flow, depending on
 * the width available. At 720dp and wider it builds a row by emitting layout nodes directly: a
 * 400dp column holding the open settings section above a side navigation, a 1dp divider, and a
 * detail pane that fills the rest. The MutableState flags passed in act as a small navigation
 * stack. Child screens set a flag to open a screen and clear it to go back, and the order in which
 * the flags are tested decides which screen shows. Narrower widths hand every state to
 * NavHostLambda inside a SharedTransitionLayout.
 */
package app.chat.ui

import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import app.compose.layout.WeightModifier as LayoutWeightElement
import layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import app.compose.ui.unit.throwIllegalArgument as throwIllegalArgumentException
import layout.maybeCachedBoxMeasurePolicy
import layout.RowLayout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.cache
import c3.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import ui.materializeModifier
import node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.media.MainViewModel
import app.nav.SideNavigationKt
import app.theme.Palettes
import app.theme.ThemeLocals
import kotlinx.coroutines.CoroutineScope

/**
 * Content body for a BoxWithConstraints slot that keeps no state of its own; every flag it reads
 * or writes is a MutableState passed in, so writes that child screens make through the cached
 * callbacks are read back here on the next recomposition.
 */
private class ChatSettingsContent2(
    private val scope: CoroutineScope,
    private val items: List<*>,
    private val viewModel: MainViewModel,
    private val sectionState: MutableState<String?>,
    private val chatIdState: MutableState<Long?>,
    private val flagsState: MutableState<*>,
    private val muteState: MutableState<Boolean>,
    private val mentionState: MutableState<Boolean>,
    private val pinState: MutableState<Boolean>,
    private val archiveState: MutableState<Boolean>,
    private val blockState: MutableState<Boolean>,
    private val selectedTab: MutableIntState,
    private val store: Destination,
    private val listState: LazyListState,
    private val onItemClick: (Long) -> Unit,
    private val onValueChange: (Long) -> Unit,
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    /**
     * Checks the constraint scope against the last composition, then either rebuilds the layout or
     * skips it; the layout is chosen from boxScope.maxWidth on every run, so resizing or rotating
     * across 720dp switches between the two-pane and single-pane forms.
     */
    override fun invoke(boxScope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller left both bits of mask 6 clear, the scope's change status is worked out
        // here: 4 if composer.changed reports a new boxScope, 2 otherwise.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(boxScope)) 4 else 2
        }
        // The first argument is false only when dirty and 0x13 equals 18, and only then may the
        // composer skip this body and go to skipToGroupEnd below.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            // Two panes side by side on wide screens
            if (boxScope.maxWidth.compareTo(720.dp) >= 0) {
                // Each branch of the width test, and each branch of the inner routing, opens a
                // replace group with its own key, so nodes from one branch are not reused when the
                // other is taken.
                composer.startReplaceGroup(-74835191)
                // One node factory serves all four layout nodes emitted by hand below.
                val factory = ComposeUiNode.Constructor

                // Row node: start-arranged, top-aligned and filling the whole box. Every
                // hand-built node below follows the same steps in the same order: measure policy,
                // composition locals, key hash, deferred-apply init and then modifier, all written
                // through Updater after the node is created or reused.
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                val rowHash = composer.compositeKeyHashCode.hashCode()
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = materializeModifier(composer, Modifier.fillMaxSize())
                // startReusableNode creates a node the first time (while inserting) and reuses the
                // existing one on recomposition. The endNode calls further down must close these
                // nodes in reverse order: section box, then column, then detail box, then row.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(rowHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).init(ComposeUiNode.ApplyOnDeferredFlag)
                Updater<ComposeUiNode>(composer).set(rowModifier, ComposeUiNode.SetModifier)

                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnHash = composer.compositeKeyHashCode.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                // The settings column is a fixed 400dp wide. On an 800dp screen the row gives it
                // 400dp, the divider 1dp and the weighted detail pane the remaining 399dp. At
                // exactly 720dp the layout is still two-pane, because compareTo returns 0, and the
                // detail pane gets 319dp.
                val columnModifier = materializeModifier(composer, Modifier.width(400.dp).fillMaxHeight())
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(columnHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).init(ComposeUiNode.ApplyOnDeferredFlag)
                Updater<ComposeUiNode>(composer).set(columnModifier, ComposeUiNode.SetModifier)

                val weight = 1f
                if (weight <= 0.0) {
                    throwIllegalArgumentException("invalid weight; must be greater than zero")
                }
                // Box node inside the column that hosts whichever settings section is open; it is
                // weighted so that it shares the column with the side navigation added after it.
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxHash = composer.compositeKeyHashCode.hashCode()
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = materializeModifier(composer, LayoutWeightElement(weight, true))
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(boxHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).init(ComposeUiNode.ApplyOnDeferredFlag)
                Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)

                // The six named sections are tested first, so a name listed both here and in
                // SettingsScreenKt.subSections opens its dedicated screen. Any other member of
                // subSections gets the generic sub-section screen, and everything else, null
                // included, shows the settings root. Each section's back callback sets
                // sectionState to null, which lands on the root at the next recomposition.
                when (val section = sectionState.value) {
                    "appearance" -> {
                        composer.startReplaceGroup(949781936)
                        // The close callback is cached and rebuilt only when the sectionState
                        // object itself changes, so the child receives the same lambda instance
                        // across recompositions.
                        val onClose = composer.cache(composer.changed(sectionState)) { { sectionState.value = null } }
                        SettingsScreens2.settingsScreen(
                            viewModel = viewModel,
                            onBack = onClose,
                            composer = composer,
                            values = 8,
                        )
                        composer.endReplaceGroup()
                    }
                    "profile" -> {
                        composer.startReplaceGroup(949784717)
                        val onClose = composer.cache(composer.changed(sectionState)) { { sectionState.value = null } }
                        SettingsScreens2.profileScreen(
                            viewModel = viewModel,
                            onBack = onClose,
                            composer = composer,
                            values = 8,
                        )
                        composer.endReplaceGroup()
                    }
                    "group" -> {
                        composer.startReplaceGroup(949787363)
                        val onClose = composer.cache(composer.changed(sectionState)) { { sectionState.value = null } }
                        // The group and channel creation screens also get onItemClick as their
                        // navigate callback.
                        BoostSection.createGroupScreen(
                            viewModel = viewModel,
                            onBack = onClose,
                            onNavigate = onItemClick,
                            composer = composer,
                            values = 8,
                        )
                        composer.endReplaceGroup()
                    }
                    "channel" -> {
                        composer.startReplaceGroup(949790757)
                        val onClose = composer.cache(composer.changed(sectionState)) { { sectionState.value = null } }
                        BoostSection.createChannelScreen(
                            viewModel = viewModel,
                            onBack = onClose,
                            onNavigate = onItemClick,
                            composer = composer,
                            values = 8,
                        )
                        composer.endReplaceGroup()
                    }
                    "devices" -> {
                        composer.startReplaceGroup(949794189)
                        val onClose = composer.cache(composer.changed(sectionState)) { { sectionState.value = null } }
                        BoostSection.sessionsScreen(
                            viewModel = viewModel,
                            onBack = onClose,
                            composer = composer,
                            values = 8,
                        )
                        composer.endReplaceGroup()
                    }
                    "blocked" -> {
                        composer.startReplaceGroup(949796882)
                        val onClose = composer.cache(composer.changed(sectionState)) { { sectionState.value = null } }
                        BoostSection.drawBlockedUsers(
                            viewModel = viewModel,
                            onBack = onClose,
                            composer = composer,
                            values = 8,
                        )
                        composer.endReplaceGroup()
                    }
                    in SettingsScreenKt.subSections -> {
                        composer.startReplaceGroup(949799976)
                        val subSection = sectionState.value!!
                        val onClose = composer.cache(composer.changed(sectionState)) { { sectionState.value = null } }
                        // onOpen replaces the section name, so one sub-section can lead to
                        // another, which this same when then routes on the next recomposition.
                        // Back from any of them goes straight to the root, not to the sub-section
                        // that opened it.
                        val onOpen = composer.cache(composer.changed(sectionState)) {
                            { next: String -> sectionState.value = next }
                        }
                        SettingsScreenKt.subSectionScreen(
                            viewModel = viewModel,
                            section = subSection,
                            onBack = onClose,
                            onOpen = onOpen,
                            composer = composer,
                            values = 8,
                        )
                        composer.endReplaceGroup()
                    }
                    else -> {
                        composer.startReplaceGroup(949803324)
                        // The root receives the raw section and flag states along with the current
                        // tab index and chat id, so it can open a section by writing sectionState
                        // directly.
                        SettingsScreenKt.settingsRoot(
                            viewModel = viewModel,
                            onValueChange = onValueChange,
                            sectionState = sectionState,
                            scope = scope,
                            flagsState = flagsState,
                            listState = listState,
                            selectedTab = selectedTab.intValue,
                            chatId = chatIdState.value,
                            composer = composer,
                            values = 0,
                        )
                        composer.endReplaceGroup()
                    }
                }
                // Closes the section box; the side navigation that follows is emitted into the
                // column, below the section content.
                composer.endNode()

                val selectedIndex = selectedTab.intValue
                // Picking a tab also clears sectionState, so switching tabs always returns the
                // left pane to the settings root. For example, with "devices" open, selecting tab
                // 2 sets the tab to 2 and shows the root list.
                val onSelect = composer.cache(composer.changed(selectedTab) or composer.changed(sectionState)) {
                    { index: Int ->
                        selectedTab.intValue = index
                        sectionState.value = null
                    }
                }
                SideNavigationKt.sideNavigation(items, selectedIndex, onSelect, null, composer, 0)
                // Closes the column; the divider and the detail pane that follow are children of
                // the row.
                composer.endNode()

                // A 1dp, full-height divider between the two panes, coloured from the palette's
                // divider entry.
                Box(
                    Modifier
                        .width(1.dp)
                        .fillMaxHeight()
                        .background(composer.consume(Palettes.LocalPalette).divider, RectangleShape),
                    composer,
                    0,
                )

                if (weight <= 0.0) {
                    throwIllegalArgumentException("invalid weight; must be greater than zero")
                }
                // Detail box: weighted in the row so that it takes the width left after the 400dp
                // column and the divider, and filling the row's height.
                val detailPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val detailHash = composer.compositeKeyHashCode.hashCode()
                val detailLocals = composer.currentCompositionLocalMap
                val detailModifier = materializeModifier(composer, LayoutWeightElement(weight, true).fillMaxHeight())
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(detailPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(detailLocals, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(detailHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).init(ComposeUiNode.ApplyOnDeferredFlag)
                Updater<ComposeUiNode>(composer).set(detailModifier, ComposeUiNode.SetModifier)

                // The detail pane is a priority chain that is read afresh on every recomposition.
                // With a chat open, muteState is tested first, then mentionState, then wallet
                // visibility, then pinState, archiveState and blockState, and the first true flag
                // wins. Only the wallet test works without a chat, so the wallet also shows when
                // chatId is null. Because earlier flags win, a screen opened on top of another
                // just raises a higher flag, and clearing that flag on back reveals the screen
                // beneath.
                val chatId = chatIdState.value
                if (chatId != null && muteState.value) {
                    composer.startReplaceGroup(2129350838)
                    val onClose = composer.cache(composer.changed(muteState)) { { muteState.value = false } }
                    BoostSection.boostSection(
                        viewModel = viewModel,
                        chatId = chatId,
                        onBack = onClose,
                        composer = composer,
                        values = 8,
                    )
                    composer.endReplaceGroup()
                } else if (chatId != null && mentionState.value) {
                    composer.startReplaceGroup(2129353971)
                    val onClose = composer.cache(composer.changed(mentionState)) { { mentionState.value = false } }
                    ChannelStatsScreensKt.channelStatsScreen(
                        viewModel = viewModel,
                        chatId = chatId,
                        onBack = onClose,
                        composer = composer,
                        values = 8,
                    )
                    composer.endReplaceGroup()
                } else if (viewModel.walletVisible.value) {
                    composer.startReplaceGroup(2129356824)
                    // This callback is keyed on the view model instance rather than on a passed-in
                    // state, because the wallet flag lives on the view model.
                    val onClose = composer.cache(composer.changedInstance(viewModel)) {
                        { viewModel.walletVisible.value = false }
                    }
                    MonetizationScreensKt.walletScreen(
                        viewModel = viewModel,
                        onBack = onClose,
                        composer = composer,
                        values = 8,
                    )
                    composer.endReplaceGroup()
                } else if (chatId != null && pinState.value) {
                    composer.startReplaceGroup(2129360152)
                    val onClose = composer.cache(composer.changed(pinState)) { { pinState.value = false } }
                    MonetizationScreensKt.chatSubscriptionSheet(
                        vm = viewModel,
                        chatId = chatId,
                        onBack = onClose,
                        composer = composer,
                        values = 8,
                    )
                    composer.endReplaceGroup()
                } else if (chatId != null && archiveState.value) {
                    composer.startReplaceGroup(2129363477)
                    val onClose = composer.cache(composer.changed(archiveState)) { { archiveState.value = false } }
                    // From the manage-chat screen, these three callbacks raise flags that are all
                    // tested before archiveState, so each one opens a screen on top of it.
                    val onOpenMention = composer.cache(composer.changed(mentionState)) { { mentionState.value = true } }
                    val onOpenMute = composer.cache(composer.changed(muteState)) { { muteState.value = true } }
                    val onOpenPin = composer.cache(composer.changed(pinState)) { { pinState.value = true } }
                    ChannelStatsScreensKt.manageChatScreen(
                        viewModel = viewModel,
                        chatId = chatId,
                        onNavigateBack = onClose,
                        onOpenChat = onOpenMention,
                        onCloseChat = onOpenMute,
                        onNavigate = onOpenPin,
                        composer = composer,
                        values = 8,
                    )
                    composer.endReplaceGroup()
                } else if (chatId != null && blockState.value) {
                    composer.startReplaceGroup(2129369686)
                    val onClose = composer.cache(composer.changed(blockState)) { { blockState.value = false } }
                    // Leaving clears both blockState and the chat id, so the pane falls through to
                    // the wallet or the empty placeholder instead of going back to the chat
                    // content.
                    val onLeave = composer.cache(composer.changed(blockState) or composer.changed(chatIdState)) {
                        {
                            blockState.value = false
                            chatIdState.value = null
                        }
                    }
                    // All three callbacks set flags that are tested ahead of blockState, so back
                    // from any of those screens returns to this chat info screen.
                    val onOpenArchive = composer.cache(composer.changed(archiveState)) { { archiveState.value = true } }
                    val onOpenMention = composer.cache(composer.changed(mentionState)) { { mentionState.value = true } }
                    val onOpenMute = composer.cache(composer.changed(muteState)) { { muteState.value = true } }
                    BoostSection.chatInfoScreen(
                        viewModel = viewModel,
                        chatId = chatId,
                        onBack = onClose,
                        onLeave = onLeave,
                        onOpenArchive = onOpenArchive,
                        onOpenMention = onOpenMention,
                        onOpenMute = onOpenMute,
                        composer = composer,
                        values = 8,
                    )
                    composer.endReplaceGroup()
                } else if (chatId != null) {
                    composer.startReplaceGroup(2129377503)
                    // The chat content raises only blockState, through onScrollTargetReached,
                    // which opens the chat info screen on the next recomposition.
                    val onOpenInfo = composer.cache(composer.changed(blockState)) { { blockState.value = true } }
                    ChatScreenKt.chatContent(
                        viewModel = viewModel,
                        chatId = chatId,
                        modifier = null,
                        onScrollTargetReached = onOpenInfo,
                        composer = composer,
                        values = 392,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(2129380399)
                    // Shown when no chat is selected and the wallet is hidden.
                    SettingsScreenKt.emptyDetailPane(0, composer)
                    composer.endReplaceGroup()
                }
                // Closes the detail box and then the row, the two nodes still open at this point.
                composer.endNode()
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                // Narrow layout: an empty replace group is opened and closed, then the single-pane
                // flow is built.
                composer.startReplaceGroup(-72512454)
                composer.endReplaceGroup()
                // The dark-mode local, every state, and a critically damped spring (damping ratio
                // 1, so no overshoot) with stiffness 450 are handed to NavHostLambda. That lambda
                // is remembered as a composable lambda and run inside SharedTransitionLayout.
                val darkTheme = composer.consume(ThemeLocals.LocalDarkMode)
                val animationSpec = spring<Float>(dampingRatio = 1f, stiffness = 450f)
                SharedTransitionLayout(
                    null,
                    rememberComposableLambda(
                        1095693350,
                        true,
                        NavHostLambda(
                            store, viewModel, darkTheme, animationSpec, blockState, chatIdState, archiveState,
                            mentionState, muteState, pinState, sectionState, onItemClick, items, selectedTab,
                            onValueChange, scope, flagsState, listState,
                        ),
                        composer,
                    ),
                    composer,
                    48,
                )
            }
        } else {
            // Nothing this body reads has changed and skipping is allowed, so the composer keeps
            // the existing nodes.
            composer.skipToGroupEnd()
        }
    }
}
