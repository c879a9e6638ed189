/*
 * Renders the content of one of three bottom sheets into a Compose-style column: a sign-up or
 * sign-in form, a new-bot form with a template grid, or a sticker pack view. Each constructor
 * fills the same eleven fields and sets `variant`, and `invoke` casts the generic fields back to
 * the types that branch needs. Every branch follows one pattern: it emits layout nodes through the
 * composer, caches its click and input callbacks in the composer's remembered slots, and rebuilds
 * a callback only when the inputs it captures report a change. The states passed in are shared
 * with the caller, which reads the values the callbacks write.
 */
package app.chat.ui

import actions.AddStickersAction
import android.content.Context
import bots.BotCatalog
import components.Controls
import coroutines.CoroutineScope
import dev.messenger.core.StickerPack
import draw.Clip
import foundation.Foundation
import graphics.Colors
import graphics.Graphics
import androidx.compose.ui.graphics.SolidColor
import grid.GridColumns
import icons.AccountIcons
import input.KeyboardActions
import app.ui.KeyboardOptions
import input.StickerGridContent
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import androidx.compose.foundation.layout.ColumnScope
import layout.LayoutModifiers
import layout.RowPolicies
import layout.RowWeight
import layout.SizeModifiers
import lazy.Grids
import material.ProgressIndicators
import material.Texts
import node.NodeSetters
import outline.Outlines
import packs.TogglePackAction
import paths.VectorPaths
import res.CommonUi
import runtime.Composer
import runtime.Composers
import runtime.MutableState
import runtime.NodeUpdater
import shape.Shapes
import app.media.MainViewModel
import style.TextAlign
import theme.AppColors
import theme.Clickables
import theme.Radii
import theme.Spacing
import theme.Typography
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.compose.layout.Alignments
import ui.EmptyModifier
import ui.Modifiers
import vector.VectorBuilder
import runtime.*

@Suppress("UNCHECKED_CAST")
class BottomSheetContent : (ColumnScope, Composer, Int) -> Unit {
    // Selects the branch of `invoke`: 0 is the auth form, 1 the new-bot sheet, and any other value
    // the sticker sheet. The constructors only ever set 0, 1 or 2.
    val variant: Int
    // Holds the auth step for variant 0, the creation callback for variant 1 and the
    // sticker-picked callback for variant 2. `invoke` casts it according to `variant`.
    val primary: Any
    val theme: AppColors
    // Holds the display-name state in variant 0, the selected-template state in variant 1 and the
    // pack state in variant 2.
    val firstState: MutableState<*>
    // Holds the username state in variant 0, the bot name state in variant 1 and the error-text
    // state in variant 2.
    val secondState: MutableState<*>
    val scope: CoroutineScope
    val viewModel: MainViewModel
    // Holds the password state in variant 0, the sync state in variant 1 and the loading flag in
    // variant 2.
    val thirdState: MutableState<*>
    // Holds the mode state in variants 0 and the bot username state in variant 1; in variant 2 it
    // is the dismiss callback.
    val secondary: Any
    // Holds the error state for variants 0 and 1 and the add-stickers callback for variant 2.
    val tertiary: Any
    // Holds the loading state for variants 0 and 1, and the Android `Context` for variant 2, which
    // the toggle and share actions need.
    val quaternary: Any

    // Builds the auth form. The mode, error and loading states go into the `Any` slots, and
    // `invoke` casts them back to `MutableState` before use.
    constructor(
        authStep: AuthStep,
        theme: AppColors,
        displayNameState: MutableState<*>,
        usernameState: MutableState<*>,
        scope: CoroutineScope,
        viewModel: MainViewModel,
        passwordState: MutableState<*>,
        modeState: MutableState<*>,
        errorState: MutableState<*>,
        loadingState: MutableState<*>
    ) {
        // Zero routes `invoke` to the auth-form branch.
        this.variant = 0
        this.primary = authStep
        this.theme = theme
        this.firstState = displayNameState
        this.secondState = usernameState
        this.scope = scope
        this.viewModel = viewModel
        this.thirdState = passwordState
        this.secondary = modeState
        this.tertiary = errorState
        this.quaternary = loadingState
    }

    // Emits the sheet for `variant`. `flags` are the caller's change bits, and each branch uses
    // them to decide whether to recompose or skip. `column` is received, but the branches lay out
    // their own nodes through `composer`.
    override fun invoke(column: ColumnScope, composer: Composer, flags: Int) {
        // This plain modifier is the starting point for every modifier chain below.
        val base = EmptyModifier.instance
        // This sentinel is what `rememberedValue` returns when a slot has never been written. A
        // callback is built whenever the slot still holds it.
        val empty = Composers.Empty
        val colors = theme
        when (variant) {
            0 -> {
                // Sign-up / sign-in form
                val authStep = primary as AuthStep
                // These casts are valid only because the variant-0 constructor stored states in
                // these slots.
                val modeState = secondary as MutableState<*>
                val errorState = tertiary as MutableState<*>
                val loadingState = quaternary as MutableState<*>
                // This decides whether the body runs. With `flags = 16`, the mask `0x11` gives 16,
                // so the second argument is false. With `flags = 17`, the result is 17, which is
                // not 16, so it is true. When the body is skipped, `skipToGroupEnd` keeps the
                // previous output.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // This flag drives the heading, subtitle, the display-name field, the password
                    // hint and minimum length, the submit label, and the mode-switch button.
                    val isSignup = authStep == AuthStep.SIGNUP
                    val heading = if (isSignup) "\u041d\u043e\u0432\u044b\u0439 \u0430\u043a\u043a\u0430\u0443\u043d\u0442"
                    else "\u0412\u0445\u043e\u0434"
                    // The heading uses the title typography in the primary text color.
                    Texts.text(heading, null, colors.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, Typography.title, composer, 0, 0, 131066)
                    val subtitle = if (isSignup)
                        "\u041f\u0440\u0438\u0434\u0443\u043c\u0430\u0439\u0442\u0435 \u0438\u043c\u044f \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f \u2014 \u043f\u043e \u043d\u0435\u043c\u0443 \u0432\u0430\u0441 \u043d\u0430\u0439\u0434\u0443\u0442 \u0434\u0440\u0443\u0437\u044c\u044f."
                    else
                        "\u0418\u043c\u044f \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f \u0438 \u043f\u0430\u0440\u043e\u043b\u044c, \u043a\u043e\u0442\u043e\u0440\u044b\u0435 \u0432\u044b \u0443\u043a\u0430\u0437\u0430\u043b\u0438 \u043f\u0440\u0438 \u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u0438."
                    // The subtitle is chosen by step, like the heading, and drawn in the secondary
                    // color with body typography.
                    Texts.text(subtitle, null, colors.textSecondary, 0L, 0L, TextAlign(3), 0L, 0, false, 0, 0, Typography.body, composer, 0, 0, 130042)
                    val displayNameState = firstState
                    // Only sign-up shows the display-name field. Sign-in opens an empty group
                    // under a different key, so switching steps replaces the group instead of
                    // misreading the field's slots.
                    if (isSignup) {
                        composer.startReplaceGroup(793694264)
                        // This may be null. The field receives whatever the state currently holds.
                        val displayName = displayNameState.value as String?
                        val displayNameChanged = composer.changed(displayNameState)
                        // This reads the next remembered slot. The filter lambda is rebuilt only
                        // when `displayNameState` changed or the slot is empty, so the same
                        // instance survives recomposition.
                        var onDisplayNameChange = composer.rememberedValue()
                        if (displayNameChanged || onDisplayNameChange === empty) {
                            // The filter writes into the display-name state and receives the error
                            // state as well.
                            onDisplayNameChange = InputFilterLambda(displayNameState, errorState, 2)
                            composer.updateRememberedValue(onDisplayNameChange)
                        }
                        Controls.inputField(
                            displayName, onDisplayNameChange as (String) -> Unit,
                            "\u041a\u0430\u043a \u0432\u0430\u0441 \u0437\u043e\u0432\u0443\u0442", null,
                            "\u0418\u043c\u044f \u0438 \u0444\u0430\u043c\u0438\u043b\u0438\u044f", null, null,
                            AccountIcons.person(), null, KeyboardOptions(2, 0, 6, 118), null, null, false, composer, 805331328, 0,
                            7528
                        )
                        // This closes the display-name group opened above. The sign-in branch
                        // opens and closes its own empty group with a different key.
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1164931786)
                        composer.end(false)
                    }
                    val usernameState = secondState
                    // The current username is passed to the field. The field does not own it,
                    // because the submit actions and the enable rule below read the same state.
                    val username = usernameState.value as String?
                    val usernameOptions = KeyboardOptions(0, 2, 6, 113)
                    val usernameChanged = composer.changed(usernameState)
                    var onUsernameChange = composer.rememberedValue()
                    if (usernameChanged || onUsernameChange === empty) {
                        // The username filter follows the same cached-lambda pattern as the
                        // display name, keyed on `usernameState`.
                        onUsernameChange = InputFilterLambda(usernameState, errorState, 3)
                        composer.updateRememberedValue(onUsernameChange)
                    }
                    Controls.inputField(
                        username, onUsernameChange as (String) -> Unit,
                        "\u0418\u043c\u044f \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f",
                        null, "username", null, "@", null, null, usernameOptions, null, null, false, composer, 806904192, 0,
                        7592
                    )
                    val passwordState = thirdState
                    val password = passwordState.value as String?
                    val passwordHint = if (isSignup)
                        "\u041d\u0435 \u043c\u0435\u043d\u044c\u0448\u0435 8 \u0441\u0438\u043c\u0432\u043e\u043b\u043e\u0432"
                    else ""
                    // Any error text from the error state appears under the password field,
                    // whichever input caused it.
                    val error = errorState.value as String?
                    var lockIcon = CommonUi.lockIcon
                    // The icon is stored in `CommonUi.lockIcon` after the first build. Later
                    // compositions, and other sheets reading that field, reuse it instead of
                    // rebuilding the path.
                    if (lockIcon == null) {
                        // Lock icon is built once and cached
                        val builder = VectorBuilder("Lock", 24.0f, 24.0f, 256.0f, 256.0f, 0L, 0, false, 224)
                        val fill = SolidColor(Graphics.color(4278190080L))
                        // The outer outline is a body with corners of radius 16 spanning x 32–224
                        // and y 80–224, topped by a shackle arc of radius 48 from x 176 to x 80.
                        val path = VectorPaths.start(208.0f, 80.0f, 176.0f, 80.0f)
                        path.lineTo(176.0f, 56.0f)
                        path.arcToRelative(48.0f, 48.0f, false, false, -96.0f, 0.0f)
                        path.lineTo(80.0f, 80.0f)
                        path.lineTo(48.0f, 80.0f)
                        path.arcTo(16.0f, 16.0f, false, false, 32.0f, 96.0f)
                        path.lineTo(32.0f, 208.0f)
                        path.arcToRelative(16.0f, 16.0f, false, false, 16.0f, 16.0f)
                        path.lineTo(208.0f, 224.0f)
                        path.arcToRelative(16.0f, 16.0f, false, false, 16.0f, -16.0f)
                        path.lineTo(224.0f, 96.0f)
                        path.arcTo(16.0f, 16.0f, false, false, 208.0f, 80.0f)
                        path.close()
                        // This subpath traces the inner edge of the shackle, an arc of radius 32
                        // from x 96 to x 160, closed down to y 80.
                        path.moveTo(96.0f, 56.0f)
                        path.arcToRelative(32.0f, 32.0f, false, true, 64.0f, 0.0f)
                        Outlines.addSegment(path, 160.0f, 80.0f, 96.0f, 80.0f)
                        // This subpath cuts the inner rectangle of the body, x 48–208 and y
                        // 96–208, so the body reads as an outline.
                        path.moveTo(208.0f, 208.0f)
                        path.lineTo(48.0f, 208.0f)
                        path.lineTo(48.0f, 96.0f)
                        Outlines.addSegment(path, 208.0f, 96.0f, 208.0f, 208.0f)
                        // This draws the keyhole: two arcs of radius 12 through (128, 140) and
                        // (140, 152) form a full circle centred at (128, 152).
                        path.moveTo(140.0f, 152.0f)
                        path.arcToRelative(12.0f, 12.0f, true, true, -12.0f, -12.0f)
                        path.arcTo(12.0f, 12.0f, false, true, 140.0f, 152.0f)
                        path.close()
                        // The whole path gets one solid fill, so the icon has a single color.
                        VectorBuilder.addPath(builder, path.nodes, fill)
                        lockIcon = builder.build()
                        CommonUi.lockIcon = lockIcon
                    }
                    // This masks the typed password on screen. The state still holds the plain
                    // text that the submit actions read.
                    val passwordMask = PasswordVisualTransformation()
                    val passwordOptions = KeyboardOptions(0, 7, 7, 115)
                    // The non-short-circuit `or` makes every `changed` call run on each pass, so
                    // all six inputs are compared and recorded every time. With `||`, a true early
                    // result would stop the later checks from running.
                    val doneChanged = composer.changedInstance(scope) or composer.changedInstance(viewModel) or
                        composer.changed(usernameState) or composer.changed(passwordState) or
                        composer.changed(displayNameState) or composer.changed(isSignup)
                    var onDone = composer.rememberedValue()
                    if (doneChanged || onDone === empty) {
                        // The keyboard Done action captures the same inputs as the submit button.
                        // Pressing Done on the password field therefore submits exactly what the
                        // button would.
                        onDone = SubmitOnDone(scope, viewModel, loadingState, errorState, usernameState, passwordState, displayNameState, isSignup)
                        composer.updateRememberedValue(onDone)
                    }
                    // Only the Done action is supplied, and it is the cached `onDone` above.
                    val keyboardActions = KeyboardActions(onDone as (Any?) -> Unit, null, 62)
                    val passwordChanged = composer.changed(passwordState)
                    var onPasswordChange = composer.rememberedValue()
                    if (passwordChanged || onPasswordChange === empty) {
                        // The password filter is the third cached lambda on this form, keyed on
                        // `passwordState`, and it writes into the password state.
                        onPasswordChange = InputFilterLambda(passwordState, errorState, 4)
                        composer.updateRememberedValue(onPasswordChange)
                    }
                    // The password field carries the error text, lock icon, keyboard actions and
                    // mask. It is the only field here that takes `keyboardActions`.
                    Controls.inputField(
                        password, onPasswordChange as (String) -> Unit, "\u041f\u0430\u0440\u043e\u043b\u044c", null, passwordHint, error, null,
                        lockIcon, null, passwordOptions, keyboardActions, passwordMask, false, composer, 805306752, 0, 4424
                    )
                    val submitText = if (isSignup)
                        "\u0421\u043e\u0437\u0434\u0430\u0442\u044c \u0430\u043a\u043a\u0430\u0443\u043d\u0442"
                    else "\u0412\u043e\u0439\u0442\u0438"
                    // This uses the same keys as `onDone`. The button callback is cached in its
                    // own slot and rebuilt under the same conditions.
                    val submitChanged = composer.changedInstance(scope) or composer.changedInstance(viewModel) or
                        composer.changed(usernameState) or composer.changed(passwordState) or
                        composer.changed(displayNameState) or composer.changed(isSignup)
                    var onSubmit = composer.rememberedValue()
                    if (submitChanged || onSubmit === empty) {
                        onSubmit = SubmitAction(scope, viewModel, loadingState, errorState, usernameState, passwordState, displayNameState, isSignup)
                        composer.updateRememberedValue(onSubmit)
                    }
                    // The button is enabled only when the username has at least 5 characters, the
                    // password meets its minimum, and on sign-up the display name is not blank.
                    // For example, on sign-up `alice` with a 7-character password stays disabled,
                    // while on sign-in `alice` with `x` is enabled.
                    Controls.primaryButton(
                        submitText, onSubmit as () -> Unit, null,
                        (usernameState.value as String).length >= 5 &&
                            (passwordState.value as String).length >= (if (isSignup) 8 else 1) &&
                            (!isSignup || !(displayNameState.value as String).isBlank()),
                        BooleanStates.read(loadingState), null, composer, 0, 36
                    )
                    // Only sign-up offers the switch to sign-in. Sign-in opens an empty group, and
                    // the one `end` below closes whichever group was opened.
                    if (isSignup) {
                        composer.startReplaceGroup(793755030)
                        val modeChanged = composer.changed(modeState)
                        var onSwitchMode = composer.rememberedValue()
                        if (modeChanged || onSwitchMode === empty) {
                            // The switch action writes the mode state and also receives the error
                            // state.
                            onSwitchMode = SetAuthStepAction(modeState, errorState, 3)
                            composer.updateRememberedValue(onSwitchMode)
                        }
                        Controls.ghostButton(
                            "\u0423 \u043c\u0435\u043d\u044f \u0443\u0436\u0435 \u0435\u0441\u0442\u044c \u0430\u043a\u043a\u0430\u0443\u043d\u0442",
                            onSwitchMode as () -> Unit, null, false, false, composer, 6, 28
                        )
                    } else {
                        composer.startReplaceGroup(-1163326730)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // New bot sheet: template grid, name and username fields
                val onCreated = primary as (Any?) -> Unit
                val usernameState = secondary as MutableState<*>
                val errorState = tertiary as MutableState<*>
                val loadingState = quaternary as MutableState<*>
                // The same horizontal alignment serves the outer column, the template grid column
                // and every tile.
                val horizontal = Alignments.columnAlign
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // The keyboard inset and navigation-bar padding wrap the scroll, so the
                    // scrolling content stays above both.
                    val scrolled = Foundation.verticalScroll(
                        LayoutModifiers.imePadding(LayoutModifiers.navigationBarsPadding(base)),
                        Foundation.rememberScrollState(composer), true
                    )
                    // The large spacing value sets the sheet's side and bottom padding.
                    val sidePadding = Spacing.large
                    val sheetModifier = LayoutModifiers.paddingSides(
                        LayoutModifiers.paddingSymmetric(scrolled, sidePadding, 0.0f, 2), 0.0f, 0.0f, 0.0f, sidePadding, 7
                    )
                    // The outer column spaces its children by the medium spacing.
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.spacedBy(Spacing.medium), horizontal, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = Modifiers.materialize(sheetModifier, composer)
                    val nodeFactory = NodeSetters.nodeFactory
                    // Opening a reusable node either creates the layout node on first insertion or
                    // reuses the existing one. The setters that follow then push the policy,
                    // locals, key hash and modifier onto it. Every column, row, box and tile below
                    // repeats this sequence.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.set(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = NodeSetters.setLocals
                    NodeUpdater.set(localMap, composer, setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    NodeUpdater.set(keyHash, composer, setKeyHash)
                    val applyNode = NodeSetters.applyNode
                    NodeUpdater.runOnNode(composer, applyNode)
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.set(materialized, composer, setModifier)
                    // This is the sheet title, in title typography.
                    Texts.text(
                        "\u041d\u043e\u0432\u044b\u0439 \u0431\u043e\u0442", null, colors.textPrimary, 0L, 0L, null, 0L, 0,
                        false, 0, 0, Typography.title, composer, 6, 0, 131066
                    )
                    // This hint line keeps caption size but takes the label's font weight.
                    val hintStyle = Typography.caption.copy(fontWeight = Typography.label.fontWeight)
                    Texts.text(
                        "\u0421 \u0447\u0435\u0433\u043e \u043d\u0430\u0447\u0430\u0442\u044c", null, colors.textSecondary,
                        0L, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 6, 0, 131066
                    )
                    // This inner column holds the template rows, spaced by the small spacing.
                    val gridPolicy = ColumnPolicies.measurePolicy(Arrangements.spacedBy(Spacing.small), horizontal, composer, 0)
                    val gridKeyHash = composer.compoundKeyHash.hashCode()
                    val gridLocalMap = composer.currentCompositionLocalMap()
                    val gridModifier = Modifiers.materialize(base, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(gridPolicy, composer, setMeasurePolicy)
                    NodeUpdater.set(gridLocalMap, composer, setLocals)
                    // One call performs the key-hash and apply steps, using the same setters as
                    // the separate calls in the outer column.
                    Outlines.setKeyHashAndApply(gridKeyHash, composer, setKeyHash, composer, applyNode)
                    NodeUpdater.set(gridModifier, composer, setModifier)
                    composer.startReplaceGroup(-1095836775)
                    // Templates are laid out two per row
                    val rows = BotCatalog.templates.chunked(2)
                    val selectedState = firstState
                    for (row in rows) {
                        // Each row lays its tiles out horizontally with small spacing, and every
                        // tile takes an equal share of the width.
                        val rowPolicy = RowPolicies.measurePolicy(Arrangements.spacedBy(Spacing.small), Alignments.rowAlign, composer, 0)
                        val rowKeyHash = composer.compoundKeyHash.hashCode()
                        val rowLocalMap = composer.currentCompositionLocalMap()
                        val rowModifier = Modifiers.materialize(base, composer)
                        val rowFactory = NodeSetters.nodeFactory
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(rowPolicy, composer, NodeSetters.setMeasurePolicy)
                        NodeUpdater.set(rowLocalMap, composer, NodeSetters.setLocals)
                        NodeUpdater.set(rowKeyHash, composer, NodeSetters.setKeyHash)
                        NodeUpdater.runOnNode(composer, NodeSetters.applyNode)
                        NodeUpdater.set(rowModifier, composer, NodeSetters.setModifier)
                        composer.startReplaceGroup(1296144304)
                        // Each template is destructured into its id, which is compared with the
                        // selection, and its title, which is displayed.
                        for ((id, title) in row) {
                            // The state holds a template id, or null when none is picked. With
                            // null, no tile is selected.
                            val selected = (selectedState.value as String?) == id
                            // Each tile fills its weighted share of the row at a fixed height of
                            // 92.
                            val tileHeight = SizeModifiers.height(RowWeight.fill(base), 92.0f)
                            val radius = Radii.card
                            val clipped = Clip.clip(tileHeight, Shapes.rounded(radius))
                            // A selected tile gets the selected-surface background and an accent
                            // border. Other tiles get the plain surface and a transparent border
                            // of the same width.
                            val tileColor = if (selected) {
                                colors.selectedSurface
                            } else {
                                colors.surface
                            }
                            val withBackground = Foundation.background(clipped, tileColor, Graphics.rectangle)
                            // This value also serves as the spacing between the title and
                            // description inside each tile.
                            val borderWidth = 2f
                            val borderColor = if (selected) {
                                colors.accent
                            } else {
                                Colors.transparent
                            }
                            val bordered = Foundation.border(withBackground, borderWidth, borderColor, Shapes.rounded(radius))
                            // Each tile caches its own select action keyed on its id, so a tile's
                            // callback changes only if that tile's template id changes.
                            val idChanged = composer.changed(id)
                            var onSelect = composer.rememberedValue()
                            if (idChanged || onSelect === empty) {
                                onSelect = TemplateSelectAction(id, selectedState, 0)
                                composer.updateRememberedValue(onSelect)
                            }
                            // The tile scales slightly on press and runs `onSelect` on click, and
                            // its contents are padded by the medium spacing.
                            val tileModifier = LayoutModifiers.paddingAll(
                                Clickables.pressScale(bordered, 0.97f, false, false, onSelect as () -> Unit, 6), Spacing.medium
                            )
                            val tilePolicy = ColumnPolicies.measurePolicy(Arrangements.spacedBy(borderWidth), horizontal, composer, 6)
                            val tileKeyHash = composer.compoundKeyHash.hashCode()
                            val tileLocalMap = composer.currentCompositionLocalMap()
                            val tileMaterialized = Modifiers.materialize(tileModifier, composer)
                            val tileFactory = NodeSetters.nodeFactory
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(tileFactory)
                            } else {
                                composer.useNode()
                            }
                            NodeUpdater.set(tilePolicy, composer, NodeSetters.setMeasurePolicy)
                            NodeUpdater.set(tileLocalMap, composer, NodeSetters.setLocals)
                            NodeUpdater.set(tileKeyHash, composer, NodeSetters.setKeyHash)
                            NodeUpdater.runOnNode(composer, NodeSetters.applyNode)
                            NodeUpdater.set(tileMaterialized, composer, NodeSetters.setModifier)
                            // The title uses label typography in the primary text color.
                            Texts.text(title, null, colors.textPrimary, 0L, 0L, null, 0L, 2, false, 1, 0, Typography.label, composer, 0, 24960, 110586)
                            // A template with no entry in `descriptions` shows an empty line
                            // instead of failing.
                            val description = BotTemplates.descriptions[id]
                            val descriptionText = description ?: ""
                            // The description is caption text reduced to 12 sp, with 15 sp line
                            // height, in the tertiary color.
                            val descriptionStyle = Typography.caption.copy(fontSize = CommonUi.sp(12), lineHeight = CommonUi.sp(15))
                            Texts.text(descriptionText, null, colors.textTertiary, 0L, 0L, null, 0L, 2, false, 3, 0, descriptionStyle, composer, 0, 24960, 110586)
                            // This closes the tile node. The matching `end(false)` after the loop
                            // closes the row's replace group.
                            composer.end(true)
                        }
                        composer.end(false)
                        // A full row opens an empty group under a different key, so the group
                        // structure matches whichever case the row is in.
                        if (row.size == 1) {
                            // Keeps a lone template at half width
                            composer.startReplaceGroup(1296175562)
                            LayoutModifiers.spacer(RowWeight.fill(base), composer)
                        } else {
                            composer.startReplaceGroup(1526762707)
                        }
                        composer.end(false)
                        // This closes the row node opened at the top of the loop.
                        composer.end(true)
                    }
                    // These two ends close the template replace group and then the grid column
                    // node, in the reverse order they were opened.
                    composer.end(false)
                    composer.end(true)
                    val nameState = secondState
                    val name = nameState.value as String?
                    var onNameChange = composer.rememberedValue()
                    // The sync state is passed to both field handlers, which therefore share it
                    // between the name and username edits.
                    val syncState = thirdState
                    // This handler is built only when the slot is empty; no input is compared. It
                    // receives the name, sync and username states.
                    if (onNameChange === empty) {
                        onNameChange = BotFieldChangeHandler(nameState, syncState, usernameState, 0)
                        composer.updateRememberedValue(onNameChange)
                    }
                    val fieldStyle = Typography.body
                    // This name field passes `Typography.body` as its style, as does the username
                    // field below.
                    Controls.inputField(
                        name, onNameChange as (String) -> Unit, "\u041d\u0430\u0437\u0432\u0430\u043d\u0438\u0435", null,
                        "\u041a\u043e\u0444\u0435\u0439\u043d\u044f \u00ab\u0417\u0435\u0440\u043d\u043e\u00bb",
                        null, null, null, fieldStyle, null, null, null, false, composer, 25008, 0, 7912
                    )
                    val username = usernameState.value as String?
                    val error = errorState.value as String?
                    var onUsernameChange = composer.rememberedValue()
                    // The username handler is also built only when its slot is empty. It receives
                    // the username, sync and error states.
                    if (onUsernameChange === empty) {
                        onUsernameChange = BotFieldChangeHandler(usernameState, syncState, errorState, 1)
                        composer.updateRememberedValue(onUsernameChange)
                    }
                    // The username field shows the error state's text and carries the at-sign
                    // prefix, as the auth username field does.
                    Controls.inputField(
                        username, onUsernameChange as (String) -> Unit,
                        "\u0418\u043c\u044f \u0431\u043e\u0442\u0430 \u2014 \u0432 \u043a\u043e\u043d\u0446\u0435 bot",
                        null, "coffee_shop_bot", error, "@", null, fieldStyle, null, null, null, false, composer, 1597872,
                        0, 7816
                    )
                    // Only scope, onCreated and viewModel are compared. The state objects
                    // ChatSendTask captures are those current when it was last rebuilt.
                    val createChanged = composer.changedInstance(scope) or composer.changed(onCreated) or
                        composer.changedInstance(viewModel)
                    var onCreate = composer.rememberedValue()
                    if (createChanged || onCreate === empty) {
                        // The create task receives the loading and error states, the creation
                        // callback, the view model, and the three inputs it submits: name,
                        // username and selected template.
                        onCreate = ChatSendTask(scope, loadingState, errorState, onCreated, viewModel, nameState, usernameState, selectedState)
                        composer.updateRememberedValue(onCreate)
                    }
                    // Create is enabled when the name is not blank and the username has at least 5
                    // characters. For example, a name `Cafe` with `abc_bot` (7 characters) enables
                    // it. The template choice is not part of this rule.
                    Controls.primaryButton(
                        "\u0421\u043e\u0437\u0434\u0430\u0442\u044c", onCreate as () -> Unit, null,
                        !(nameState.value as String).isBlank() && (usernameState.value as String).length >= 5,
                        loadingState.value as Boolean, null, composer, 6, 36
                    )
                    // This closes the outer sheet column opened at the top of the branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Sticker pack sheet
                val onStickerPicked = primary as (Any?) -> Unit
                val onDismiss = secondary as () -> Unit
                val onAddStickers = tertiary as (Any?) -> Unit
                val context = quaternary as Context
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val sidePadding = Spacing.large
                    // The sheet fills the width, clears the navigation bar and takes large side
                    // padding.
                    val sheetModifier = LayoutModifiers.paddingSymmetric(
                        LayoutModifiers.navigationBarsPadding(SizeModifiers.fillMaxWidth(base, 1.0f)), sidePadding, 0.0f, 2
                    )
                    // This column uses the plain column arrangement. Gaps come from explicit
                    // spacers instead of spacedBy.
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.column, Alignments.columnAlign, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = Modifiers.materialize(sheetModifier, composer)
                    val nodeFactory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    NodeUpdater.set(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = NodeSetters.setLocals
                    NodeUpdater.set(localMap, composer, setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    NodeUpdater.set(keyHash, composer, setKeyHash)
                    val applyNode = NodeSetters.applyNode
                    NodeUpdater.runOnNode(composer, applyNode)
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.set(materialized, composer, setModifier)
                    val packState = firstState
                    // A null value means the pack has not arrived yet.
                    val pack = packState.value as StickerPack?
                    val errorState = secondState
                    // An error takes precedence over both the loading and loaded views. When the
                    // error state holds text, only that text is shown, even if a pack is present.
                    if ((errorState.value as String?) != null) {
                        composer.startReplaceGroup(1039601528)
                        // The `!!` cannot fail here, because the condition above just checked the
                        // same state for null.
                        val error = (errorState.value as String?)!!
                        Texts.text(
                            error, LayoutModifiers.paddingSymmetric(base, 0.0f, Spacing.messageGap, 1), colors.textSecondary,
                            0L, 0L, null, 0L, 0, false, 0, 0, Typography.body, composer, 0, 0, 131064
                        )
                        composer.end(false)
                    } else if (pack == null) {
                        // Still loading
                        composer.startReplaceGroup(1003371016)
                        // While loading, a fixed 200-high full-width box gives the spinner room
                        // and keeps the sheet from collapsing.
                        val boxModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0f), 200.0f)
                        val boxPolicy = BoxPolicies.measurePolicy(Alignments.boxAlign, false)
                        val boxKeyHash = composer.compoundKeyHash.hashCode()
                        val boxLocalMap = composer.currentCompositionLocalMap()
                        val boxMaterialized = Modifiers.materialize(boxModifier, composer)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(boxPolicy, composer, setMeasurePolicy)
                        NodeUpdater.set(boxLocalMap, composer, setLocals)
                        Outlines.setKeyHashAndApply(boxKeyHash, composer, setKeyHash, composer, applyNode)
                        NodeUpdater.set(boxMaterialized, composer, setModifier)
                        ProgressIndicators.circular(null, colors.accent, 0.0f, 0L, 0, 0.0f, composer, 0, 61)
                        // This closes the box node and then the loading group.
                        composer.end(true)
                        composer.end(false)
                    } else {
                        val stickers = pack.stickers
                        composer.startReplaceGroup(1039948697)
                        val title = pack.title
                        Texts.text(
                            title, SizeModifiers.fillMaxWidth(base, 1.0f), colors.textPrimary, 0L, 0L, TextAlign(3), 0L, 0, false, 0, 0,
                            Typography.title, composer, 48, 0, 130040
                        )
                        // The count is followed by one of three word forms, which `Plurals.pick`
                        // chooses from the sticker count.
                        val countText = stickers.size.toString() + " " + Plurals.pick(
                            stickers.size, "\u0441\u0442\u0438\u043a\u0435\u0440",
                            "\u0441\u0442\u0438\u043a\u0435\u0440\u0430",
                            "\u0441\u0442\u0438\u043a\u0435\u0440\u043e\u0432"
                        )
                        Texts.text(
                            countText, SizeModifiers.fillMaxWidth(base, 1.0f), colors.textTertiary, 0L, 0L, TextAlign(3), 0L, 0, false, 0, 0,
                            Typography.caption, composer, 48, 0, 130040
                        )
                        val gap = Spacing.medium
                        LayoutModifiers.spacer(SizeModifiers.height(base, gap), composer)
                        // The grid gets the column setting built from 84, full width, and a height
                        // between 0 and 380, so a large pack scrolls inside the grid.
                        val cells = GridColumns(84)
                        val gridModifier = SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(base, 1.0f), 0.0f, 380.0f, 1)
                        // The grid content lambda is cached and rebuilt when the pack instance,
                        // either callback or the view model changes.
                        val gridChanged = composer.changedInstance(pack) or composer.changed(onStickerPicked) or
                            composer.changed(onDismiss) or composer.changedInstance(viewModel)
                        var gridContent = composer.rememberedValue()
                        if (gridChanged || gridContent === empty) {
                            // The content receives the pack, the picked and dismiss callbacks, and
                            // the view model, so picking a sticker can also close the sheet.
                            gridContent = StickerGridContent(pack, onStickerPicked, onDismiss, viewModel, 13)
                            composer.updateRememberedValue(gridContent)
                        }
                        Grids.verticalGrid(
                            cells, gridModifier, null, null, null, null, null, false, null, gridContent as (Any?) -> Unit,
                            composer, 48, 1020
                        )
                        LayoutModifiers.spacer(SizeModifiers.height(base, gap), composer)
                        // Your own pack offers adding stickers. Any other pack gets an add/remove
                        // toggle whose label follows installed.
                        if (pack.mine) {
                            composer.startReplaceGroup(1003413468)
                            // The add action is keyed on the add callback, the pack and the
                            // dismiss callback, which are the values it captures.
                            val addChanged = composer.changed(onAddStickers) or composer.changedInstance(pack) or
                                composer.changed(onDismiss)
                            var onAdd = composer.rememberedValue()
                            if (addChanged || onAdd === empty) {
                                onAdd = AddStickersAction(onAddStickers, pack, onDismiss, 22)
                                composer.updateRememberedValue(onAdd)
                            }
                            Controls.secondaryButton(
                                "\u0414\u043e\u0431\u0430\u0432\u0438\u0442\u044c \u0441\u0442\u0438\u043a\u0435\u0440\u044b",
                                onAdd as () -> Unit, SizeModifiers.fillMaxWidth(base, 1.0f), null, false, composer, 390, 24
                            )
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(1003417463)
                            // The toggle label is chosen by `pack.installed`.
                            val toggleText = if (pack.installed)
                                "\u0423\u0434\u0430\u043b\u0438\u0442\u044c \u043d\u0430\u0431\u043e\u0440"
                            else "\u0414\u043e\u0431\u0430\u0432\u0438\u0442\u044c \u043d\u0430\u0431\u043e\u0440"
                            // The toggle is rebuilt when the scope, pack state, view model, pack
                            // or context changes. It captures all of these, plus the loading
                            // state, so it can update the pack state when it finishes.
                            val toggleChanged = composer.changedInstance(scope) or composer.changed(packState) or
                                composer.changedInstance(viewModel) or composer.changedInstance(pack) or
                                composer.changedInstance(context)
                            var onToggle = composer.rememberedValue()
                            val loadingState = thirdState
                            if (toggleChanged || onToggle === empty) {
                                onToggle = TogglePackAction(scope, loadingState, viewModel, pack, context, packState, 8)
                                composer.updateRememberedValue(onToggle)
                            }
                            // The toggle button shows the shared loading flag while the install or
                            // removal runs.
                            Controls.primaryButton(
                                toggleText, onToggle as () -> Unit, SizeModifiers.fillMaxWidth(base, 1.0f), false,
                                loadingState.value as Boolean, null, composer, 384, 40
                            )
                            composer.end(false)
                        }
                        // Sharing is offered for every loaded pack, whether or not it is the
                        // user's own. The action is keyed on the context, pack and view model it
                        // captures.
                        val shareChanged = composer.changedInstance(context) or composer.changedInstance(pack) or
                            composer.changedInstance(viewModel)
                        var onShare = composer.rememberedValue()
                        if (shareChanged || onShare === empty) {
                            onShare = SharePackAction(context, pack, viewModel)
                            composer.updateRememberedValue(onShare)
                        }
                        Controls.ghostButton(
                            "\u041f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f \u043d\u0430\u0431\u043e\u0440\u043e\u043c",
                            onShare as () -> Unit, SizeModifiers.fillMaxWidth(base, 1.0f), false, false, composer, 390, 24
                        )
                        composer.end(false)
                    }
                    // This bottom spacer matches the side padding, so the last element is not
                    // flush with the sheet edge.
                    LayoutModifiers.spacer(SizeModifiers.height(base, sidePadding), composer)
                    // This closes the outer sheet column. Each of the error, loading and content
                    // cases has already closed its own group.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    // Builds the new-bot sheet. The username, error and loading states go into the `Any` slots,
    // and `invoke` casts them back in branch 1.
    constructor(
        theme: AppColors,
        scope: CoroutineScope,
        onCreated: (Any?) -> Unit,
        viewModel: MainViewModel,
        selectedTemplateState: MutableState<*>,
        nameState: MutableState<*>,
        syncState: MutableState<*>,
        usernameState: MutableState<*>,
        errorState: MutableState<*>,
        loadingState: MutableState<*>
    ) {
        // One routes `invoke` to the new-bot branch.
        this.variant = 1
        this.theme = theme
        this.scope = scope
        this.primary = onCreated
        this.viewModel = viewModel
        this.firstState = selectedTemplateState
        this.secondState = nameState
        this.thirdState = syncState
        this.secondary = usernameState
        this.tertiary = errorState
        this.quaternary = loadingState
    }

    // Builds the sticker pack sheet. The callbacks and the `Context` go into the `Any` slots, and
    // the pack, error and loading states go into the three state fields.
    constructor(
        theme: AppColors,
        onStickerPicked: (Any?) -> Unit,
        onDismiss: () -> Unit,
        viewModel: MainViewModel,
        onAddStickers: (Any?) -> Unit,
        scope: CoroutineScope,
        packState: MutableState<*>,
        context: Context,
        errorState: MutableState<*>,
        loadingState: MutableState<*>
    ) {
        // Two falls to the `else` branch of `invoke`, which renders the sticker sheet.
        this.variant = 2
        this.theme = theme
        this.primary = onStickerPicked
        this.secondary = onDismiss
        this.viewModel = viewModel
        this.tertiary = onAddStickers
        this.scope = scope
        this.firstState = packState
        this.quaternary = context
        this.secondState = errorState
        this.thirdState = loadingState
    }
}
