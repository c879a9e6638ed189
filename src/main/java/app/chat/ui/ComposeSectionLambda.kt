/*
 * Renders ten small UI pieces for chat and settings screens from one Function3 type: a title field
 * with a placeholder, a scenario summary card, an editing bar, reply markup rows, a search status
 * line, a selection progress mark, passcode settings, an emoji status row and sheet, and a sticker
 * tile. A constructor stores the captured values in third, first and second, and kind picks the
 * branch that invoke runs. Invoke casts scope, composer and flags to the types that branch
 * expects, so a value stored under the wrong kind fails with ClassCastException at the cast. Each
 * branch emits its content only when composer.S returns true for the flag bits, and otherwise
 * calls V and returns Unit.
 */
package app.chat.ui

import app.core.TextActionButton
import app.core.TitledListItem
import app.media.MainViewModel
import app.media.MultiLambda
import app.media.ViewModelAction
import app.theme.Clickable
import app.theme.Dimens
import app.theme.AppColors
import app.theme.Radii
import app.theme.TextStyles
import dev.messenger.core.Markup
import dev.messenger.core.Message
import dev.messenger.core.Scenario
import dev.messenger.core.SearchResponse
import dev.messenger.core.Step
import dev.messenger.core.User
import r2.*
import am.y
import t4.a
import t4.c
import x4.j

// Composable bodies of several screens; `kind` selects the body, the other fields hold its captured values.
class ComposeSectionLambda(
    @JvmField val third: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Reorders its arguments into the primary layout for kind 4: palette goes to third,
     * searchResponse to first and query to second, which is exactly where the kind 4 branch reads
     * them back.
     */
    constructor(searchResponse: SearchResponse?, query: String, palette: AppColors) : this(palette, searchResponse, query, 4)

    /**
     * Every captured value arrives as Any?, so each cast in the branches is unchecked.
     * NAME_SHADOWING covers the local composer that replaces the parameter of the same name.
     */
    @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        // Only kind chooses the branch. Values 0 to 8 have their own bodies, and any other value,
        // including the 9 set by the launcher constructor, runs the sticker tile branch.
        when (kind) {
            0 -> { // title field with placeholder
                val palette = third as AppColors
                val titleState = first as r2.u0_2
                val semanticsState = second as r2.u0_2
                val itemScope = scope as w1.c_2
                val composer = composer as r2.e0_2
                val changed = flags as Int
                // The body runs only when composer.S returns true for two inputs: the low bit of
                // changed, and whether changed and 0x11 differs from 16. For example changed = 16
                // gives 16, so the second input is false, while changed = 17 and changed = 0 both
                // give true. When S returns false, the else branch calls V instead. Every other
                // branch repeats this same test.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val base = i3.n_2.b
                    val padded = u1.b_2.A(u1.u1_2.d(base, 1.0f), 0.0f, 18f, 0.0f, 8f, 5)
                    val measurePolicy = u1.n_2.d(i3.b_2.c, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = i3.a_2.c(padded, composer)
                    val nodeFactory = i4.g_2.b
                    // After f0, exactly one of k(nodeFactory) or p0 runs, depending on the S
                    // property. Every f0 in this class is matched later by a p(true), here the one
                    // after the text field, so keep that pairing when adding nodes.
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    // In every layout node of this class, these five calls run in the same order:
                    // measure policy, local map, key hash, the D call, then the materialized
                    // modifier. Keep that order in any new node.
                    r2.f_2.H(measurePolicy, composer, i4.g_2.f)
                    r2.f_2.H(localMap, composer, i4.g_2.e)
                    r2.f_2.H(keyHash, composer, i4.g_2.g)
                    r2.f_2.D(composer, i4.g_2.h)
                    r2.f_2.H(materialized, composer, i4.g_2.d)
                    val titleStyle = TextStyles.title
                    val fontSize = j.a_2.v(28)
                    val lineHeight = j.a_2.v(34)
                    // headerStyle starts from TextStyles.title with the values from j.a_2.v(28),
                    // j.a_2.v(34) and x4.r_2.j passed in. The placeholder uses it directly, and
                    // the input field uses it through fieldStyle.
                    val headerStyle = t4.p0_2.a(titleStyle, 0L, fontSize, x4.r_2.j, null, null, 0L, null, lineHeight, null, 16646137)
                    // The placeholder is drawn only while the title string has length 0, so a
                    // title of a single space hides it. Each path opens b0 with its own constant,
                    // and both reach the p(false) below, which keeps the calls paired whichever
                    // path runs.
                    if ((titleState.value as String).length == 0) {
                        composer.b0(-1862846376)
                        o2.r3_2.b("Заголовок", null, palette.textMuted, 0L, 0L, null, 0L, 0, false, 0, 0, headerStyle, composer, 6, 0, 131066)
                    } else {
                        composer.b0(-1862803131)
                    }
                    composer.p(false)
                    val title = titleState.value as String
                    // fieldStyle is built from headerStyle and passes palette.textPrimary, where
                    // the placeholder passes palette.textMuted.
                    val fieldStyle = t4.p0_2.a(headerStyle, palette.textPrimary, 0L, null, null, null, 0L, null, 0L, null, 16777214)
                    val cursorBrush = p3.q0_2(palette.accent)
                    val fieldModifier = u1.u1_2.d(base, 1.0f)
                    // The semantics callback is built from semanticsState only when P returns the
                    // r2.k.a marker, and it is then stored with m0. Otherwise the value that P
                    // returns is used as it is, because nothing here checks semanticsState for
                    // changes.
                    var semanticsBlock: Any? = composer.P()
                    val empty = r2.k.a
                    if (semanticsBlock === empty) {
                        semanticsBlock = b2.t_2(semanticsState, 12)
                        composer.m0(semanticsBlock)
                    }
                    val semanticModifier = n3.d_2.s(fieldModifier, semanticsBlock as Function1<Any?, Unit>)
                    val titleChanged = composer.f(titleState)
                    var onValueChange: Any? = composer.P()
                    // Unlike the semantics block, onValueChange is also rebuilt when
                    // composer.f(titleState) is true. A different titleState object therefore gets
                    // a callback built around it.
                    if (titleChanged || onValueChange === empty) {
                        onValueChange = b2.t_2(titleState, 13)
                        composer.m0(onValueChange)
                    }
                    b2.s.a(title, onValueChange as Function1<Any?, Unit>, semanticModifier, false, fieldStyle, null, null, false, 0, 0, null, null, cursorBrush, null, composer, 0, 0, 49112)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            1 -> { // scenario summary card
                val palette = third as AppColors
                val expandedState = first as r2.u0_2
                val scenario = second as Scenario
                val itemScope = scope as w1.c_2
                val composer = composer as r2.e0_2
                val changed = flags as Int
                val shouldRun = (changed and 0x11) != 16
                val forceBit = changed and 1
                val applier = composer.a
                if (composer.S(forceBit, shouldRun)) {
                    val base = i3.n_2.b
                    val background = o1.n_2.e(m3.g_2.a(u1.u1_2.d(base, 1.0f), a2.e_2.b(Radii.card)), palette.surface, p3.a0_2.b)
                    // The click handler wraps expandedState and is built only when P returns
                    // r2.k.a, with no change check on expandedState.
                    var onClick: Any? = composer.P()
                    if (onClick === r2.k.a) {
                        onClick = StateResetAction(expandedState, 22)
                        composer.m0(onClick)
                    }
                    // The card is scaled with a press factor of 0.99, while the sticker tile uses
                    // 0.94 for the same helper.
                    val cardModifier = u1.b_2.w(Clickable.scaleOnPress(background, 0.99f, false, false, onClick as Function0<Unit>, 6), Dimens.large)
                    val verticalAlignment = i3.b_2.m
                    val rowPolicy = u1.p1_2.a(u1.h_2.a, verticalAlignment, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = i3.a_2.c(cardModifier, composer)
                    val nodeFactory = i4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    val measurePolicySetter = i4.g_2.f
                    r2.f_2.H(rowPolicy, composer, measurePolicySetter)
                    val localMapSetter = i4.g_2.e
                    r2.f_2.H(localMap, composer, localMapSetter)
                    val keyHashSetter = i4.g_2.g
                    r2.f_2.H(keyHash, composer, keyHashSetter)
                    val nodeUpdate = i4.g_2.h
                    r2.f_2.D(composer, nodeUpdate)
                    val modifierSetter = i4.g_2.d
                    r2.f_2.H(materialized, composer, modifierSetter)
                    val editIcon = a.a_2.o()
                    val tint = palette.accent
                    o2.m0_2.b(editIcon, null, u1.u1_2.j(base, 22f), tint, composer, 432)
                    if (!(1.0f > 0.0)) {
                        v1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val textsModifier = u1.b_2.y(u1.b1_2(1.0f, true), Dimens.medium, 0.0f, 2)
                    val columnPolicy = u1.u_2.a(u1.h_2.c, i3.b_2.o, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocalMap = composer.l()
                    val columnMaterialized = i3.a_2.c(textsModifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    r2.f_2.H(columnPolicy, composer, measurePolicySetter)
                    r2.f_2.H(columnLocalMap, composer, localMapSetter)
                    r2.f_2.H(columnKeyHash, composer, keyHashSetter)
                    r2.f_2.D(composer, nodeUpdate)
                    r2.f_2.H(columnMaterialized, composer, modifierSetter)
                    val labelStyle = TextStyles.label
                    o2.r3_2.b("Старт, команды и слова", null, palette.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 6, 0, 131066)
                    // The start step is looked up by scenario.start. The summary shows "не выбран"
                    // when no step is found, when its title is null, or when its title is blank.
                    // For example, a title of "  " is first set to null by the isBlank check and
                    // then replaced by the fallback.
                    val startStep: Step? = scenario.findStep(scenario.start)
                    var startTitle: String?
                    if (startStep != null) {
                        startTitle = startStep.title
                        if (startTitle != null) {
                            if (startTitle.isBlank()) {
                                startTitle = null
                            }
                            if (startTitle == null) {
                                startTitle = "не выбран"
                            }
                        } else {
                            startTitle = "не выбран"
                        }
                    } else {
                        startTitle = "не выбран"
                    }
                    val commandCount: Int = scenario.commands.size
                    val keywordCount: Int = scenario.keywords.size
                    // With a start step titled Intro, 3 commands and 5 keywords, this gives
                    // "/start → Intro · 3 команд · 5 слов". The two counts are the sizes of
                    // scenario.commands and scenario.keywords.
                    val summary = "/start → $startTitle · $commandCount команд · $keywordCount слов"
                    val captionStyle = TextStyles.caption
                    o2.r3_2.b(summary, null, palette.textMuted, 0L, 0L, null, 0L, 0, false, 1, 0, captionStyle, composer, 0, 24576, 114682)
                    // This closes the text column opened above. The next p(true) closes the outer
                    // row, after the chevron is placed as the row's last child.
                    composer.p(true)
                    val chevronIcon = wl.r_2.l()
                    val chevronTint = palette.textMuted
                    o2.m0_2.b(chevronIcon, null, u1.u1_2.j(base, 18f), chevronTint, composer, 432)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            2 -> { // editing bar above the input
                val palette = third as AppColors
                val onCancel = first as Function0<Unit>
                val editingMessage = second as Message?
                val visibilityScope = scope as l1.f0
                val composer = composer as r2.e0_2
                val changed = flags as Int
                val shouldRun = (changed and 0x11) != 16
                val forceBit = changed and 1
                val applier = composer.a
                if (composer.S(forceBit, shouldRun)) {
                    val base = i3.n_2.b
                    // The bar spans the full width. The inner content row, the accent stripe and
                    // the text column are nested inside it, each as its own f0 node.
                    val barModifier = u1.b_2.A(u1.u1_2.d(base, 1.0f), Dimens.large, 6f, Dimens.extraSmall, 0.0f, 8)
                    val verticalAlignment = i3.b_2.m
                    val horizontalArrangement = u1.h_2.a
                    val rowPolicy = u1.p1_2.a(horizontalArrangement, verticalAlignment, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = i3.a_2.c(barModifier, composer)
                    val nodeFactory = i4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    val measurePolicySetter = i4.g_2.f
                    r2.f_2.H(rowPolicy, composer, measurePolicySetter)
                    val localMapSetter = i4.g_2.e
                    r2.f_2.H(localMap, composer, localMapSetter)
                    val keyHashSetter = i4.g_2.g
                    r2.f_2.H(keyHash, composer, keyHashSetter)
                    val nodeUpdate = i4.g_2.h
                    r2.f_2.D(composer, nodeUpdate)
                    val modifierSetter = i4.g_2.d
                    r2.f_2.H(materialized, composer, modifierSetter)
                    val editIcon = am.a_2.y()
                    val tint = palette.accent
                    o2.m0_2.b(editIcon, null, u1.u1_2.j(base, 20f), tint, composer, 432)
                    if (!(1.0f > 0.0)) {
                        v1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val contentModifier = u1.u1_2.g(u1.b_2.A(u1.b1_2(1.0f, true), Dimens.medium, 0.0f, 0.0f, 0.0f, 14), 40f, 0.0f, 2)
                    val contentPolicy = u1.p1_2.a(horizontalArrangement, verticalAlignment, composer, 48)
                    val contentKeyHash = composer.T.hashCode()
                    val contentLocalMap = composer.l()
                    val contentMaterialized = i3.a_2.c(contentModifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    r2.f_2.H(contentPolicy, composer, measurePolicySetter)
                    r2.f_2.H(contentLocalMap, composer, localMapSetter)
                    r2.f_2.H(contentKeyHash, composer, keyHashSetter)
                    r2.f_2.D(composer, nodeUpdate)
                    r2.f_2.H(contentMaterialized, composer, modifierSetter)
                    // Accent stripe left of the texts
                    u1.n_2.a(o1.n_2.e(m3.g_2.a(u1.u1_2.g(u1.u1_2.n(base, 3f), 36f, 0.0f, 2), a2.e_2.b(2f)), palette.accent, p3.a0_2.b), composer, 0)
                    val textsModifier = u1.b_2.A(base, Dimens.small, 0.0f, 0.0f, 0.0f, 14)
                    val columnPolicy = u1.u_2.a(u1.h_2.c, i3.b_2.o, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocalMap = composer.l()
                    val columnMaterialized = i3.a_2.c(textsModifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    r2.f_2.H(columnPolicy, composer, measurePolicySetter)
                    r2.f_2.H(columnLocalMap, composer, localMapSetter)
                    r2.f_2.H(columnKeyHash, composer, keyHashSetter)
                    r2.f_2.D(composer, nodeUpdate)
                    r2.f_2.H(columnMaterialized, composer, modifierSetter)
                    val captionStyle = TextStyles.caption
                    val headerStyle = t4.p0_2.a(captionStyle, 0L, 0L, TextStyles.label.a.c, null, null, 0L, null, 0L, null, 16777211)
                    o2.r3_2.b("Изменение", null, palette.accentText, 0L, 0L, null, 0L, 0, false, 1, 0, headerStyle, composer, 6, 24576, 114682)
                    // The second text line falls back to an empty string when editingMessage is
                    // null, so the bar keeps two lines even with no message.
                    val messageText = editingMessage?.text ?: ""
                    o2.r3_2.b(messageText, null, palette.textSecondary, 0L, 0L, null, 0L, 0, false, 1, 0, captionStyle, composer, 0, 24576, 114682)
                    // These two p(true) calls close the text column and then the content row. The
                    // cancel button is therefore placed in the outer bar row, after the weighted
                    // content.
                    composer.p(true)
                    composer.p(true)
                    // The cancel button receives onCancel exactly as captured, with no wrapper
                    // built through P or m0.
                    BoostSection.drawButton(a.a_2.u(), "Отменить изменение", onCancel, composer, 48)
                    // This closes the outer bar row, which is the first f0 of this branch.
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            3 -> { // reply markup buttons
                val markup = third as Markup?
                val onAction = first as Function0<Unit>
                val onButton = second as Function2<Any?, Any?, Unit>
                val visibilityScope = scope as l1.f0
                val composer = composer as r2.e0_2
                val changed = flags as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // With no markup, nothing is emitted except the empty b0 group. The two b0
                    // constants differ by one, and both paths end at the shared p(false).
                    if (markup == null) {
                        composer.b0(-595712645)
                    } else {
                        composer.b0(-595712644)
                        // The code uses `or` instead of `||` so that composer.f runs for both
                        // onAction and onButton on every pass. The MultiLambda is rebuilt when
                        // either check returns true or when P returns r2.k.a.
                        val inputsChanged = composer.f(onAction) or composer.f(onButton)
                        var onClick: Any? = composer.P()
                        if (inputsChanged || onClick === r2.k.a) {
                            onClick = MultiLambda(15, onAction, onButton)
                            composer.m0(onClick)
                        }
                        ReplyMarkupRows(markup, onClick as Function1<Any?, Unit>, composer, 0)
                    }
                    composer.p(false)
                } else {
                    composer.V()
                }
                return Unit
            }
            4 -> { // search progress or empty result
                val searchResponse = first as SearchResponse?
                val query = second as String
                val palette = third as AppColors
                val itemScope = scope as w1.c_2
                val composer = composer as r2.e0_2
                val changed = flags as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The search text shows only when no response has arrived and the query has at
                    // least two characters; every other case shows the empty result text. For
                    // example, a null response with query "ab" shows "Ищем…", while query "a" or
                    // any non-null response shows "Ничего не нашли".
                    val message = if (searchResponse == null && query.length >= 2) "Ищем…" else "Ничего не нашли"
                    val bodyStyle = TextStyles.body
                    val color = palette.textMuted
                    o2.r3_2.b(message, u1.b_2.A(u1.u1_2.d(i3.n_2.b, 1.0f), 0.0f, Dimens.extraLarge, 0.0f, 0.0f, 13), color, 0L, 0L,
                        e5.k(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 130040)
                } else {
                    composer.V()
                }
                return Unit
            }
            5 -> { // progress mark on the selected row
                val optionValue = second as String
                val palette = third as AppColors
                val selectedState: r2.h2_2 = first as r2.u0_2
                val rowScope = scope as u1.r1
                val composer = composer as r2.e0_2
                val changed = flags as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The selected value is compared with this row's optionValue using String
                    // equality. Only the matching row draws the 20-sized progress indicator, and
                    // every other row emits just the empty b0 group.
                    if ((selectedState.value as String) == optionValue) {
                        composer.b0(-858320849)
                        o2.c2_2.a(u1.u1_2.j(i3.n_2.b, 20f), palette.accent, 2f, 0L, 0, 0.0f, composer, 390, 56)
                    } else {
                        composer.b0(-838060856)
                    }
                    composer.p(false)
                } else {
                    composer.V()
                }
                return Unit
            }
            6 -> { // passcode settings
                val viewModel = third as MainViewModel
                val passcodeEnabled = first as r2.u0_2
                val changePasscodeState = second as r2.u0_2
                val columnScope = scope as u1.x_2
                val composer = composer as r2.e0_2
                val changed = flags as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val lockIcon = kg.a_2.a0()
                    val enabled = passcodeEnabled.value as Boolean
                    // onToggle is rebuilt when composer.h(viewModel) is true or when P returns
                    // r2.k.a. It captures viewModel, changePasscodeState and passcodeEnabled.
                    val viewModelChanged = composer.h(viewModel)
                    var onToggle: Any? = composer.P()
                    val empty = r2.k.a
                    if (viewModelChanged || onToggle === empty) {
                        onToggle = PasswordLambda(viewModel, changePasscodeState, passcodeEnabled, 0)
                        composer.m0(onToggle)
                    }
                    SettingsScreens.inputField("Код-пароль", lockIcon, enabled,
                        "Спрашивать код при входе в приложение",
                        onToggle as Function1<Any?, Unit>, composer, 3078, 0)
                    // The autolock and change-code rows appear only while passcodeEnabled holds
                    // true. Each path opens its own b0 group and closes it with p(false).
                    if (passcodeEnabled.value as Boolean) {
                        composer.b0(-1601816317)
                        // Option whose minutes match the current autolock setting
                        val iterator = (SettingsScreens.delayOptions as Iterable<*>).iterator()
                        var match: Any? = null
                        do {
                            if (!iterator.hasNext()) {
                                match = null
                                break
                            }
                            match = iterator.next()
                        } while (((match as Pair<*, *>).first as Number).toInt() != (viewModel.autolockMinutes.value as Number).toInt())
                        val option = match as Pair<*, *>?
                        val delayLabel = option?.second as String? ?: "Через 1 минуту"
                        val clockIcon = g7.b_2.z()
                        // The composer.h(viewModel) check runs again for this second callback, so
                        // onToggle and onAutolockClick each carry their own change check.
                        val viewModelChangedAgain = composer.h(viewModel)
                        var onAutolockClick: Any? = composer.P()
                        if (viewModelChangedAgain || onAutolockClick === empty) {
                            onAutolockClick = ViewModelAction(viewModel, 20)
                            composer.m0(onAutolockClick)
                        }
                        TitledListItem("Автоблокировка",
                            null, clockIcon, null, delayLabel, false, false, false, null, null, null, onAutolockClick as Function0<Unit>, composer, 6, 0,
                            4074)
                        val changeIcon = kg.a_2.a0()
                        var onChangeClick: Any? = composer.P()
                        if (onChangeClick === empty) {
                            // The change-code action only captures changePasscodeState and is
                            // built once, when P returns r2.k.a, with no change check.
                            onChangeClick = ChangeLambda(changePasscodeState, 3)
                            composer.m0(onChangeClick)
                        }
                        TitledListItem("Сменить код-пароль",
                            null, changeIcon, null, null, false, false, false, null, null, null, onChangeClick as Function0<Unit>, composer, 6,
                            384, 4090)
                        composer.p(false)
                    } else {
                        composer.b0(-1601308909)
                        composer.p(false)
                    }
                } else {
                    composer.V()
                }
                return Unit
            }
            7 -> { // emoji status row
                val user = second as User?
                val palette = third as AppColors
                val pickerState = first as r2.u0_2
                val columnScope = scope as u1.x_2
                val composer = composer as r2.e0_2
                val changed = flags as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The trailing slot content comes from c3.m_2.d applied to g2.l_2 with user
                    // and palette. user may be null and is passed through without a check.
                    val trailing = c3.m_2.d(-1065932404, g2.l_2(21, user, palette), composer)
                    var onClick: Any? = composer.P()
                    if (onClick === r2.k.a) {
                        // The row's click action wraps pickerState and is built only when P
                        // returns r2.k.a.
                        onClick = ChangeLambda(pickerState, 13)
                        composer.m0(onClick)
                    }
                    TitledListItem("Эмодзи-статус", null,
                        null,
                        "Рядом с вашим именем — видят все собеседники",
                        null, true, false, false, trailing, null, null, onClick as Function0<Unit>, composer, 805506054, 384, 3542)
                } else {
                    composer.V()
                }
                return Unit
            }
            8 -> { // emoji status sheet
                val palette = third as AppColors
                val currentEmoji = first as String?
                val onSelect = second as Function1<Any?, Unit>
                val sheetScope = scope as u1.x_2
                val composer = composer as r2.e0_2
                val changed = flags as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val base = i3.n_2.b
                    val insetModifier = u1.b_2.s(u1.u1_2.d(base, 1.0f))
                    val horizontalPadding = Dimens.large
                    val sheetModifier = u1.b_2.y(insetModifier, horizontalPadding, 0.0f, 2)
                    val columnPolicy = u1.u_2.a(u1.h_2.c, i3.b_2.o, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = i3.a_2.c(sheetModifier, composer)
                    val nodeFactory = i4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    r2.f_2.H(columnPolicy, composer, i4.g_2.f)
                    r2.f_2.H(localMap, composer, i4.g_2.e)
                    r2.f_2.H(keyHash, composer, i4.g_2.g)
                    r2.f_2.D(composer, i4.g_2.h)
                    r2.f_2.H(materialized, composer, i4.g_2.d)
                    val titleStyle = TextStyles.title
                    o2.r3_2.b("Эмодзи-статус", null,
                        palette.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 131066)
                    u1.b_2.f(u1.u1_2.f(base, Dimens.medium), composer)
                    val gridCells = x1.a_2(56f)
                    val gridModifier = u1.u1_2.f(u1.u1_2.d(base, 1.0f), 320f)
                    // `or` makes composer.f run for currentEmoji, palette and onSelect on every
                    // pass. A new value of any of the three produces a new gridContent.
                    val inputsChanged = composer.f(currentEmoji) or composer.f(palette) or composer.f(onSelect)
                    var gridContent: Any? = composer.P()
                    val empty = r2.k.a
                    if (inputsChanged || gridContent === empty) {
                        gridContent = a7.f_2(currentEmoji, palette, onSelect, 21)
                        composer.m0(gridContent)
                    }
                    c0.d_2.b(gridCells, gridModifier, null, null, null, null, null, false, null, gridContent as Function1<Any?, Unit>, composer, 48, 1020)
                    // The remove button appears only when currentEmoji is not null. Its action,
                    // SettingsCategoryAction(5, onSelect), is rebuilt when composer.f(onSelect) is
                    // true.
                    if (currentEmoji != null) {
                        composer.b0(925853528)
                        val onSelectChanged = composer.f(onSelect)
                        var onRemove: Any? = composer.P()
                        if (onSelectChanged || onRemove === empty) {
                            onRemove = SettingsCategoryAction(5, onSelect)
                            composer.m0(onRemove)
                        }
                        TextActionButton("Убрать статус",
                            onRemove as Function0<Unit>, u1.u1_2.d(base, 1.0f), false, true, composer, 24966, 8)
                    } else {
                        composer.b0(-1363230017)
                    }
                    composer.p(false)
                    u1.b_2.f(u1.u1_2.f(base, horizontalPadding), composer)
                    // This closes the column opened at the top of the branch, after the trailing
                    // u1.b_2.f call sized with horizontalPadding.
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            else -> { // sticker tile
                val palette = third as AppColors
                val pickerLauncher = second as d.j_2
                val loadingState: r2.h2_2 = first as r2.u0_2
                val gridItemScope = scope as x1.j_2
                val composer = composer as r2.e0_2
                val changed = flags as Int
                val shouldRun = (changed and 0x11) != 16
                val forceBit = changed and 1
                val applier = composer.a
                if (composer.S(forceBit, shouldRun)) {
                    val base = i3.n_2.b
                    val tileSize = u1.u1_2.j(base, 92f)
                    val cornerRadius = 20f
                    // cornerRadius feeds both a2.e_2.b calls, so the inner modifier and the outer
                    // o1.n_2.g call share one corner radius. The value 1.5f and the accent at 0.5f
                    // are passed only to that outer call.
                    val tileModifier = o1.n_2.g(o1.n_2.e(m3.g_2.a(tileSize, a2.e_2.b(cornerRadius)), palette.surface, p3.a0_2.b), 1.5f,
                        p3.t_2.c(palette.accent, 0.5f), a2.e_2.b(cornerRadius))
                    // clickEnabled is false while loadingState holds true. It goes to scaleOnPress
                    // as its enabled argument.
                    val clickEnabled = !(loadingState.value as Boolean)
                    val launcherChanged = composer.h(pickerLauncher)
                    var onClick: Any? = composer.P()
                    // The launcher action is rebuilt when composer.h(pickerLauncher) is true or
                    // when P returns r2.k.a, so a new launcher object gets a new action.
                    if (launcherChanged || onClick === r2.k.a) {
                        onClick = ShowCallbackAction(pickerLauncher, 3)
                        composer.m0(onClick)
                    }
                    val clickableTile = Clickable.scaleOnPress(tileModifier, 0.94f, clickEnabled, false, onClick as Function0<Unit>, 4)
                    val boxPolicy = u1.n_2.d(i3.b_2.g, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = i3.a_2.c(clickableTile, composer)
                    val nodeFactory = i4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    val measurePolicySetter = i4.g_2.f
                    r2.f_2.H(boxPolicy, composer, measurePolicySetter)
                    val localMapSetter = i4.g_2.e
                    r2.f_2.H(localMap, composer, localMapSetter)
                    val keyHashSetter = i4.g_2.g
                    r2.f_2.H(keyHash, composer, keyHashSetter)
                    val nodeUpdate = i4.g_2.h
                    r2.f_2.D(composer, nodeUpdate)
                    val modifierSetter = i4.g_2.d
                    r2.f_2.H(materialized, composer, modifierSetter)
                    // While loading, a 24-sized progress indicator replaces the icon and caption.
                    // The non-loading path opens an inner column with its own f0 and closes it
                    // with p(true) before its group's p(false).
                    if (loadingState.value as Boolean) {
                        composer.b0(-111673098)
                        o2.c2_2.a(u1.u1_2.j(base, 24f), palette.accent, 2.5f, 0L, 0, 0.0f, composer, 390, 56)
                        composer.p(false)
                    } else {
                        composer.b0(-111669292)
                        val horizontalAlignment = i3.b_2.p
                        val columnPolicy = u1.u_2.a(u1.h_2.c, horizontalAlignment, composer, 48)
                        val columnKeyHash = composer.T.hashCode()
                        val columnLocalMap = composer.l()
                        val columnMaterialized = i3.a_2.c(base, composer)
                        composer.f0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.p0()
                        }
                        r2.f_2.H(columnPolicy, composer, measurePolicySetter)
                        r2.f_2.H(columnLocalMap, composer, localMapSetter)
                        r2.f_2.H(columnKeyHash, composer, keyHashSetter)
                        r2.f_2.D(composer, nodeUpdate)
                        r2.f_2.H(columnMaterialized, composer, modifierSetter)
                        val stickerIcon = g0.f_2.s()
                        val tint = palette.accent
                        o2.m0_2.b(stickerIcon, null, u1.u1_2.j(base, 26f), tint, composer, 432)
                        val captionStyle = TextStyles.caption
                        o2.r3_2.b("Стикер", null, palette.accentText, 0L, 0L, null, 0L, 0, false, 0,
                            0, captionStyle, composer, 6, 0, 131066)
                        composer.p(true)
                        composer.p(false)
                    }
                    // This closes the tile node opened after the click modifier, and it is reached
                    // from both the loading and the non-loading path.
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }

    /**
     * The state argument goes to first, value to second and palette to third. This matches the
     * layout read by kinds 0, 1, 5 and 7, where first is a state holder and second is a plain
     * value such as the option string or the User.
     */
    constructor(value: Any?, palette: AppColors, state: r2.u0_2, kind: Int) : this(palette, state, value, kind)

    /**
     * kind is fixed at 9, which no numbered branch handles, so invoke runs the sticker tile body.
     * loadingState goes to first and the launcher to second, where that branch reads them.
     */
    constructor(palette: AppColors, launcher: d.j_2, loadingState: r2.u0_2) : this(palette, loadingState, launcher, 9)
}
