/*
 * Renders one of three form sections chosen by kind. Each secondary constructor fixes kind and
 * packs its own inputs into the shared untyped fields primary, extra and secondary, which invoke
 * casts back. Kind 0 draws a name input and a member query input whose action is an
 * AddMemberAction. Kind 1 emits a column holding a CardGroup that nests a kind-0 instance,
 * followed by a section title counting the chosen entries. Kind 2 draws a hint, a price input and
 * a save button wired to SavePriceAction. In every branch, callbacks are kept through the composer
 * and rebuilt only when their tracked inputs change or nothing is held yet.
 */
package app.chat.ui

import android.content.Context
import dev.messenger.core.ChannelIncome
import app.media.MainViewModel
import app.theme.Dimens
import app.theme.AppColors
import app.theme.TextStyles
import app.level.Components
import r2.*

// Содержимое формы: kind 0 — поля группы, 1 — список участников, 2 — цена подписки канала.
class GroupFormContent private constructor(
    val kind: Int,
    val primary: Any,
    val nameState: r2.MutableState<String>,
    val secondState: r2.MutableState<*>,
    val scope: ii.a0_2,
    val viewModel: MainViewModel,
    val groupId: Long,
    val titleState: r2.MutableState<String>,
    val extra: Any,
    val secondary: Any,
) : Function3<Any?, Any?, Any?, Unit> {

    // Kind 1 puts chosen in primary and candidates in secondary. Its branch reads them back in
    // that order and hands both lists on to the nested kind-0 form.
    constructor(
        chosen: g3.r_2<*>,
        nameState: r2.MutableState<String>,
        secondState: r2.MutableState<*>,
        scope: ii.a0_2,
        viewModel: MainViewModel,
        groupId: Long,
        titleState: r2.MutableState<String>,
        extraState: r2.MutableState<*>,
        candidates: g3.r_2<*>,
    ) : this(1, chosen, nameState, secondState, scope, viewModel, groupId, titleState, extraState, candidates)

    // Kind 0 puts candidates in primary and chosen in secondary, the reverse of kind 1, and its
    // branch casts them back the same way. Swapping these two arguments would swap the lists given
    // to AddMemberAction without any error.
    constructor(
        nameState: r2.MutableState<String>,
        secondState: r2.MutableState<*>,
        scope: ii.a0_2,
        viewModel: MainViewModel,
        groupId: Long,
        titleState: r2.MutableState<String>,
        extraState: r2.MutableState<*>,
        candidates: g3.r_2<*>,
        chosen: g3.r_2<*>,
    ) : this(0, candidates, nameState, secondState, scope, viewModel, groupId, titleState, extraState, chosen)

    // Kind 2 puts the Context in primary, the colors in extra and the ChannelIncome in secondary.
    // In this kind, nameState carries the price text and secondState the saving flag read by the
    // button.
    constructor(
        colors: AppColors,
        scope: ii.a0_2,
        viewModel: MainViewModel,
        groupId: Long,
        context: Context,
        income: ChannelIncome,
        nameState: r2.MutableState<String>,
        secondState: r2.MutableState<*>,
        titleState: r2.MutableState<String>,
    ) : this(2, context, nameState, secondState, scope, viewModel, groupId, titleState, colors, income)

    // receiver is never read. The casts in each branch must match the layout its constructor wrote
    // into primary, extra and secondary, or they throw ClassCastException.
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        when (kind) {
            0 -> {
                val queryErrorState = extra as r2.MutableState<*>
                val candidates = primary as g3.r_2<*>
                val chosen = secondary as g3.r_2<*>
                val composer = composerArg as r2.e0_2
                val changed = changedArg as Int
                // When composer.S returns false, the branch draws nothing and only composer.V is
                // called.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val nameState = this.nameState
                    val name = nameState.value
                    val nameChanged = composer.f(nameState)
                    var onNameChange = composer.P()
                    val titleState = this.titleState
                    val empty = r2.k.a
                    // The name callback is rebuilt when composer.f reports nameState as changed,
                    // or when composer.P returns the empty sentinel; otherwise the held one is
                    // reused.
                    if (nameChanged || onNameChange === empty) {
                        // StatePairUpdater pairs nameState with titleState, and titleState's value
                        // is passed to the input in the same argument slot where the query field
                        // receives its error text.
                        onNameChange = StatePairUpdater(nameState, titleState, 8)
                        composer.m0(onNameChange)
                    }
                    val titleValue = titleState.value
                    val inputStyle = TextStyles.input
                    Components.TextInput(
                        name, onNameChange as (String) -> Unit,
                        "\u041d\u0430\u0437\u0432\u0430\u043d\u0438\u0435 \u0433\u0440\u0443\u043f\u043f\u044b",
                        null,
                        "\u041f\u043e\u0445\u043e\u0434 \u0432 \u0441\u0443\u0431\u0431\u043e\u0442\u0443",
                        titleValue, null, null, inputStyle, null, null, null, false, composer, 24960, 0, 7880,
                    )
                    u1.b_2.f(u1.u1_2.f(i3.n_2.b, Dimens.medium), composer)
                    val secondState = this.secondState
                    val query = secondState.value as String?
                    val queryError = queryErrorState.value as String?
                    val queryChanged = composer.f(secondState)
                    val scope = this.scope
                    // A change in the query state, scope, view model or group id forces a new
                    // AddMemberAction, so the action never captures outdated values of these.
                    var addChanged = queryChanged or composer.h(scope)
                    val viewModel = this.viewModel
                    addChanged = addChanged or composer.h(viewModel)
                    val groupId = this.groupId
                    addChanged = addChanged or composer.e(groupId)
                    var onAdd = composer.P()
                    if (addChanged || onAdd === empty) {
                        // The action receives the query and error states together with both lists,
                        // so adding works on the same lists that the parent kind-1 form shows.
                        val action = AddMemberAction(scope, secondState, queryErrorState, viewModel, groupId, candidates, chosen)
                        composer.m0(action)
                        onAdd = action
                    }
                    // The add action reaches the query input only through b2.n1_2, in the
                    // keyboard-actions argument slot; this section draws no separate add button.
                    val keyboardActions = b2.n1_2(null, onAdd as Function1<Any?, Unit>, 47)
                    val keyboardOptions = b2.o1_2(0, 0, 3, 119)
                    val queryStateChanged = composer.f(secondState)
                    var onQueryChange = composer.P()
                    if (queryStateChanged || onQueryChange === empty) {
                        // Typing in the query goes through a StatePairUpdater over secondState and
                        // queryErrorState, and its rebuild check looks only at secondState.
                        onQueryChange = StatePairUpdater(secondState, queryErrorState, 10)
                        composer.m0(onQueryChange)
                    }
                    Components.TextInput(
                        query, onQueryChange as (String) -> Unit,
                        "\u0414\u043e\u0431\u0430\u0432\u0438\u0442\u044c \u043f\u043e \u043d\u043e\u043c\u0435\u0440\u0443 \u0438\u043b\u0438 @\u0438\u043c\u0435\u043d\u0438",
                        null, "+7 900 000-00-00", queryError, null, null, inputStyle, keyboardOptions, keyboardActions,
                        null, false, composer, 805331328, 0, 6344,
                    )
                } else {
                    composer.V()
                }
            }
            1 -> {
                val chosen = primary as g3.r_2<*>
                val extraState = extra as r2.MutableState<*>
                val candidates = secondary as g3.r_2<*>
                val composer = composerArg as r2.e0_2
                val changed = changedArg as Int
                // This uses the same skip rule as kind 0, with composer.V on the skipped path.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val padding = Dimens.medium
                    val modifierCompanion = i3.n_2.b
                    val columnModifier = u1.b_2.y(modifierCompanion, padding, 0.0f, 2)
                    val measurePolicy = u1.u_2.a(u1.h_2.c, i3.b_2.o, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = i3.a_2.c(columnModifier, composer)
                    val factory = i4.g_2.b
                    // The children below are emitted between this composer.f0 call and the
                    // composer.p(true) call at the end of the branch.
                    composer.f0()
                    // This composer.S is a property read, unlike the S call above. When it is
                    // true, factory goes to composer.k; otherwise composer.p0 is called.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    // The measure policy, local map, key hash and materialized modifier are
                    // written to the node in this fixed sequence before any child is emitted.
                    r2.f_2.H(measurePolicy, composer, i4.g_2.f)
                    r2.f_2.H(localMap, composer, i4.g_2.e)
                    r2.f_2.H(keyHash, composer, i4.g_2.g)
                    r2.f_2.D(composer, i4.g_2.h)
                    r2.f_2.H(materialized, composer, i4.g_2.d)
                    // The card's content is a new kind-0 GroupFormContent built from this
                    // instance's fields, so the name and query inputs render inside this section.
                    // Note that the kind-0 constructor takes candidates before chosen.
                    Components.CardGroup(
                        null, true,
                        c3.m_2.d(
                            914972560,
                            GroupFormContent(nameState, secondState, scope, viewModel, groupId, titleState, extraState, candidates, chosen),
                            composer,
                        ),
                        composer, 432, 1,
                    )
                    // With no chosen entries the bare label is shown. Otherwise l2.l_2.j combines
                    // chosen.size with the longer label; for example, three chosen entries give
                    // that label built with 3.
                    Components.SectionTitle(
                        if (chosen.isEmpty()) "\u0423\u0447\u0430\u0441\u0442\u043d\u0438\u043a\u0438"
                        else l2.l_2.j(
                            chosen.size,
                            "\u0423\u0447\u0430\u0441\u0442\u043d\u0438\u043a\u0438 \u00b7 \u0432\u044b\u0431\u0440\u0430\u043d\u043e ",
                        ),
                        u1.b_2.A(modifierCompanion, 0.0f, Dimens.small, 0.0f, 0.0f, 12), composer, 0, 0,
                    )
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
            else -> {
                val colors = extra as AppColors
                val context = primary as Context
                val income = secondary as ChannelIncome
                val composer = composerArg as r2.e0_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val hintStyle = TextStyles.hint
                    o2.r3_2.b(
                        "\u041e\u0442\u043c\u0435\u0447\u0430\u0439\u0442\u0435 \u043f\u043e\u0441\u0442\u044b \u0437\u0430\u043c\u043a\u043e\u043c \u043f\u0440\u0438 \u043f\u0443\u0431\u043b\u0438\u043a\u0430\u0446\u0438\u0438 \u2014 \u0438\u0445 \u0443\u0432\u0438\u0434\u044f\u0442 \u0442\u043e\u043b\u044c\u043a\u043e \u043e\u043f\u043b\u0430\u0442\u0438\u0432\u0448\u0438\u0435. 0 \u2014 \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0430 \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d\u0430.",
                        null, colors.secondaryText, 0L, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 6, 0, 131066,
                    )
                    val gap = Dimens.small
                    val modifierCompanion = i3.n_2.b
                    u1.b_2.f(u1.u1_2.f(modifierCompanion, gap), composer)
                    val nameState = this.nameState
                    val price = nameState.value
                    val keyboardOptions = b2.o1_2(0, 3, 0, 123)
                    val inputStyle = TextStyles.input
                    var onPriceChange = composer.P()
                    val empty = r2.k.a
                    // The price callback is built once through StateUpdater over nameState and
                    // then reused, since only the empty sentinel is checked here.
                    if (onPriceChange === empty) {
                        onPriceChange = StateUpdater(nameState, 8)
                        composer.m0(onPriceChange)
                    }
                    Components.TextInput(
                        price, onPriceChange as (String) -> Unit,
                        "\u0426\u0435\u043d\u0430, \u044f\u0431\u043b\u043e\u0447\u0435\u043a \u0432 \u043c\u0435\u0441\u044f\u0446",
                        null, "0", null, null, null, inputStyle, keyboardOptions, null, null, false, composer,
                        805331376, 0, 7400,
                    )
                    u1.b_2.f(u1.u1_2.f(modifierCompanion, gap), composer)
                    val scope = this.scope
                    val scopeChanged = composer.h(scope)
                    val viewModel = this.viewModel
                    val saveChanged = scopeChanged or composer.h(viewModel)
                    val groupId = this.groupId
                    // The save action is rebuilt when scope, view model, group id or context
                    // changes; the three states are captured as they were when it was built.
                    val anyChanged = saveChanged or composer.e(groupId) or composer.h(context)
                    var onSave = composer.P()
                    val savingState = secondState
                    if (anyChanged || onSave === empty) {
                        onSave = SavePriceAction(scope, savingState, viewModel, groupId, context, nameState, titleState)
                        composer.m0(onSave)
                    }
                    val buttonModifier = u1.u1_2.d(modifierCompanion, 1.0f)
                    // toIntOrNull gives null for empty or non-numeric text, which then counts as
                    // 0. With subPrice 50, the text abc compares 0 with 50 and enables the button,
                    // while the text 50 disables it.
                    val enteredPrice = nameState.value.toIntOrNull()
                    // Кнопка активна, только если цена отличается от текущей.
                    Components.PrimaryButton(
                        "\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c", onSave as () -> Unit, buttonModifier,
                        (enteredPrice ?: 0) != income.subPrice, savingState.value as Boolean?,
                        null, composer, 390, 32,
                    )
                } else {
                    // This is the skip path of the price branch.
                    composer.V()
                }
            }
        }
    }
}
