/*
 * Adapts one three-argument function type to many uses, choosing the behavior by kind and reading
 * its inputs from payload and extra. Kind 0 applies a resolved typeface span to a text range and
 * is not composable. Kind 1 returns an animated magnifier Modifier. Every other kind renders UI:
 * p2 is the composer, p3 the changed flags, and the result is Unit. Kinds 11 and 14 build rows
 * whose trailing content is another ComposeLambda of kind 13 or 12. So the same class is both the
 * outer list and the inner amount text.
 */
package app.ui.content

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import animation.Animatable
import blockedicons.BlockedIcon
import callbacks.SelectAction
import com.yandex.mobile.ads.nativeads.NativeAd
import components.ListComponents
import composition.LambdaFactory
import databaseicons.DatabaseIcon
import dev.messenger.core.Article
import dev.messenger.core.BotInfo
import dev.messenger.core.ChannelIncome
import dev.messenger.core.Donation
import dev.messenger.core.MemberInfo
import dev.messenger.core.SessionInfo
import dev.messenger.core.User
import dev.messenger.core.WalletEntry
import deviceicons.DevicesIcon
import draw.ClipModifiers
import effects.EffectLambda
import font.FontFamilyResolver
import font.FontWeight
import font.ImmutableTypefaceResult
import fonttracking.TypefaceTracker
import foundation.FoundationModifiers
import androidx.compose.ui.geometry.Offset
import graphics.ColorOps
import graphics.GraphicsHelpers
import androidx.compose.ui.graphics.SolidColor
import inviteicons.InviteIcon
import itemscope.ContentScope
import itemscope.ContentState
import layout.Arrangements
import app.compose.layout.BoxLayout
import layout.ColumnLayout
import layout.PaddingModifiers
import layout.RowLayout
import layout.SizeModifiers
import lazy.LazyItemScope
import magnifier.MagnifierAnimation
import magnifier.MagnifierLambda
import material.Icons
import material.Texts
import node.NodeOps
import nodeutil.NodeUpdates
import paragraph.ParagraphHolder
import paragraph.ParagraphIntrinsics
import app.api.PathBuilder
import powericons.PowerIcon
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.MutableState
import runtime.RuntimeHelpers
import runtime.State
import screens.BooleanCallback
import screens.CallbackAction
import screens.DateFormats
import screens.FeedComposables
import screens.ItemClickAction
import screens.SettingsComposables
import screens.StateAction
import screens.StepOption
import screens.TextChangeAction
import settings.SettingsViewModel
import shapes.CornerShapes
import snapshot.StateMap
import spans.TypefaceSpan
import strings.StringConcat
import text.SpanStyle
import theme.AppColors
import theme.AppTypography
import theme.PressModifiers
import theme.Spacing
import app.compose.layout.Alignments
import ui.BaseModifier
import androidx.compose.ui.Modifier
import ui.ModifierMaterializer
import vector.CurveSegment
import vector.ImageVector
import vector.ImageVectorBuilder
import runtime.*

/**
 * Composable lambdas of several screens, dispatched by [kind].
 */
class ComposeLambda(
    val kind: Int,
    val payload: Any?,
    val extra: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    // All arguments arrive as Any? and are cast by kind, so a caller that pairs a kind with the
    // wrong payload, extra or p1..p3 types fails with a ClassCastException at the first cast. Any
    // kind outside 0..17 falls to the else branch.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // p1 is the span style, and p2 and p3 are the start and end offsets of the range in the
        // Spannable held by payload.
        0 -> {
            val spannable = payload as Spannable
            val holder = extra as ParagraphHolder
            val spanStyle = p1 as SpanStyle
            val start = p2 as Int
            val end = p3 as Int
            val fontFamily = spanStyle.fontFamily
            // Absent style attributes fall back to fixed defaults: normal weight, style value 0,
            // and the synthesis value shown below.
            val fontWeight = spanStyle.fontWeight ?: FontWeight.normal
            val fontStyle = spanStyle.fontStyle?.value ?: 0
            val fontSynthesis = spanStyle.fontSynthesis?.value ?: 65535
            val intrinsics = holder.intrinsics as ParagraphIntrinsics
            // Resolution uses the resolver held by the paragraph intrinsics, so the typeface
            // follows that paragraph's font setup.
            val result = (intrinsics.fontFamilyResolver as FontFamilyResolver)
                .resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)
            val typeface: Typeface
            // An immutable result is used directly. Any other result is wrapped so a later change
            // to the loaded typeface can be noticed.
            if (result !is ImmutableTypefaceResult) {
                // Keeps track of typefaces that may still change after loading
                val tracker = TypefaceTracker(result, intrinsics.typefaceTracker)
                intrinsics.typefaceTracker = tracker
                typeface = tracker.typeface as Typeface
            } else {
                typeface = result.value as Typeface
            }
            // Flag 33 is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
            // [start, end) does not take this typeface.
            spannable.setSpan(TypefaceSpan(1, typeface), start, end, 33)
            Unit
        }
        // payload computes the target offset, and extra turns a reader of the animated value into
        // a Modifier. The remembered values below have no keys, so they must be read in this fixed
        // order on every pass.
        1 -> {
            val targetCalculation = payload as () -> Any?
            val platformMagnifier = extra as (Any?) -> Any?
            val composer = p2 as ComposerImpl
            // The replace group encloses the four remembered slots so they stay aligned with this
            // call site.
            composer.startReplaceGroup(759876635)
            var derived = composer.rememberedValue()
            val empty = ComposerConstants.EMPTY
            if (derived === empty) {
                // The derived state is created once and then reused; it recomputes only when state
                // read by targetCalculation changes.
                derived = RuntimeHelpers.derivedStateOf(targetCalculation)
                composer.updateRememberedValue(derived)
            }
            val targetState = derived as State<*>
            var animatableValue = composer.rememberedValue()
            if (animatableValue === empty) {
                // The Animatable starts at the current target, so the first frame shows no jump.
                // The threshold sets how close counts as arrived.
                val initial = Offset((targetState.value as Offset).packedValue)
                val converter = MagnifierAnimation.offsetConverter
                val threshold = Offset(MagnifierAnimation.displacementThreshold)
                animatableValue = Animatable(initial, converter, threshold, 8)
                composer.updateRememberedValue(animatableValue)
            }
            val animatable = animatableValue as Animatable
            val animatableChanged = composer.changedInstance(animatable)
            var effect = composer.rememberedValue()
            // The effect is rebuilt when a different Animatable instance appears, so the launched
            // effect never drives a stale one.
            if (animatableChanged || effect === empty) {
                effect = EffectLambda(targetState, animatable, null, 11)
                composer.updateRememberedValue(effect)
            }
            // The key is Unit, so the effect launches once for this composition, and its body
            // follows targetState for the life of the call.
            RuntimeHelpers.launchedEffect(Unit, composer, effect as (Any?, Any?) -> Any?)
            val animationState = animatable.internalState
            val stateChanged = composer.changed(animationState)
            var reader = composer.rememberedValue()
            // The reader wraps the Animatable's internal state and is rebuilt only when that state
            // object changes.
            if (stateChanged || reader === empty) {
                reader = MagnifierLambda(animationState, 0)
                composer.updateRememberedValue(reader)
            }
            // The magnifier Modifier is the result of this kind. end(false) closes the replace
            // group opened above, and it must run before returning.
            val result = platformMagnifier(reader as () -> Any?) as Modifier
            composer.end(false)
            result
        }
        // Each composable kind passes bit 0 of the changed flags and a check of bits 0x11 to
        // shouldExecute. For example, changed = 16 gives (16 and 0x11) == 16, so the second
        // argument is false; changed = 17 makes it true. When shouldExecute returns false,
        // skipToGroupEnd keeps the previous output.
        2 -> {
            val buildItems = payload as (Any?) -> Any?
            val state = extra as ContentState
            val composer = p2 as ComposerImpl
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                var scope = composer.rememberedValue()
                if (scope === ComposerConstants.EMPTY) {
                    // The scope is created once and kept across recompositions.
                    scope = ContentScope()
                    composer.updateRememberedValue(scope)
                }
                val contentScope = scope as ContentScope
                // Items are cleared before buildItems refills the scope. Without this, every
                // recomposition would append a second copy of each item.
                contentScope.items.clear()
                buildItems(contentScope)
                contentScope.render(state, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val article = payload as Article?
            val colors = extra as AppColors
            val composer = p2 as ComposerImpl
            val changed = p3 as Int
            // A null article renders an empty title rather than failing.
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                val title = article?.title ?: ""
                val style = AppTypography.body
                val color = colors.textPrimary
                Texts.text(
                    title, PaddingModifiers.paddingSymmetricWithDefaults(BaseModifier.INSTANCE, 8f, 0.0f, 2), color,
                    0L, 0L, null, 0L, 2, false, 1, 0, style, composer, 48, 24960, 110584
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            val botInfo = payload as BotInfo
            val onToggle = extra as (Any?) -> Any?
            val composer = p2 as ComposerImpl
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                val enabled = botInfo.enabled
                // Non-short-circuit `or` makes both changed checks run on every pass, so each one
                // records its current value. The callback is rebuilt when either the toggle
                // handler or the bot instance changes.
                val invalid = composer.changed(onToggle) or composer.changedInstance(botInfo)
                var callback = composer.rememberedValue()
                if (invalid || callback === ComposerConstants.EMPTY) {
                    callback = BooleanCallback(onToggle, botInfo, 5)
                    composer.updateRememberedValue(callback)
                }
                // The switch shows botInfo.enabled, and toggling goes through the remembered
                // BooleanCallback built from onToggle and botInfo.
                SettingsComposables.switchRow(
                    "Бот работает",
                    "выключенный бот не отвечает",
                    enabled, callback as (Any?) -> Any?, composer, 54
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        5 -> {
            val colors = payload as AppColors
            val onStepSelected = extra as (Any?) -> Any?
            val composer = p2 as ComposerImpl
            val changed = p3 as Int
            val start = Alignments.start
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                val modifier = BaseModifier.INSTANCE
                // The sheet column scrolls vertically with a remembered scroll state, has inset
                // padding, and adds Spacing.sheetBottom below its content.
                val sheetModifier = PaddingModifiers.paddingWithDefaults(
                    FoundationModifiers.verticalScroll(
                        PaddingModifiers.insetPadding(modifier),
                        FoundationModifiers.rememberScrollState(composer),
                        true
                    ),
                    0.0f, 0.0f, 0.0f, Spacing.sheetBottom, 7
                )
                // Column node holding the sheet content
                val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(sheetModifier, composer)
                val constructor = NodeOps.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.set(columnPolicy, composer, NodeOps.setMeasurePolicy)
                RuntimeHelpers.set(localMap, composer, NodeOps.setLocals)
                RuntimeHelpers.set(keyHash, composer, NodeOps.setKeyHash)
                RuntimeHelpers.reconcile(composer, NodeOps.reconcile)
                RuntimeHelpers.set(materialized, composer, NodeOps.setModifier)
                val titleStyle = AppTypography.title
                val titleColor = colors.textPrimary
                Texts.text(
                    "Новый шаг", PaddingModifiers.paddingSymmetric(modifier, Spacing.horizontal, Spacing.vertical),
                    titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 131064
                )
                // The loop's rows sit in their own replace group, so a change in the number of
                // step options does not shift the slots of later content.
                composer.startReplaceGroup(-1626099626)
                // Each step produces a row node with an icon box and a text column. All three
                // nodes must be closed by end(true) before the next step.
                for (step in SettingsComposables.stepOptions(composer) as List<StepOption>) {
                    val rowWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    // The click handler depends on both the callback and the step. Either changing
                    // builds a new SelectAction bound to that step.
                    val invalid = composer.changed(onStepSelected) or composer.changed(step)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === ComposerConstants.EMPTY) {
                        onClick = SelectAction(26, onStepSelected, step)
                        composer.updateRememberedValue(onClick)
                    }
                    // The full-width row shrinks slightly to 0.99 scale while pressed and calls
                    // onClick on tap.
                    val rowModifier = PaddingModifiers.paddingSymmetric(
                        PressModifiers.pressScale(rowWidth, 0.99f, false, false, onClick as () -> Any?, 6),
                        Spacing.horizontal, 10f
                    )
                    // Row node for one step option
                    val centerVertically = Alignments.centerVertically
                    val rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocalMap = composer.currentLocalMap()
                    val rowMaterialized = ModifierMaterializer.materialize(rowModifier, composer)
                    val nodeConstructor = NodeOps.constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    RuntimeHelpers.set(rowPolicy, composer, setMeasurePolicy)
                    val setLocals = NodeOps.setLocals
                    RuntimeHelpers.set(rowLocalMap, composer, setLocals)
                    val rowKey: Int = rowKeyHash
                    val setKeyHash = NodeOps.setKeyHash
                    RuntimeHelpers.set(rowKey, composer, setKeyHash)
                    val reconcile = NodeOps.reconcile
                    RuntimeHelpers.reconcile(composer, reconcile)
                    val setModifier = NodeOps.setModifier
                    RuntimeHelpers.set(rowMaterialized, composer, setModifier)
                    // Box node with the tinted icon background
                    val iconBoxModifier = FoundationModifiers.background(
                        ClipModifiers.clip(SizeModifiers.size(modifier, 38f), CornerShapes.rounded(12f)),
                        ColorOps.copyAlpha(step.color, 0.14f),
                        GraphicsHelpers.rectangleShape
                    )
                    // The icon is centered in the tile.
                    val boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.center, false)
                    val boxKeyHash = composer.compoundKeyHash.hashCode()
                    val boxLocalMap = composer.currentLocalMap()
                    val boxMaterialized = ModifierMaterializer.materialize(iconBoxModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.set(boxPolicy, composer, setMeasurePolicy)
                    RuntimeHelpers.set(boxLocalMap, composer, setLocals)
                    NodeUpdates.setKeyHashAndReconcile(boxKeyHash, composer, setKeyHash, composer, reconcile)
                    RuntimeHelpers.set(boxMaterialized, composer, setModifier)
                    val icon = step.icon
                    val iconColor = step.color
                    Icons.icon(icon, null, SizeModifiers.size(modifier, 20f), iconColor, composer, 432)
                    // This closes the icon box node. The text column that follows becomes the
                    // row's second child.
                    composer.end(true)
                    // Column node with the step title and description
                    val textModifier = PaddingModifiers.paddingWithDefaults(modifier, Spacing.gap, 0.0f, 0.0f, 0.0f, 14)
                    val textPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, start, composer, 0)
                    val textKeyHash = composer.compoundKeyHash.hashCode()
                    val textLocalMap = composer.currentLocalMap()
                    val textMaterialized = ModifierMaterializer.materialize(textModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    RuntimeHelpers.set(textPolicy, composer, setMeasurePolicy)
                    RuntimeHelpers.set(textLocalMap, composer, setLocals)
                    NodeUpdates.setKeyHashAndReconcile(textKeyHash, composer, setKeyHash, composer, reconcile)
                    RuntimeHelpers.set(textMaterialized, composer, setModifier)
                    val title = step.title
                    val bodyStyle = AppTypography.body
                    Texts.text(
                        title, null, colors.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0,
                        bodyStyle, composer, 0, 0, 131066
                    )
                    val description = step.description
                    val captionStyle = AppTypography.caption
                    Texts.text(
                        description, null, colors.textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0,
                        captionStyle, composer, 0, 0, 131066
                    )
                    // The first end(true) closes the text column and the second closes the row, so
                    // the next step begins a new row inside the sheet column.
                    composer.end(true)
                    composer.end(true)
                }
                // end(false) closes the loop's replace group, and the final end(true) closes the
                // sheet column opened before the title.
                composer.end(false)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            val member = payload as MemberInfo
            val colors = extra as AppColors
            val composer = p2 as ComposerImpl
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                // The label depends on whether member.role equals exactly "admin". Any other role,
                // including a different case, shows the second label.
                Texts.text(
                    if (member.role == "admin") "Снять админа" else "Сделать админом",
                    null, colors.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        7 -> {
            val iconEntry = payload as Triple<*, *, *>
            val colors = extra as AppColors
            val composer = p2 as ComposerImpl
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                // Only the third element of the triple is used, and it must be an ImageVector. The
                // other two elements are ignored here.
                val icon = iconEntry.third as ImageVector
                val tint = colors.accent
                Icons.icon(icon, null, SizeModifiers.fillMaxSize, tint, composer, 432)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        8 -> {
            val state = extra as MutableState<Any?>
            val itemScope = p1 as LazyItemScope
            val composer = p2 as ComposerImpl
            var changed = p3 as Int
            // When bits 1..2 hold no information about the item scope, the code fills them itself:
            // 4 if the scope changed, 2 if not. For example, changed = 16 with an unchanged scope
            // gives 18; (18 and 0x13) == 18, so shouldExecute is given false.
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changed(itemScope)) 4 else 2)
            }
            if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                // The list section receives an item-placement animation modifier from the lazy
                // item scope.
                val itemModifier = LazyItemScope.animateItemModifier(itemScope)
                val stateChanged = composer.changed(state)
                var onAction = composer.rememberedValue()
                // The action is rebuilt only when the state object changes.
                if (stateChanged || onAction === ComposerConstants.EMPTY) {
                    onAction = StateAction(state, 12)
                    composer.updateRememberedValue(onAction)
                }
                FeedComposables.listSection(payload as List<*>, itemModifier, onAction as () -> Any?, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            val sessions = payload as ArrayList<*>
            val state = extra as MutableState<Any?>
            val composer = p2 as ComposerImpl
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                // The size is read once before the loop, so the loop visits exactly the rows
                // present when it starts.
                val size = sessions.size
                var index = 0
                while (index < size) {
                    val item = sessions[index]
                    index++
                    val info = item as SessionInfo
                    // Each session row remembers its own handler. It is rebuilt when that row's
                    // SessionInfo instance changes, and it captures the shared state as well.
                    val infoChanged = composer.changedInstance(info)
                    var onClick = composer.rememberedValue()
                    if (infoChanged || onClick === ComposerConstants.EMPTY) {
                        onClick = ItemClickAction(10, info, state)
                        composer.updateRememberedValue(onClick)
                    }
                    FeedComposables.sessionRow(info, onClick as () -> Any?, composer, 0)
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        10 -> {
            val ads = payload as StateMap
            val index = extra as Int
            val composer = p2 as ComposerImpl
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                // The list must hold a NativeAd at index. A null index fails
                // the cast.
                FeedComposables.nativeAdItem(ads.get(index) as NativeAd, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        11 -> {
            val income = payload as ChannelIncome
            val colors = extra as AppColors
            val composer = p2 as ComposerImpl
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                // Each donation becomes one list row. The trailing content is a remembered kind-13
                // lambda showing the amount in the positive color.
                for (donation in income.donations as List<Donation>) {
                    val donorName = donation.name
                    var subtitle = donation.comment
                    // A blank comment, including one made only of whitespace, is replaced by the
                    // donation's formatted date, so the subtitle is not left empty.
                    if (subtitle.isBlank()) {
                        subtitle = DateFormats.formatDate(donation.at)
                    }
                    ListComponents.listRow(
                        donorName, null, null, subtitle, null, false, false, false, null,
                        LambdaFactory.rememberComposableLambda(341920454, ComposeLambda(13, donation, colors), composer),
                        null, null, composer, 196608, 6, 7126
                    )
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        12 -> {
            val amount = (payload as WalletEntry).amount
            val colors = extra as AppColors
            val composer = p2 as ComposerImpl
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                // A strictly positive amount gets "+" and the positive color. Zero and negative
                // amounts get U+2212 and the primary text color. For example, 250 becomes "+250",
                // -40 becomes "−40", and 0 becomes "−0".
                val text = (if (amount > 0) "+" else "\u2212") + Math.abs(amount)
                val style = AppTypography.body
                Texts.text(
                    text, null, if (amount > 0) colors.positive else colors.textPrimary,
                    0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        13 -> {
            val donation = payload as Donation
            val colors = extra as AppColors
            val composer = p2 as ComposerImpl
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                // The amount and "+" are combined by StringConcat.join, and the result is always
                // drawn in the positive color.
                val text = StringConcat.join(donation.amount, "+")
                val style = AppTypography.body
                Texts.text(
                    text, null, colors.positive, 0L, 0L, null, 0L, 0, false, 0, 0,
                    style, composer, 0, 0, 131066
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        14 -> {
            val entries = payload as List<*>
            val colors = extra as AppColors
            val composer = p2 as ComposerImpl
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                // Wallet entries become rows with their formatted date as subtitle and a kind-12
                // lambda as trailing content showing the signed amount.
                for (entry in entries as List<WalletEntry>) {
                    ListComponents.listRow(
                        entry.title, null, null, DateFormats.formatDate(entry.at), null, false, false, false, null,
                        LambdaFactory.rememberComposableLambda(-281056799, ComposeLambda(12, entry, colors), composer),
                        null, null, composer, 196608, 6, 7126
                    )
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        15 -> {
            val titleState = payload as MutableState<Any?>
            val supportingState = extra as MutableState<Any?>
            val composer = p2 as ComposerImpl
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                // The field shows the title state's current text, and the supporting line shows
                // the second state's text. Both states must hold Strings or the casts fail.
                val value = titleState.value as String
                val titleChanged = composer.changed(titleState)
                var onValueChange = composer.rememberedValue()
                // The change handler writes to both states. It is rebuilt only when titleState
                // changes, not when supportingState does.
                if (titleChanged || onValueChange === ComposerConstants.EMPTY) {
                    onValueChange = TextChangeAction(titleState, supportingState, 9)
                    composer.updateRememberedValue(onValueChange)
                }
                ListComponents.textFieldRow(
                    value, onValueChange as (Any?) -> Any?,
                    "Название канала",
                    null,
                    "Новости нашего двора",
                    supportingState.value as String, null, null, AppTypography.input, null, null, null, false,
                    composer, 24960, 0, 7880
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        16 -> {
            val onBlockedClick = payload as () -> Any?
            val onDevicesClick = extra as () -> Any?
            val composer = p2 as ComposerImpl
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                // The two click handlers go straight to the rows without being remembered, so the
                // caller should pass stable function instances.
                ListComponents.listRow(
                    "Заблокированные", null, BlockedIcon.get(), "Кто не может вам писать",
                    null, false, false, false, null, null, null, onBlockedClick, composer, 3078, 0, 4082
                )
                ListComponents.listRow(
                    "Устройства", null, DevicesIcon.get(), "Где открыт ваш аккаунт",
                    null, false, false, false, null, null, null, onDevicesClick, composer, 3078, 0, 4082
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        17 -> {
            val user = payload as User
            val context = extra as Context
            val composer = p2 as ComposerImpl
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                val icon = InviteIcon.get()
                // The invite handler captures the user and the Context, and it is rebuilt when
                // either instance changes.
                val invalid = composer.changedInstance(user) or composer.changedInstance(context)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === ComposerConstants.EMPTY) {
                    onClick = ItemClickAction(15, user, context)
                    composer.updateRememberedValue(onClick)
                }
                ListComponents.listRow(
                    "Пригласить друзей", null, icon, null, null, false, true, false, null, null, null,
                    onClick as () -> Any?, composer, 1769478, 0, 3994
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            val viewModel = payload as SettingsViewModel
            val onAction = extra as (Any?) -> Any?
            val composer = p2 as ComposerImpl
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                val powerIcon = PowerIcon.get()
                // The power-saving row shows one of two short labels, chosen by
                // viewModel.powerSaving.isOn() each time this kind recomposes.
                val powerLabel = if (viewModel.powerSaving.isOn()) "Вкл." else "Выкл."
                val powerChanged = composer.changed(onAction)
                var onPowerClick = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                // The power handler and the data handler wrap the same onAction with codes 3 and
                // 4. Both are remembered separately and rebuilt when onAction changes.
                if (powerChanged || onPowerClick === empty) {
                    onPowerClick = CallbackAction(3, onAction)
                    composer.updateRememberedValue(onPowerClick)
                }
                ListComponents.listRow(
                    "Энергосбережение", null, powerIcon, null, powerLabel, false, false, false, null, null, null,
                    onPowerClick as () -> Any?, composer, 6, 0, 4074
                )
                // The icon is cached in a static field on DatabaseIcon, so the path below is built
                // at most once, and every later call reuses that same ImageVector.
                var databaseIcon = DatabaseIcon.cached
                if (databaseIcon == null) {
                    // Builds the icon once and caches it
                    val builder = ImageVectorBuilder("Database", 24.0f, 24.0f, 256.0f, 256.0f, 0L, 0, false, 224)
                    val fillColor = GraphicsHelpers.color(4278190080L)
                    val fill = SolidColor(fillColor)
                    val path = PathBuilder(3)
                    // The outline draws the whole cylinder, and the closed subpaths that follow
                    // trace its inner bands.
                    path.moveTo(128.0f, 24.0f)
                    path.curveTo(74.17f, 24.0f, 32.0f, 48.6f, 32.0f, 80.0f)
                    path.verticalLineTo(176.0f)
                    path.curveToRelative(0.0f, 31.4f, 42.17f, 56.0f, 96.0f, 56.0f)
                    path.reflectiveCurveToRelative(96.0f, -24.6f, 96.0f, -56.0f)
                    path.lineTo(224.0f, 80.0f)
                    path.curveTo(224.0f, 48.6f, 181.83f, 24.0f, 128.0f, 24.0f)
                    path.close()
                    path.moveTo(208.0f, 128.0f)
                    path.curveToRelative(0.0f, 9.62f, -7.88f, 19.43f, -21.61f, 26.92f)
                    path.curveTo(170.93f, 163.35f, 150.19f, 168.0f, 128.0f, 168.0f)
                    path.reflectiveCurveToRelative(-42.93f, -4.65f, -58.39f, -13.08f)
                    path.curveTo(55.88f, 147.43f, 48.0f, 137.62f, 48.0f, 128.0f)
                    path.lineTo(48.0f, 111.36f)
                    path.curveToRelative(17.06f, 15.0f, 46.23f, 24.64f, 80.0f, 24.64f)
                    path.reflectiveCurveToRelative(62.94f, -9.68f, 80.0f, -24.64f)
                    path.close()
                    path.moveTo(69.61f, 53.08f)
                    path.curveTo(85.07f, 44.65f, 105.81f, 40.0f, 128.0f, 40.0f)
                    path.reflectiveCurveToRelative(42.93f, 4.65f, 58.39f, 13.08f)
                    path.curveTo(200.12f, 60.57f, 208.0f, 70.38f, 208.0f, 80.0f)
                    path.reflectiveCurveToRelative(-7.88f, 19.43f, -21.61f, 26.92f)
                    path.curveTo(170.93f, 115.35f, 150.19f, 120.0f, 128.0f, 120.0f)
                    path.reflectiveCurveToRelative(-42.93f, -4.65f, -58.39f, -13.08f)
                    path.curveTo(55.88f, 99.43f, 48.0f, 89.62f, 48.0f, 80.0f)
                    // This segment is appended straight to the node list rather than through a
                    // builder call. It ends the curve at the band's starting point just before
                    // close().
                    val segment = CurveSegment(55.88f, 60.57f, 69.61f, 53.08f)
                    val nodes = path.nodes
                    nodes.add(segment)
                    path.close()
                    path.moveTo(186.39f, 202.92f)
                    path.curveTo(170.93f, 211.35f, 150.19f, 216.0f, 128.0f, 216.0f)
                    path.reflectiveCurveToRelative(-42.93f, -4.65f, -58.39f, -13.08f)
                    path.curveTo(55.88f, 195.43f, 48.0f, 185.62f, 48.0f, 176.0f)
                    path.lineTo(48.0f, 159.36f)
                    path.curveToRelative(17.06f, 15.0f, 46.23f, 24.64f, 80.0f, 24.64f)
                    path.reflectiveCurveToRelative(62.94f, -9.68f, 80.0f, -24.64f)
                    path.lineTo(208.0f, 176.0f)
                    path.curveTo(208.0f, 185.62f, 200.12f, 195.43f, 186.39f, 202.92f)
                    path.close()
                    // The collected nodes become one path filled with the solid color above.
                    ImageVectorBuilder.addPath(builder, nodes, fill)
                    databaseIcon = builder.build()
                    // The icon is stored before the row is drawn, so a later composition takes the
                    // cached branch.
                    DatabaseIcon.cached = databaseIcon
                }
                val dataChanged = composer.changed(onAction)
                var onDataClick = composer.rememberedValue()
                if (dataChanged || onDataClick === empty) {
                    onDataClick = CallbackAction(4, onAction)
                    composer.updateRememberedValue(onDataClick)
                }
                // The data row uses the cached icon and the remembered code-4 handler. Unlike the
                // power row, it shows no trailing value text.
                ListComponents.listRow(
                    "Данные и память", null, databaseIcon, null, null, false, false, false, null, null, null,
                    onDataClick as () -> Any?, composer, 6, 0, 4090
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
