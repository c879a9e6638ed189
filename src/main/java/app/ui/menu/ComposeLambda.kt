/*
 * Dispatches on an integer kind to one of many small behaviours behind a single two-argument
 * function type. Each instance captures two values, first and second, which the chosen branch
 * casts to the types it needs, while p1 and p2 are the call arguments. Most kinds are composable
 * bodies that receive a Composer and a flags int: they either emit content or call skipToGroupEnd.
 * Others measure layouts, build a text context menu, handle released composition slots, compute
 * grid columns or set two states. Kinds 8 and 9 work as a pair, and any kind outside 0 to 27 is
 * passed on to ma1.a.
 */
package app.ui.menu

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification

import appicons.AppIcons
import cache.CacheFileHolder
import checks.Preconditions
import chips.ChipSet
import chips.ChipState
import classifier.TextMenuItems
import app.level.EmojiImage
import app.level.TabItem
import runtime.ComposableSlot
import composable.SlotReleaser
import contextmenu.ClassificationMenuItem
import contextmenu.ContextMenuPopup
import contextmenu.TextContextMenuData
import draw.Clips
import effects.EffectLambda
import foundation.Backgrounds
import graphics.GraphicsShapes
import grid.GridCellSize
import lambdas.CaseLambda
import layout.AlignModifier
import layout.Arrangements
import layout.Boxes
import layout.ColumnPolicies
import layout.ConstraintsScope
import layout.HorizontalArrangement
import layout.Paddings
import layout.RowPolicies
import layout.Sizes
import lazylayout.ItemList
import lazylayout.ItemMeasurePolicy
import lazylayout.ItemMeasureScope
import lazylayout.ItemProvider
import lazylayout.ItemScope
import lazylayout.ItemSlot
import lazylayout.LazyItems
import material.ClickLambda
import material.IconButtonKt
import material.Texts
import material.ViewUtils
import app.compose.layout.MeasurePolicy
import measure.SubcomposeScope
import menubuilder.MenuBuilder
import menustate.MenuDataSource
import node.NodeUpdaters
import runtime.Composer
import runtime.ComposerKt
import runtime.DisposableSlot
import runtime.EmptyMarker
import runtime.MutableState
import runtime.RememberedSlot
import runtime.SkippedSlot
import runtime.SlotHolder
import runtime.State
import app.chat.ui.BotScreens
import app.chat.ui.showMarkup
import app.chat.ui.ChannelStatsScreensKt
import app.chat.ui.FeedActions
import app.chat.ui.showSection
import app.chat.ui.SettingsScreens2
import screens.VideoPickRequest
import selection.ClassificationResult
import selection.ClassifierLocals
import selection.SelectionManager
import selectionmenu.MenuLambda
import shape.RoundedShapes
import sheets.SheetContent
import slots.SlotTable
import stickers.StickerIcons
import kotlinx.coroutines.CoroutineScope
import text.PackedRange
import text.Ranges
import text.TextStyling
import text.span
import text.weight
import theme.AppTypography
import app.theme.AvatarPreset
import app.theme.AppColors
import app.theme.ThemeMode
import app.theme.WallpaperCard
import app.compose.layout.Alignments
import ui.ComposedModifiers
import androidx.compose.ui.Modifier
import ui.ModifierCompanion
import unit.Constraints
import unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.vector.ImageVector
import app.media.MainViewModel

import dev.messenger.core.BotInfo
import dev.messenger.core.Chat
import dev.messenger.core.Markup
import dev.messenger.core.User

import org.json.JSONObject

import yads.ma1
import yads.x91
import runtime.*

class ComposeLambda : Function2<Any?, Any?, Any?> {
    // Selects the branch in invoke; fixed at construction, so one instance always behaves the same
    // way.
    val kind: Int
    // Captured values whose meaning depends on kind; every branch casts them unchecked, so passing
    // the wrong type for a kind fails with ClassCastException at call time rather than at
    // construction.
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    // Builds a kind 1 instance; note the order swap, the popup argument becomes second and the
    // menu data becomes first, and the trailing int is ignored.
    constructor(second: ContextMenuPopup, first: TextContextMenuData, unused: Int) : this(1, first, second)

    // Same as the primary constructor but with kind passed last; the third parameter is ignored.
    constructor(first: Any?, second: Any?, unused: Int, kind: Int) : this(kind, first, second)

    // Returns Unit for composable and side-effect kinds, a measure result for kinds 8 and 25, a
    // column-layout lambda for kind 23, and whatever ma1.a returns otherwise.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Sentinel compared by identity against rememberedValue; a match means nothing has been
        // remembered yet in this slot, which forces the first computation.
        val cacheMarker = EmptyMarker.EMPTY
        val rectangle = GraphicsShapes.rectangle
        val modifierCompanion = ModifierCompanion.INSTANCE
        val defaultZero = 0
        val unitValue = Unit
        when (kind) {
            0 -> {
                val menuState = first as MenuDataSource
                val menuData = second as ContextMenuPopup
                val composer = p1 as Composer
                val flags = p2 as Int
                // Passes bit 0 of flags plus whether the low two bits differ from 2; for flags 2
                // the second argument is false, for flags 3 it is true. When this returns true the
                // content is emitted, otherwise the previous output is kept via skipToGroupEnd.
                if (composer.skipping(flags and 1, (flags and 3) != 2)) {
                    // The derived state is rebuilt only when menuState changed or on first
                    // composition, so the same State object is reused across recompositions of an
                    // unchanged source.
                    val changed = composer.changed(menuState)
                    var slot = composer.rememberedValue()
                    if (changed || slot === cacheMarker) {
                        slot = ComposerKt.derivedStateOf(menuState::data)
                        composer.updateRememberedValue(slot)
                    }
                    // Reading the derived value inside composition means the popup gets the latest
                    // data that menuState::data yields.
                    ComposeHelpers.showPopup(menuData, (slot as State<*>).value as TextContextMenuData, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unitValue
            }
            1 -> {
                val menuData = second as ContextMenuPopup
                val menuContent = first as TextContextMenuData
                val composer = p1 as Composer
                // Forwards the popup directly without the skip check; the flags for the callee are
                // produced by changedInstance from a constant.
                ComposeHelpers.showPopup(menuData, menuContent, composer, ComposerKt.changedInstance(1))
                return unitValue
            }
            2 -> {
                val iconRenderer = first as IconRenderer
                val drawable = second as Drawable
                val composer = p1 as Composer
                iconRenderer.drawDrawable(drawable, composer, ComposerKt.changedInstance(49))
                return unitValue
            }
            3 -> {
                val modifier = first as Modifier
                val slot = second as ComposableSlot
                val composer = p1 as Composer
                SheetContent.showSheet(modifier, slot, composer, ComposerKt.changedInstance(49))
                return unitValue
            }
            // Fills builder with the context menu for the current selection: classifier items when
            // a fresh cached classification exists, the default items in every path, then text
            // items when both text and a selection are present.
            4 -> {
                val manager = first as SelectionManager
                val scope = second as CoroutineScope
                val builder = p1 as MenuBuilder
                val context = p2 as Context
                val editable = manager.isEditable()
                val styled = manager.currentText()
                val text = styled?.text
                val selection = manager.selection
                val range: PackedRange?
                if (selection != null) {
                    // The selection packs start in the high 32 bits and end in the low 32; for
                    // packed (5 shl 32) or 9 the ends are 5 and 9, each mapped through toOriginal
                    // before being repacked.
                    val packed = selection.packed
                    val mapping = manager.offsetMapping
                    val mapped = Ranges.pack(
                        mapping.toOriginal((packed shr 32).toInt()),
                        mapping.toOriginal((packed and 0xffffffffL).toInt())
                    )
                    range = PackedRange(mapped)
                } else {
                    range = null
                }
                val classifierState = manager.classifierState
                // Adds the default items; every path below invokes it exactly once, so it is never
                // duplicated.
                val defaultItems = MenuLambda(manager, scope, context, 9)
                val localValue = ClassifierLocals.local
                // Classification is only attempted on API 28 or newer and only when text, range
                // and classifier state are all present; otherwise only the default and text items
                // are added.
                if (Build.VERSION.SDK_INT >= 28 && text != null && range != null && classifierState != null) {
                    val packedRange = range.packed
                    val owner = classifierState.owner
                    val lock = classifierState.lock
                    val classification: TextClassification?
                    if (!lock.tryLock()) {
                        classification = null
                    } else {
                        val value = classifierState.lastResult.value as ClassificationResult?
                        // Reuse the cached classification only if it still matches the current text and selection
                        classification = if (value != null && PackedRange.same(packedRange, value.range)
                            && text == value.text
                        ) value.classification else null
                        lock.unlock(null)
                    }
                    // With no usable cached result the menu falls back to the default items alone.
                    if (classification == null) {
                        defaultItems.invoke(builder)
                    } else {
                        // A result with actions contributes its first action, index 0, ahead of
                        // the default items; without actions, an item with index -1 is added only
                        // if it has an icon or label and also an intent or click listener.
                        if (classification.actions.isNotEmpty()) {
                            val item = ClassificationMenuItem(owner, classification, 0)
                            builder.items.add(item)
                        } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label))
                            && (classification.intent != null || classification.onClickListener != null)
                        ) {
                            val item = ClassificationMenuItem(owner, classification, -1)
                            builder.items.add(item)
                        }
                        defaultItems.invoke(builder)
                        val actions: List<RemoteAction> = classification.actions
                        val size = actions.size
                        // Appends the remaining actions after the default items; index 0 is
                        // skipped here because it was placed above, so three actions give one item
                        // before the defaults and two after.
                        for (index in 0 until size) {
                            if (index > 0) {
                                val item = ClassificationMenuItem(owner, classification, index)
                                builder.items.add(item)
                            }
                        }
                    }
                    // Text items come last and use the packed range as originally captured.
                    TextMenuItems.addTextItems(builder, context, editable, text, range.packed)
                } else {
                    defaultItems.invoke(builder)
                    if (text != null && range != null) {
                        TextMenuItems.addTextItems(builder, context, editable, text, range.packed)
                    }
                }
                return unitValue
            }
            5 -> {
                val viewUtils = first as ViewUtils
                val cacheHolder = second as CacheFileHolder
                val composer = p1 as Composer
                viewUtils.showPopup(cacheHolder, composer, ComposerKt.changedInstance(1))
                return unitValue
            }
            6 -> {
                val chipSet = first as ChipSet
                val chipState = second as ChipState
                val composer = p1 as Composer
                chipSet.showSheet(chipState, composer, ComposerKt.changedInstance(1))
                return unitValue
            }
            // Handles slots being released: a SlotHolder is queued on pending, a SkippedSlot is
            // ignored, a RememberedSlot is passed to drawIcon then released, a DisposableSlot is
            // passed to drawIcon then deactivated; any other value is ignored.
            7 -> {
                val nodeFactory = first as SlotReleaser
                val nodeState = second as SlotTable
                val intValue = p1 as Int
                if (p2 is SlotHolder) {
                    val node = p2
                    nodeFactory.pending.push(node)
                } else if (p2 !is SkippedSlot) {
                    if (p2 is RememberedSlot) {
                        ComposerKt.drawIcon(nodeState, intValue, p2)
                        nodeFactory.release(p2)
                    } else if (p2 is DisposableSlot) {
                        ComposerKt.drawIcon(nodeState, intValue, p2)
                        p2.deactivate()
                    }
                }
                return unitValue
            }
            8 -> {
                val layoutBuilder = first as MeasurePolicy
                val slot = second as ComposableSlot
                val scope = p1 as SubcomposeScope
                val constraints = p2 as Constraints
                // Gives the content a scope holding both the subcompose scope and the incoming
                // constraints.
                val policy = ConstraintsScope(scope, constraints.value)
                // Wraps the slot in a kind 9 instance so it runs inside the subcomposition with
                // that scope.
                val wrapped = ComposeLambda(9, slot, policy)
                // The subcompose key is Unit on every pass, and the measured children are handed
                // to the layout builder together with the same constraints.
                return layoutBuilder.measure(
                    scope,
                    scope.subcompose(unitValue, ComposableSlot(-431986394, true, wrapped)),
                    constraints.value
                )
            }
            // Composable body built by kind 8: invokes the slot with its constraints scope when
            // not skipped.
            9 -> {
                val slot = first as ComposableSlot
                val policy = second as ConstraintsScope
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.skipping(flags and 1, (flags and 3) != 2)) {
                    slot.invoke(policy, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unitValue
            }
            10 -> {
                val text1 = first as String
                val text2 = second as String
                val composer = p1 as Composer
                FeedActions.drawHeader(text1, text2, composer, ComposerKt.changedInstance(55))
                return unitValue
            }
            // Shows bot step list for the given view model and bot info, passing flags from a
            // constant.
            11 -> {
                val mainViewModel = first as MainViewModel
                val info = second as BotInfo
                val composer = p1 as Composer
                BotScreens.showStepList(mainViewModel, info, composer, ComposerKt.changedInstance(9))
                return unitValue
            }
            12 -> {
                val markup = first as Markup
                val slot = second as Function1<*, *>
                val composer = p1 as Composer
                showMarkup(markup, slot, composer, ComposerKt.changedInstance(1))
                return unitValue
            }
            13 -> {
                val text = first as String
                val slot = second as ComposableSlot
                val composer = p1 as Composer
                ChannelStatsScreensKt.sectionTitle(text, slot, composer, ComposerKt.changedInstance(55))
                return unitValue
            }
            14 -> {
                val text = first as String
                val function = second as Function0<*>
                val composer = p1 as Composer
                showSection(text, function, composer, ComposerKt.changedInstance(49))
                return unitValue
            }
            15 -> {
                val palette = first as AppColors
                val image = second as ImageVector
                val composer = p1 as Composer
                val flags = p2 as Int
                // Draws a 20 by 20 icon tinted with the palette's iconTint.
                if (composer.skipping(flags and 1, (flags and 3) != 2 || defaultZero != 0)) {
                    val size = palette.iconTint
                    IconButtonKt.drawIconButton(image, null, Sizes.size(modifierCompanion, 20f), size, composer, 432)
                } else {
                    composer.skipToGroupEnd()
                }
                return unitValue
            }
            16 -> {
                // Setter for two states: the boolean is written before the float, so readers
                // observing both see the flag change first.
                val state1 = first as MutableState<Boolean>
                val state2 = second as MutableState<Float>
                val flag = p1 as Boolean
                val number = p2 as Float
                state1.value = flag
                state2.value = number
                return unitValue
            }
            17 -> {
                val chatSupplier = first as Function0<*>
                val onChange = second as Function0<*>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.skipping(flags and 1, (flags and 3) != 2)) {
                    // The chat is fetched from the supplier on every composition rather than
                    // captured.
                    val chat = chatSupplier.invoke() as Chat
                    val changed = composer.changed(onChange)
                    var slot = composer.rememberedValue()
                    // The click lambda is rebuilt only when onChange changes or nothing is
                    // remembered, so the callee receives a stable instance otherwise.
                    if (changed || slot === cacheMarker) {
                        slot = ClickLambda(5, onChange)
                        composer.updateRememberedValue(slot)
                    }
                    VideoPickRequest.createChatTopUp(chat, slot as Function0<*>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unitValue
            }
            18 -> {
                val chat = first as Chat
                val onClick = second as Function0<*>
                val composer = p1 as Composer
                VideoPickRequest.createChatTopUp(chat, onClick, composer, ComposerKt.changedInstance(1))
                return unitValue
            }
            19 -> {
                val themeMode = first as ThemeMode
                val onSelect = second as Function1<*, *>
                val composer = p1 as Composer
                SettingsScreens2.themeModeSelector(themeMode, onSelect, composer, ComposerKt.changedInstance(1))
                return unitValue
            }
            20 -> {
                val avatar = first as AvatarPreset
                val palette = second as AppColors
                val composer = p1 as Composer
                val flags = p2 as Int
                // Draws a wallpaper card followed by a column node holding two overlaid pill
                // shapes.
                if (composer.skipping(flags and 1, (flags and 3) != 2)) {
                    WallpaperCard(avatar, 0, null, composer, 0, 6)
                    val boxModifier = Paddings.padding(Sizes.fillWidth, 10f)
                    val startArrangement = Arrangements.startArrangement
                    // Column with 8 spacing between children, laid out inside a full-width
                    // modifier padded by 10.
                    val policy = ColumnPolicies.columnMeasurePolicy(
                        Arrangements.spacedBy(8f), Alignments.columnAlignment, composer, 6
                    )
                    // The long composite key hash is folded to an Int for the node's key-hash
                    // setter.
                    val hashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val local = composer.currentCompositionLocalScope()
                    val finalModifier = ComposedModifiers.materialize(boxModifier, composer)
                    val factory = NodeUpdaters.Constructor
                    // Starts the layout node: it is created while inserting and reused on
                    // recomposition, then its measure policy, locals, key hash, default and
                    // modifier are set in that order; the matching end(true) closes the node.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.set(policy, composer, NodeUpdaters.SetMeasurePolicy)
                    ComposerKt.set(local, composer, NodeUpdaters.SetResolvedCompositionLocals)
                    ComposerKt.set(hashCode, composer, NodeUpdaters.SetCompositeKeyHash)
                    ComposerKt.setDefault(composer, NodeUpdaters.SetDefault)
                    ComposerKt.set(finalModifier, composer, NodeUpdaters.SetModifier)
                    // Both boxes are 56 by 18 with radius 9, half the height, so their ends are
                    // fully rounded; the first draws the track colour and the second the indicator
                    // colour positioned by itemAlignment.
                    val size = 56f
                    val boxSized = Sizes.width(modifierCompanion, size)
                    val height = 18f
                    val sized = Sizes.height(boxSized, height)
                    val radius = 9f
                    Boxes.box(
                        Backgrounds.background(
                            Clips.clip(sized, RoundedShapes.rounded(radius)), palette.trackColor, rectangle
                        ),
                        composer, 0
                    )
                    val alignment = Alignments.itemAlignment
                    Boxes.box(
                        Backgrounds.background(
                            Clips.clip(
                                Sizes.height(Sizes.width(AlignModifier(alignment), size), height),
                                RoundedShapes.rounded(radius)
                            ),
                            palette.indicatorColor, rectangle
                        ),
                        composer, 0
                    )
                    // Closes the node opened by startNode; removing it would leave the group
                    // structure unbalanced.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unitValue
            }
            21 -> {
                val user = first as User?
                val palette = second as AppColors
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.skipping(flags and 1, (flags and 3) != 2)) {
                    val size = 26f
                    // A 26 by 26 box node centred by boxAlignment holds either the user's avatar
                    // image or a placeholder icon.
                    val rowModifier = Sizes.size(modifierCompanion, size)
                    val boxPolicy = Boxes.boxMeasurePolicy(Alignments.boxAlignment, false)
                    val hashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val local = composer.currentCompositionLocalScope()
                    val finalModifier = ComposedModifiers.materialize(rowModifier, composer)
                    val factory = NodeUpdaters.Constructor
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.set(boxPolicy, composer, NodeUpdaters.SetMeasurePolicy)
                    ComposerKt.set(local, composer, NodeUpdaters.SetResolvedCompositionLocals)
                    ComposerKt.set(hashCode, composer, NodeUpdaters.SetCompositeKeyHash)
                    ComposerKt.setDefault(composer, NodeUpdaters.SetDefault)
                    ComposerKt.set(finalModifier, composer, NodeUpdaters.SetModifier)
                    // A null user and a user without an avatar URL both take the placeholder path.
                    val userName = user?.avatarUrl
                    val avatarRef: Unit?
                    if (userName == null) {
                        // Each branch opens a group with its own key, so the composer can tell the
                        // avatar and no-avatar content apart when the URL appears or disappears.
                        composer.startReplaceableGroup(-382564205)
                        composer.end(false)
                        avatarRef = null
                    } else {
                        composer.startReplaceableGroup(-382564204)
                        // The emoji image uses the same 26 size as the enclosing box.
                        EmojiImage(userName, size, null, false, 0, composer, 48, 28)
                        composer.end(false)
                        avatarRef = unitValue
                    }
                    // Falls back to a placeholder icon when the user has no avatar
                    if (avatarRef == null) {
                        // Placeholder icon is 22, slightly smaller than the 26 box, tinted with
                        // placeholderTint.
                        composer.startReplaceableGroup(-382445319)
                        val icon = AppIcons.placeholderIcon()
                        val color = palette.placeholderTint
                        IconButtonKt.drawIconButton(icon, null, Sizes.size(modifierCompanion, 22f), color, composer, 432)
                    } else {
                        // An empty group is still opened so that the end below always has a group
                        // to close.
                        composer.startReplaceableGroup(-1259267151)
                    }
                    composer.end(false)
                    // Closes the box node started above.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unitValue
            }
            22 -> {
                val palette = first as AppColors
                val onClick = second as Function0<*>
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.skipping(flags and 1, (flags and 3) != 2)) {
                    val boxNode = ModifierCompanion.INSTANCE
                    // Modifier order matters: full width with vertical padding 4 comes before the
                    // clip, so that gap lies outside the rounded background, and the 12 and 10
                    // padding is applied inside the clickable card.
                    val rowModifier = Paddings.paddingHV(
                        Backgrounds.clickable(
                            Backgrounds.background(
                                Clips.clip(
                                    Paddings.paddingSymmetric(Sizes.fillMaxWidth(boxNode, 1.0f), 0.0f, 4f, 1),
                                    RoundedShapes.rounded(14f)
                                ),
                                palette.cardBackground, rectangle
                            ),
                            false, null, onClick, 15
                        ),
                        12f, 10f
                    )
                    val layoutAlign = Alignments.rowAlignment
                    // Row of a sticker icon followed by the label, aligned by rowAlignment.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.startArrangement, layoutAlign, composer, 48)
                    val hashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val local = composer.currentCompositionLocalScope()
                    val finalModifier = ComposedModifiers.materialize(rowModifier, composer)
                    val factory = NodeUpdaters.Constructor
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.set(rowPolicy, composer, NodeUpdaters.SetMeasurePolicy)
                    ComposerKt.set(local, composer, NodeUpdaters.SetResolvedCompositionLocals)
                    ComposerKt.set(hashCode, composer, NodeUpdaters.SetCompositeKeyHash)
                    ComposerKt.setDefault(composer, NodeUpdaters.SetDefault)
                    ComposerKt.set(finalModifier, composer, NodeUpdaters.SetModifier)
                    val icon = StickerIcons.create()
                    val tint = palette.accent
                    // Icon is 20 by 20 tinted with the accent colour, and the label after it is
                    // offset by 8 from the icon.
                    IconButtonKt.drawIconButton(icon, null, Sizes.size(boxNode, 20f), tint, composer, 432)
                    val label = AppTypography.label
                    val labelColor = palette.accent
                    Texts.drawText(
                        "Создать свой набор",
                        Paddings.paddingEdges(boxNode, 8f, 0.0f, 0.0f, 0.0f, 14), labelColor, 0L, 0L, null, 0L, 0,
                        false, 0, 0, label, composer, 54, 0, 131064
                    )
                    // Closes the row node.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unitValue
            }
            23 -> {
                // Computes grid column widths and positions from the available width, a minimum
                // cell size and the arrangement's spacing.
                val sizeState = first as GridCellSize
                val policy = second as HorizontalArrangement
                val density = p1 as Density
                val constraints = p2 as Constraints
                // The column count divides the width, so an unbounded maximum width is rejected
                // with an exception.
                if (Constraints.maxWidth(constraints.value) == Int.MAX_VALUE) {
                    Preconditions.throwIllegalArgument("LazyVerticalGrid's width should be bound by parent.")
                }
                val totalWidth = Constraints.maxWidth(constraints.value)
                val spacing = density.roundToPx(policy.spacing())
                // At least one column is kept even when the minimum cell is wider than the whole
                // width; for width 1003, spacing 8 and minimum 100 px this gives (1003 + 8) / (100
                // + 8) = 9 columns.
                val columns = Math.max((totalWidth + spacing) / (density.roundToPx(sizeState.minSize) + spacing), 1)
                // Splits the width evenly; the first columns take one extra pixel of the remainder each
                val available = totalWidth - (columns - 1) * spacing
                val base = available / columns
                val extra = available % columns
                val list = ArrayList<Int>(columns)
                for (index in 0 until columns) {
                    list.add((if (index < extra) 1 else 0) + base)
                }
                val sizes = list.toIntArray()
                val positions = IntArray(sizes.size)
                // Positions are filled by the arrangement left to right; the sizes and positions
                // are then returned wrapped in a kind 26 CaseLambda.
                policy.arrange(density, totalWidth, sizes, LayoutDirection.Ltr, positions)
                return CaseLambda(26, sizes, positions)
            }
            24 -> {
                // Composes one lazy item, keeping its stored index in step with its key as the
                // list changes.
                val itemsHolder = first as ItemProvider
                val state = second as ItemSlot
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.skipping(flags and 1, (flags and 3) != 2)) {
                    val items = itemsHolder.itemsProvider.invoke() as ItemList
                    // The stored index is trusted only while it is in range and still holds the
                    // same key; otherwise it is searched by key.
                    var index = state.index
                    val key = state.key
                    // The item may have moved; look it up again by its key
                    if (index >= items.itemCount() || items.keyAt(index) != key) {
                        index = items.indexOf(key)
                        if (index != -1) {
                            // The stored index is only updated when the key is found, so a missing
                            // item keeps its old index for later lookups.
                            state.index = index
                        }
                    }
                    // A missing item emits an empty group under a different key instead of
                    // content.
                    if (index != -1) {
                        composer.startReplaceableGroup(-1664741271)
                        LazyItems.showItem(items, itemsHolder.holder, index, state.key, composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceableGroup(-1664505826)
                        composer.end(false)
                    }
                    val changed = composer.changedInstance(state)
                    var slot = composer.rememberedValue()
                    // The effect lambda is remembered per state instance and rebuilt only when
                    // that instance changes.
                    if (changed || slot === cacheMarker) {
                        slot = EffectLambda(26, state)
                        composer.updateRememberedValue(slot)
                    }
                    // The disposable effect is keyed by the item key, so it is disposed and
                    // restarted when the key changes.
                    ComposerKt.disposableEffect(key, slot as Function1<*, *>, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return unitValue
            }
            // Measures lazy items through a scope that combines the item provider with the
            // subcompose scope.
            25 -> {
                val itemsHolder = first as ItemProvider
                val owner = second as ItemMeasurePolicy
                val holder = p1 as SubcomposeScope
                val constraints = p2 as Constraints
                return owner.measure(ItemMeasureScope(itemsHolder, holder), constraints.value)
            }
            // Composable body that invokes the slot with its item scope when not skipped, the same
            // pattern as kind 9.
            26 -> {
                val slot = first as ComposableSlot
                val scope = second as ItemScope
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.skipping(flags and 1, (flags and 3) != 2)) {
                    slot.invoke(scope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unitValue
            }
            27 -> {
                val palette = first as AppColors
                val item = second as TabItem
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.skipping(flags and 1, (flags and 3) != 2)) {
                    val size = 18f
                    // Badge is at least 18 in both directions, clipped to a pill shape, filled and
                    // bordered with 1.5 width, then padded by 4 on each side horizontally.
                    val rowModifier = Sizes.minWidth(Sizes.minHeight(modifierCompanion, size, 0.0f, 2), size, 0.0f, 2)
                    val spacing = RoundedShapes.pill
                    val boxModifier = Paddings.paddingSymmetric(
                        Backgrounds.border(
                            Backgrounds.background(Clips.clip(rowModifier, spacing), palette.badgeBackground, rectangle),
                            1.5f, palette.badgeBorder, spacing
                        ),
                        4f, 0.0f, 2
                    )
                    val boxPolicy = Boxes.boxMeasurePolicy(Alignments.boxAlignment, false)
                    val hashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val local = composer.currentCompositionLocalScope()
                    val finalModifier = ComposedModifiers.materialize(boxModifier, composer)
                    val factory = NodeUpdaters.Constructor
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.set(boxPolicy, composer, NodeUpdaters.SetMeasurePolicy)
                    ComposerKt.set(local, composer, NodeUpdaters.SetResolvedCompositionLocals)
                    ComposerKt.set(hashCode, composer, NodeUpdaters.SetCompositeKeyHash)
                    ComposerKt.setDefault(composer, NodeUpdaters.SetDefault)
                    ComposerKt.set(finalModifier, composer, NodeUpdaters.SetModifier)
                    val count = item.badge
                    // Counts above 99 are capped in the label: 150 shows as 99+ while 99 shows as
                    // 99.
                    val label = if (count > 99) "99+" else count.toString()
                    // Takes the badge style and overrides only the font weight with the label
                    // style's weight.
                    val style = TextStyling.copyWith(
                        AppTypography.badge, 0L, 0L, AppTypography.label.span.weight, null, null, 0L, null, 0L,
                        null, 16777211
                    )
                    Texts.drawText(label, null, palette.badgeText, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066)
                    // Closes the badge node.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unitValue
            }
            else -> return ma1.a(first as ma1, second as ArrayList<*>, p1 as JSONObject, p2 as x91)
        }
    }
}
