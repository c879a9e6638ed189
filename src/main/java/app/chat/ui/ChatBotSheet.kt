/*
 * Renders one of two sheet bodies, chosen by the mode fixed in the constructor. Mode 0 builds a
 * column with a title, a username input, a preview row for the selected user, an admin toggle
 * shown only for bots, and an add button. Any other mode builds a tip column with amount chips, a
 * message field, a balance line and either a send or a top-up button. The class is itself a
 * three-argument function: invoke casts its second argument to the composer and its third to an
 * Int of change flags, and it emits content only when composer.S accepts those flags. Several
 * constructor slots carry different types per mode and are cast back in invoke, so each object
 * must be built with the constructor matching the branch it will take.
 */
package app.chat.ui

import android.content.Context
import app.model.ChatKind
import common.StateSetter
import app.level.Components as ComponentsKt
import i3.d
import dev.messenger.core.Chat
import dev.messenger.core.User
import app.theme.Dimens
import app.theme.AppColors
import app.theme.TextStyles
import app.media.MainViewModel
import r2.*

/**
 * Bottom sheet contents: adding a user or bot to a chat (mode 0)
 * or supporting a channel author (mode 1).
 */
class ChatBotSheet : (Any?, Any?, Any?) -> Any? {
    // Picks the branch in invoke: the first constructor sets 0 and the second sets 1, but invoke
    // treats every value other than 0 as the tip branch.
    val mode: Int
    val chat: Chat
    val c: AppColors
    val scope: ii.a0_2
    val repo: MainViewModel
    val ctx: Context
    val onAddBot: () -> Unit
    // Holds the input text in both modes, typed as String? when read in invoke.
    val text: r2.u0_2
    // In mode 0 this is a String? status passed to the input field; in mode 1 it is the Int?
    // balance, where null means the balance line shows "…".
    val status: r2.u0_2
    // In mode 0 this is the found User or null; in mode 1 it is a Boolean busy flag for the send
    // button.
    val selected: r2.u0_2
    // Typed Any because mode 0 stores a state read as the admin Boolean, while mode 1 stores the
    // top-up callback; a mismatched value makes the cast in invoke throw ClassCastException.
    val canReceive: Any
    // In mode 0 this is a Boolean state passed to AddMemberAction and to the add button; in mode 1
    // it is an r2.a1_2 whose h() gives the chosen tip amount.
    val score: androidx.compose.runtime.State<*>

    // Mode 0 constructor: canReceive and score must both hold Boolean values, since invoke casts
    // their values to Boolean.
    constructor(
        chat: Chat,
        c: AppColors,
        scope: ii.a0_2,
        repo: MainViewModel,
        ctx: Context,
        onAddBot: () -> Unit,
        text: r2.u0_2,
        status: r2.u0_2,
        selected: r2.u0_2,
        canReceive: r2.u0_2,
        score: r2.u0_2,
    ) {
        mode = 0
        this.chat = chat
        this.c = c
        this.scope = scope
        this.repo = repo
        this.ctx = ctx
        this.onAddBot = onAddBot
        this.text = text
        this.status = status
        this.selected = selected
        this.canReceive = canReceive
        this.score = score
    }

    // Mode 1 constructor, whose parameter order differs from the mode 0 one; onAddBot is reused
    // here as the send callback handed to ActionPairLambda and SendTipAction.
    constructor(
        chat: Chat,
        c: AppColors,
        scope: ii.a0_2,
        repo: MainViewModel,
        ctx: Context,
        onAddBot: () -> Unit,
        canReceive: () -> Unit,
        score: r2.a1_2,
        text: r2.u0_2,
        status: r2.u0_2,
        selected: r2.u0_2,
    ) {
        mode = 1
        this.chat = chat
        this.c = c
        this.scope = scope
        this.repo = repo
        this.ctx = ctx
        this.onAddBot = onAddBot
        this.canReceive = canReceive
        this.score = score
        this.text = text
        this.status = status
        this.selected = selected
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Marker returned by the composer for an empty remembered slot
        val empty = r2.k.a
        // Base modifier reused for the rows, the chip borders and the full-width buttons in both
        // branches.
        val modifier = i3.n_2.b
        when (mode) {
            0 -> {
                val adminState = canReceive as r2.u0_2
                val composer = p2 as r2.e0_2
                val changed = p3 as Int
                val centerVertically = i3.b_2.m
                // Tests two bits of the change flags: changed = 16 masks to 16, so shouldRender is
                // false, while 0 or 17 mask to 0 or 17 and give true.
                val shouldRender = (changed and 0x11) != 16
                // Bit 0 and shouldRender go to composer.S; when it returns false, the else branch
                // only calls composer.V() and no column is emitted.
                if (composer.S(changed and 1, shouldRender)) {
                    val padded = u1.b_2.s(modifier)
                    val sheetPadding = Dimens.sheetPadding
                    val columnModifier = u1.b_2.A(u1.b_2.y(padded, sheetPadding, 0f, 2), 0f, 0f, 0f, sheetPadding, 7)
                    val spacing = Dimens.spacing
                    val spacedBy = u1.h_2.g(spacing)
                    val start = i3.b_2.o
                    val columnPolicy = u1.u_2.a(spacedBy, start, composer, 0)
                    val hash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = i3.a_2.c(columnModifier, composer)
                    val factory = i4.g_2.b
                    // Emit the layout node
                    composer.f0()
                    // The property composer.S chooses between k(factory) and p0(); every nested
                    // row, column and box below repeats this pair before its own setter calls.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = i4.g_2.f
                    // Feeds the policy, locals, hash and materialized modifier through the i4.g_2
                    // setters in this order; nested nodes replace the H(hash) and D pair with one
                    // vb.a_2.g call that takes both setters.
                    r2.f_2.H(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = i4.g_2.e
                    r2.f_2.H(locals, composer, setLocals)
                    val setHash = i4.g_2.g
                    r2.f_2.H(hash, composer, setHash)
                    val setHashIfNeeded = i4.g_2.h
                    r2.f_2.D(composer, setHashIfNeeded)
                    val setModifier = i4.g_2.d
                    r2.f_2.H(materialized, composer, setModifier)
                    // Only ChatKind.CHANNEL gets the channel title; every other kind falls through
                    // to the group title.
                    val label = if (chat.kind == ChatKind.CHANNEL)
                        "Добавить бота в канал" else "Добавить в группу"
                    o2.r3_2.b(label, null, c.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.title, composer, 0, 0, 131066)
                    val textState = text
                    val textValue = textState.value as String?
                    val statusState = status
                    val statusValue = statusState.value as String?
                    var onInput = composer.P()
                    // The handler is created once, when the stored value equals the empty marker.
                    // It gets both the text and status states plus code 6, and is then kept
                    // through m0.
                    if (onInput === empty) {
                        onInput = StatePairLambda(textState, statusState, 6)
                        composer.m0(onInput)
                    }
                    ComponentsKt.InputField(
                        textValue, onInput as (String) -> Unit,
                        "Имя пользователя или бота",
                        null, "username", statusValue, "@", null, null, null, null, null, false, composer, 1597872, 0,
                        8072,
                    )
                    // A null selection skips the preview row and also the admin row below, and it
                    // makes the add button's fourth argument false.
                    val found = selected.value as User?
                    if (found != null) {
                        // Each branch opens with its own b0 key; the null branch closes with
                        // p(false), and this branch closes through a1.a0_2.t after its nested
                        // nodes.
                        composer.b0(-1075738599)
                        val rowPolicy = u1.p1_2.a(u1.h_2.a, centerVertically, composer, 48)
                        val rowHash = composer.T.hashCode()
                        val rowLocals = composer.l()
                        val rowModifier = i3.a_2.c(modifier, composer)
                        composer.f0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.p0()
                        }
                        r2.f_2.H(rowPolicy, composer, setMeasurePolicy)
                        r2.f_2.H(rowLocals, composer, setLocals)
                        vb.a_2.g(rowHash, composer, setHash, composer, setHashIfNeeded)
                        r2.f_2.H(rowModifier, composer, setModifier)
                        // The avatar is drawn at 46f, using the URL that MainViewModel.avatarUrl
                        // derives from the user's avatar field.
                        ComponentsKt.UserAvatar(found.name, found.id, 46f, false, null, MainViewModel.avatarUrl(found.avatar), composer, 384, 24)
                        if (!(1.0f > 0.0)) {
                            v1.a_2.a("invalid weight; must be greater than zero")
                        }
                        // The info column gets a weight of 1.0f with fill true, so it shares the
                        // row with the fixed-size avatar.
                        val infoModifier = u1.b_2.A(u1.b1_2(1.0f, true), spacing, 0f, 0f, 0f, 14)
                        val infoPolicy = u1.u_2.a(u1.h_2.c, start, composer, 0)
                        val infoHash = composer.T.hashCode()
                        val infoLocals = composer.l()
                        val infoMaterialized = i3.a_2.c(infoModifier, composer)
                        composer.f0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.p0()
                        }
                        r2.f_2.H(infoPolicy, composer, setMeasurePolicy)
                        r2.f_2.H(infoLocals, composer, setLocals)
                        vb.a_2.g(infoHash, composer, setHash, composer, setHashIfNeeded)
                        r2.f_2.H(infoMaterialized, composer, setModifier)
                        // The second argument depends only on isBot, so bots and non-bots share
                        // the same title line.
                        val title = a1.a0_2.i(found.name, if (found.isBot) " · бот" else "")
                        o2.r3_2.b(title, null, c.textPrimary, 0L, 0L, null, 0L, 0, false, 1, 0, TextStyles.subtitle, composer, 0, 24576, 114682)
                        val handle = found.username
                        // A null username still prints a bare "@": username "news" gives "@news",
                        // and null gives "@".
                        val handleText = "@" + (handle ?: "")
                        o2.r3_2.b(handleText, null, c.textMuted, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.caption, composer, 0, 0, 131066)
                        a1.a0_2.t(composer, true, true, false)
                    } else {
                        composer.b0(1012291549)
                        composer.p(false)
                    }
                    // The admin row appears only when a user is selected and that user is a bot;
                    // no selection or a non-bot user takes the else branch.
                    if (found != null && found.isBot) {
                        composer.b0(-1075722635)
                        val rowPolicy = u1.p1_2.a(u1.h_2.a, centerVertically, composer, 48)
                        val rowHash = composer.T.hashCode()
                        val rowLocals = composer.l()
                        val rowModifier = i3.a_2.c(modifier, composer)
                        composer.f0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.p0()
                        }
                        r2.f_2.H(rowPolicy, composer, setMeasurePolicy)
                        r2.f_2.H(rowLocals, composer, setLocals)
                        vb.a_2.g(rowHash, composer, setHash, composer, setHashIfNeeded)
                        r2.f_2.H(rowModifier, composer, setModifier)
                        if (!(1.0f > 0.0)) {
                            v1.a_2.a("invalid weight; must be greater than zero")
                        }
                        val weight = u1.b1_2(1.0f, true)
                        val textsPolicy = u1.u_2.a(u1.h_2.c, start, composer, 0)
                        val textsHash = composer.T.hashCode()
                        val textsLocals = composer.l()
                        val textsModifier = i3.a_2.c(weight, composer)
                        composer.f0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.p0()
                        }
                        r2.f_2.H(textsPolicy, composer, setMeasurePolicy)
                        r2.f_2.H(textsLocals, composer, setLocals)
                        vb.a_2.g(textsHash, composer, setHash, composer, setHashIfNeeded)
                        r2.f_2.H(textsModifier, composer, setModifier)
                        o2.r3_2.b(
                            "Сделать админом",
                            null, c.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, composer, 6, 0, 131066,
                        )
                        o2.r3_2.b(
                            "чтобы бот мог модерировать и публиковать",
                            null, c.textMuted, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.caption, composer, 6, 0, 131066,
                        )
                        composer.p(true)
                        // Unchecked cast: the mode 0 canReceive state must hold a Boolean here, or
                        // this line throws.
                        val checked = adminState.value as Boolean
                        var onToggle = composer.P()
                        if (onToggle === empty) {
                            // StateSetter gets the admin state and code 21, and it is built only
                            // when the stored value is the empty marker, so the toggle keeps one
                            // handler instance.
                            onToggle = StateSetter(adminState, 21)
                            composer.m0(onToggle)
                        }
                        ComponentsKt.Toggle(checked, onToggle as (Boolean) -> Unit, null, composer, 48)
                        composer.p(true)
                        composer.p(false)
                    } else {
                        composer.b0(1012721085)
                        composer.p(false)
                    }
                    // The `or` operator evaluates all five h/f calls on every pass, whereas `||`
                    // would stop at the first true result.
                    val depsChanged = composer.h(scope) or composer.h(repo) or composer.h(chat) or
                        composer.h(ctx) or composer.f(onAddBot)
                    var onAdd = composer.P()
                    val loadingState = score
                    // The add handler is rebuilt when any dependency reports a change or nothing
                    // is stored yet. It captures scope, repo, chat, ctx, onAddBot, and the
                    // selected, loading, admin and status states.
                    if (depsChanged || onAdd === empty) {
                        onAdd = AddMemberAction(scope, selected, loadingState, repo, chat, ctx, onAddBot, adminState, statusState)
                        composer.m0(onAdd)
                    }
                    // The fourth argument is true only while a user is selected, and the fifth is
                    // the Boolean read from score.
                    ComponentsKt.PrimaryButton(
                        "Добавить", onAdd as () -> Unit, null,
                        (selected.value as User?) != null, loadingState.value as Boolean, null, composer, 6, 36,
                    )
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            else -> {
                // Every mode other than 0 lands here, so these casts require canReceive to be a ()
                // -> Unit and score to be an r2.a1_2.
                val onTopUp = canReceive as () -> Unit
                val amountState = score as r2.a1_2
                val composer = p2 as r2.e0_2
                val changed = p3 as Int
                val shouldRender = (changed and 0x11) != 16
                if (composer.S(changed and 1, shouldRender)) {
                    val padded = u1.b_2.s(modifier)
                    val sheetPadding = Dimens.sheetPadding
                    val columnModifier = u1.b_2.A(u1.b_2.y(padded, sheetPadding, 0f, 2), 0f, 0f, 0f, sheetPadding, 7)
                    val columnPolicy = u1.u_2.a(u1.h_2.g(Dimens.spacing), i3.b_2.o, composer, 0)
                    val hash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = i3.a_2.c(columnModifier, composer)
                    val factory = i4.g_2.b
                    // Emit the layout node
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = i4.g_2.f
                    r2.f_2.H(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = i4.g_2.e
                    r2.f_2.H(locals, composer, setLocals)
                    val setHash = i4.g_2.g
                    r2.f_2.H(hash, composer, setHash)
                    val setHashIfNeeded = i4.g_2.h
                    r2.f_2.D(composer, setHashIfNeeded)
                    val setModifier = i4.g_2.d
                    r2.f_2.H(materialized, composer, setModifier)
                    // The chat title is wrapped in « and » inside the heading text.
                    val title = l2.l_2.l("Поддержать «", chat.title, "»")
                    o2.r3_2.b(title, null, c.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.title, composer, 0, 0, 131066)
                    // The rating bonus is amountState.h() divided by 10 with integer division,
                    // floored at 1: 50 gives 5, 5 gives 0 and is raised to 1, and 0 also shows 1.
                    val description = v.p_2.c(
                        Math.max(1, amountState.h() / 10),
                        "Яблочки получит автор, а канал — +",
                        " к рейтингу.",
                    )
                    o2.r3_2.b(description, null, c.textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, composer, 0, 0, 131066)
                    val rowPolicy = u1.p1_2.a(u1.h_2.g(Dimens.smallSpacing), i3.b_2.l, composer, 0)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowModifier = i3.a_2.c(modifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    r2.f_2.H(rowPolicy, composer, setMeasurePolicy)
                    r2.f_2.H(rowLocals, composer, setLocals)
                    vb.a_2.g(rowHash, composer, setHash, composer, setHashIfNeeded)
                    r2.f_2.H(rowModifier, composer, setModifier)
                    composer.b0(817195537)
                    // One selectable chip per amount option
                    for (number in TipOptions.amounts as List<Number>) {
                        val amount = number.toInt()
                        val isSelected = amount == amountState.h()
                        if (!(1.0f > 0.0)) {
                            v1.a_2.a("invalid weight; must be greater than zero")
                        }
                        val weight = u1.b1_2(1.0f, true)
                        val radius = 16f
                        // isSelected picks c.selectedBackground or c.background, and only the
                        // selected chip also gets the chain built from width 2f, c.accent and the
                        // same 16f shape.
                        val chipModifier = o1.n_2.e(
                            m3.g_2.a(weight, a2.e_2.b(radius)),
                            if (isSelected) c.selectedBackground else c.background,
                            androidx.compose.ui.graphics.RectangleShape,
                        ).d(if (isSelected) o1.n_2.g(modifier, 2f, c.accent, a2.e_2.b(radius)) else modifier)
                        // composer.d(amount) lets each chip rebuild its IntStateLambda for its own
                        // amount. Duplicate amounts in the list would both render as selected,
                        // since each compares equal to amountState.h().
                        val amountChanged = composer.d(amount)
                        var onSelect = composer.P()
                        if (amountChanged || onSelect === empty) {
                            onSelect = IntStateLambda(amount, amountState, 2)
                            composer.m0(onSelect)
                        }
                        val chip = u1.b_2.y(o1.n_2.k(chipModifier, false, null, onSelect as () -> Unit, 15), 0f, 14f, 1)
                        val boxPolicy = u1.n_2.d(i3.b_2.g, false)
                        val boxHash = composer.T.hashCode()
                        val boxLocals = composer.l()
                        val boxModifier = i3.a_2.c(chip, composer)
                        composer.f0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.p0()
                        }
                        r2.f_2.H(boxPolicy, composer, setMeasurePolicy)
                        r2.f_2.H(boxLocals, composer, setLocals)
                        r2.f_2.H(boxHash, composer, setHash)
                        r2.f_2.D(composer, setHashIfNeeded)
                        r2.f_2.H(boxModifier, composer, setModifier)
                        // Label and colour follow the same isSelected value, with c.onSelected on
                        // the highlighted chip.
                        o2.r3_2.b(
                            amount.toString(), null, if (isSelected) c.onSelected else c.textPrimary,
                            0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, composer, 0, 0, 131066,
                        )
                        composer.p(true)
                    }
                    composer.p(false)
                    composer.p(true)
                    val textState = text
                    val message = textState.value as String?
                    var onInput = composer.P()
                    if (onInput === empty) {
                        // Unlike mode 0, this handler gets only the text state, with code 9; the
                        // status slot holds the balance here and is not passed to it.
                        onInput = StateLambda(textState, 9)
                        composer.m0(onInput)
                    }
                    ComponentsKt.InputField(
                        message, onInput as (String) -> Unit,
                        "Пару слов автору",
                        null,
                        "Спасибо за посты!",
                        null, null, null, TextStyles.body, null, null, null, false, composer, 25008, 0, 7912,
                    )
                    val balanceState = status
                    val balance = balanceState.value as Int?
                    val enough = (balance ?: 0) >= amountState.h()
                    // The balance is formatted with AmountFormat when present, and "…" is shown
                    // while it is null.
                    val balanceText = (balanceState.value as Int?)?.let { AmountFormat.format(it) } ?: "…"
                    o2.r3_2.b(
                        "На балансе: $balanceText", null,
                        if (!enough && balanceState.value as Int? != null) c.error else c.textMuted,
                        0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.caption, composer, 0, 0, 131066,
                    )
                    val send = onAddBot
                    // This condition must stay identical to the colour condition above, so that a
                    // red balance always comes with the top-up button.
                    if (!enough && balanceState.value as Int? != null) {
                        composer.b0(-1299280477)
                        // Here `or` likewise evaluates both f checks on every pass before deciding
                        // whether to rebuild the click handler.
                        val depsChanged = composer.f(send) or composer.f(onTopUp)
                        var onClick = composer.P()
                        if (depsChanged || onClick === empty) {
                            // ActionPairLambda receives the send callback and the top-up callback
                            // together with code 1.
                            onClick = ActionPairLambda(send, onTopUp, 1)
                            composer.m0(onClick)
                        }
                        ComponentsKt.PrimaryButton(
                            "Пополнить яблочки",
                            onClick as () -> Unit, u1.u1_2.d(modifier, 1.0f), false, false, null, composer, 390, 56,
                        )
                        composer.p(false)
                    } else {
                        composer.b0(-1299295276)
                        // The button label joins "Отправить " with the amount formatted by
                        // AmountFormat, matching the balance formatting above.
                        val label = v.p_2.d("Отправить ", AmountFormat.format(amountState.h()))
                        val depsChanged = composer.h(scope) or composer.h(repo) or composer.h(chat) or
                            composer.h(ctx) or composer.f(send)
                        var onClick = composer.P()
                        // In mode 1 the selected slot is the Boolean busy flag, so it is given to
                        // SendTipAction and also read as the button's fifth argument.
                        val loadingState = selected
                        if (depsChanged || onClick === empty) {
                            // SendTipAction captures the amount and text states rather than their
                            // current values, along with scope, repo, chat, ctx and the send
                            // callback.
                            onClick = SendTipAction(scope, loadingState, repo, chat, ctx, send, amountState, textState)
                            composer.m0(onClick)
                        }
                        ComponentsKt.PrimaryButton(
                            label, onClick as () -> Unit, u1.u1_2.d(modifier, 1.0f), false,
                            loadingState.value as Boolean, null, composer, 384, 40,
                        )
                        composer.p(false)
                    }
                    composer.p(true)
                } else {
                    composer.V()
                }
                // Both branches return Unit, whether or not content was emitted.
                return Unit
            }
        }
    }
}
