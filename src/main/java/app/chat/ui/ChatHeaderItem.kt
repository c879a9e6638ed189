/*
 * Renders the header item of a channel in a lazy list. It lays out a full-width centered column
 * holding the avatar, then a row with the title and optional verified and level badges, then a
 * stats line, an optional description, a spacer and a subscribe-or-open button. Each layout node
 * is emitted by hand: start the node, create or reuse it, then push the measure policy, locals,
 * key hash and modifier into it. The button's click handler is kept in the composer's remembered
 * slot and rebuilt only when its inputs change, so the same ClickActions instance survives
 * recompositions.
 */
package app.chat.ui

import app.actions.ClickActions
import app.level.Components
import app.components.CountFormat
import app.components.LevelBadge
import app.components.VerifiedBadge
import app.compose.layout.Arrangements
import app.compose.layout.ColumnLayout
import app.compose.layout.Layouts
import app.compose.layout.RowLayout
import app.compose.layout.SizeModifiers
import androidx.compose.foundation.lazy.LazyItemScope
import app.media.MainViewModel
import app.model.BadgeLevels
import app.nodes.NodeHelpers
import app.text.style.TextAlignment
import app.theme.Dimens
import app.theme.AppColors
import app.theme.TextStyles
import app.compose.layout.Alignments
import app.ui.content.BaseModifier
import app.ui.content.ComposedModifiers
import app.ui.node.UiNodeUpdaters
import app.ui2.Composer
import app.ui2.ComposerUtils
import app.ui2.EmptyMarker
import androidx.compose.runtime.MutableState
import app.ui2.State
import app.ui2.currentLocals
import app.ui2.endGroup
import app.ui2.shouldExecute
import app.ui4.TextContent
import dev.messenger.core.Chat
import kotlinx.coroutines.CoroutineScope

class ChatHeaderItem(
    val chat: Chat,
    val viewModel: MainViewModel,
    val badgeCount: Int,
    val colors: AppColors,
    val isSubscribed: State<Boolean>,
    val onOpenChannel: (Chat) -> Unit,
    val scope: CoroutineScope,
    val isNotificationsEnabled: MutableState<Boolean>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // The masked value is 16 only when bit 4 is set and bit 0 is clear; that one combination
        // reports no change and lets shouldExecute allow the skip.
        val hasChanges = (changed and 0x11) != 16
        if (!composer.shouldExecute(changed and 1, hasChanges)) {
            composer.skipToGroupEnd()
            return
        }
        val base = BaseModifier.instance
        val columnModifier = SizeModifiers.fillWidth(base, 1.0f)
        val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.centerHorizontally, composer, 48)
        val columnKeyHash = composer.compoundKeyHash.hashCode()
        val columnLocals = composer.currentLocals()
        val columnContent = ComposedModifiers.materialize(columnModifier, composer)
        val factory = UiNodeUpdaters.factory
        composer.startNode()
        // On first composition a new node is created from the factory; on recomposition the
        // existing node is reused and the following updates apply to it.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = UiNodeUpdaters.setMeasurePolicy
        ComposerUtils.updateNode(columnPolicy, composer, setMeasurePolicy)
        val setLocals = UiNodeUpdaters.setLocals
        ComposerUtils.updateNode(columnLocals, composer, setLocals)
        val setKeyHash = UiNodeUpdaters.setKeyHash
        ComposerUtils.updateNode(columnKeyHash, composer, setKeyHash)
        val keyHashApplier = UiNodeUpdaters.keyHashApplier
        ComposerUtils.applyKeyHash(composer, keyHashApplier)
        val setModifier = UiNodeUpdaters.setModifier
        ComposerUtils.updateNode(columnContent, composer, setModifier)

        // The subscriber count is read once here and reused by the stats line below.
        val count = chat.subscriberCount
        Components.avatar(chat.title, chat.id, 80, false, null, viewModel.resolveMediaUrl(chat.avatarUrl), composer, 384, 24)

        val sectionGap = Dimens.sectionGap
        val rowModifier = Layouts.padding(base, top = sectionGap)
        val rowPolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.centerVertically, composer, 48)
        val rowKeyHash = composer.compoundKeyHash.hashCode()
        val rowLocals = composer.currentLocals()
        val rowContent = ComposedModifiers.materialize(rowModifier, composer)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposerUtils.updateNode(rowPolicy, composer, setMeasurePolicy)
        ComposerUtils.updateNode(rowLocals, composer, setLocals)
        // Does the same key-hash update that the column did with two separate calls, here through
        // one helper.
        NodeHelpers.updateKeyHash(rowKeyHash, composer, setKeyHash, composer, keyHashApplier)
        ComposerUtils.updateNode(rowContent, composer, setModifier)
        TextContent.render(chat.title, null, colors.textPrimary, 0L, 0L, TextAlignment(3), 0L, 0, false, 0, 0, TextStyles.headline, composer, 0, 0, 130042)

        if (chat.verified) {
            // Each branch opens a replace group with its own key, so the slot layout stays aligned
            // whether or not the badge is shown; the empty branch still opens and closes a group.
            composer.startReplaceGroup(736894438)
            VerifiedBadge.show(21, Layouts.padding(base, start = 6.0f), composer, 54)
        } else {
            composer.startReplaceGroup(1368941072)
        }
        composer.endGroup(false)

        val level = badgeCount
        // The badge appears only for a positive level; with zero or a negative count nothing is
        // drawn here and the level label is also dropped from the stats line.
        if (level > 0) {
            composer.startReplaceGroup(736897386)
            LevelBadge.show(level, 24, Layouts.padding(base, start = 6.0f), false, composer, 432, 8)
        } else {
            composer.startReplaceGroup(1369036304)
        }
        composer.endGroup(false)
        // Closes the title row; the column stays open until the end of invoke.
        composer.endGroup(true)

        val username = chat.username
        val prefix: String = if (username != null) {
            "@$username · "
        } else ""

        // For username news and level 2 the line reads @news · <compact count> <noun> ·
        // BadgeLevels.labels[2]. Without a username the prefix is empty, and with level 0 the
        // suffix is empty. pluralForm picks one of the three Russian noun forms to match the
        // count.
        val stats: String = prefix + CountFormat.compact(count) + " " +
            pluralForm(count, "подписчик", "подписчика", "подписчиков") +
            (if (level > 0) " · " + BadgeLevels.labels[level] else "")
        TextContent.render(stats, null, colors.textSecondary, 0L, 0L, TextAlignment(3), 0L, 0, false, 0, 0, TextStyles.caption, composer, 0, 0, 130042)

        // A blank or whitespace-only description skips the text entirely.
        if (!chat.description.isBlank()) {
            composer.startReplaceGroup(-336399462)
            TextContent.render(chat.description, Layouts.padding(base, top = Dimens.textGap), colors.textTertiary, 0L, 0L, TextAlignment(3), 0L, 0, false, 0, 0, TextStyles.body, composer, 0, 0, 130040)
        } else {
            composer.startReplaceGroup(-336282220)
        }
        composer.endGroup(false)

        Layouts.spacer(SizeModifiers.height(base, sectionGap), composer)

        val label = if (isSubscribed.value) {
            "Открыть канал"
        } else {
            "Подписаться"
        }
        // Uses or rather than ||, so every changed check runs on each pass instead of stopping at
        // the first true one.
        val invalid = composer.changed(isSubscribed) or composer.changed(onOpenChannel) or composer.changedInstance(chat) or
            composer.changedInstance(scope) or composer.changedInstance(viewModel)
        var onClick = composer.rememberedValue()
        // On first composition the slot holds EmptyMarker, so the handler is built; on later
        // passes it is rebuilt only when one of the checked inputs changed.
        if (invalid || onClick === EmptyMarker.value) {
            onClick = ClickActions(onOpenChannel, chat, scope, isSubscribed, isNotificationsEnabled, viewModel, 5)
            composer.updateRememberedValue(onClick)
        }
        Components.actionButton(label, onClick as () -> Unit, SizeModifiers.fillWidth(base, 1.0f), false, isNotificationsEnabled.value, null, composer, 384, 40)
        // Closes the column node opened at the top.
        composer.endGroup(true)
    }

}
