/*
 * Draws one cell in one of three variants fixed at construction, all through one `invoke(scope,
 * target, composerArg, changedArg)` that returns Unit. Mode 0 shows placeholder blocks while
 * `target` is null, and otherwise a chat card with avatar, title, subtitle, optional description,
 * member count and an action button. Mode 1 chooses a `FormPages` screen from the page index in
 * `target`. Mode 2 shows the sticker at index `target` of a `StickerPack`. Handlers come from
 * `composer.P()` and are rebuilt and passed to `composer.m0` only when it returns the sentinel
 * `r2.k.a` or a tracked input reports a change.
 */
package app.chat.ui

import components.Avatars
import dev.messenger.core.Chat
import dev.messenger.core.Media
import dev.messenger.core.StickerItem
import dev.messenger.core.StickerPack
import model.ChatType
import theme.AppColors
import theme.AppTypography
import theme.Clickables
import app.media.MainViewModel
import r2.*
import i3.d
import t4.a

/**
 * Renders one of three blocks, picked by `mode`, which only the constructor sets: the `AppColors`
 * constructor gives 0 (chat card), the `r2.a1_2` one gives 1 (form page), and the `StickerPack`
 * one gives 2 (sticker cell). `invoke` casts `data`, `extra` and `target` by mode, so a mismatched
 * argument throws ClassCastException at render time, not at construction.
 */
class StickerPackItemContent : wh.j_2<Any?, Any?, Any?, Any?, Any?> {

    // Selects which of the three content blocks this instance renders.
    @JvmField
    val mode: Int
    /**
     * Mode 1 passes this to `FormPages` as the view model, and mode 2 passes it to
     * `MediaViews.mediaImage` without a null check. Mode 0 calls `mediaUrl` on it through `!!`, so
     * a null value throws NullPointerException as soon as a non-null chat is drawn.
     */
    @JvmField
    val imageLoader: MainViewModel?
    @JvmField
    val callback: wh.e_2?
    @JvmField
    val data: Any?
    @JvmField
    val extra: Any?

    constructor(
        imageLoader: MainViewModel?,
        callback: wh.e_2?,
        data: r2.a1_2?,
        extra: r2.u0_2?
    ) {
        mode = 1
        this.imageLoader = imageLoader
        this.callback = callback
        this.data = data
        this.extra = extra
    }

    /**
     * `extra` may be null here. It is still passed into `c3.b_2` and checked for change with
     * `composer.f(onDismiss)`.
     */
    constructor(
        data: StickerPack?,
        callback: wh.e_2?,
        extra: wh.a_2?,
        imageLoader: MainViewModel?
    ) {
        mode = 2
        this.data = data
        this.callback = callback
        this.extra = extra
        this.imageLoader = imageLoader
    }

    constructor(
        data: AppColors?,
        callback: wh.e_2?,
        imageLoader: MainViewModel?,
        extra: r2.u0_2?
    ) {
        mode = 0
        this.data = data
        this.callback = callback
        this.imageLoader = imageLoader
        this.extra = extra
    }

    /**
     * `scope` is never read in any mode, and `changedArg` is read only in modes 1 and 2.
     */
    override fun invoke(scope: Any?, target: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (mode) {
            0 -> {
                val colors = data as AppColors
                val accent = colors.accent
                val joinedState = extra as r2.h2_2
                val chat = target as Chat?
                val composer = composerArg as r2.e0_2
                // These alignments and the base modifier are shared by the placeholder and loaded
                // branches, so the two layouts start from the same values.
                val rowAlignment = i3.b_2.m
                val columnAlignment = i3.b_2.o
                val modifier = i3.n_2.b
                // Each branch starts with its own `composer.b0` key and ends with one
                // `composer.p(false)`, so the two layouts never run under the same key.
                if (chat == null) {
                    // Loading placeholder while the chat is not known yet.
                    val applier = composer.a
                    composer.b0(-1950915410)
                    val large = 12f
                    val cardModifier = u1.b_2.w(modifier, large)
                    val columnArrangement = u1.h_2.c
                    val columnPolicy = u1.u_2.a(columnArrangement, columnAlignment, composer, 0)
                    // Every node in this file takes its key from `composer.T.hashCode()` and its
                    // locals from `composer.l()` before it is opened with `f0()`.
                    val columnKey = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnModifier = i3.a_2.c(cardModifier, composer)
                    val nodeFactory = i4.g_2.b
                    composer.f0()
                    // When `composer.S` is true, a node is made from `nodeFactory` with `k`;
                    // otherwise `p0()` is called. Every node in this file repeats this choice.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = i4.g_2.f
                    // The setters run in a fixed order: measure policy, locals, key, `r2.f_2.D`
                    // with `applyKey`, then modifier. Later nodes fold the key and apply steps
                    // into one `vb.a_2.g` call.
                    r2.f_2.H(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = i4.g_2.e
                    r2.f_2.H(columnLocals, composer, setLocals)
                    val setKey = i4.g_2.g
                    r2.f_2.H(columnKey, composer, setKey)
                    val applyKey = i4.g_2.h
                    r2.f_2.D(composer, applyKey)
                    val setModifier = i4.g_2.d
                    r2.f_2.H(columnModifier, composer, setModifier)
                    val rowPolicy = u1.p1_2.a(u1.h_2.a, rowAlignment, composer, 48)
                    val rowKey = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowModifier = i3.a_2.c(modifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    r2.f_2.H(rowPolicy, composer, setMeasurePolicy)
                    r2.f_2.H(rowLocals, composer, setLocals)
                    vb.a_2.g(rowKey, composer, setKey, composer, applyKey)
                    r2.f_2.H(rowModifier, composer, setModifier)
                    // The 40f passed here matches the 40f size given to `Avatars.avatar` in the
                    // loaded branch.
                    Skeletons.block(u1.u1_2.j(modifier, 40f), a2.e_2.b(20f), composer, 6, 0)
                    val medium = 10f
                    val textColumnPadding = u1.b_2.A(modifier, medium, 0.0f, 0.0f, 0.0f, 14)
                    val textColumnPolicy = u1.u_2.a(columnArrangement, columnAlignment, composer, 0)
                    val textColumnKey = composer.T.hashCode()
                    val textColumnLocals = composer.l()
                    val textColumnModifier = i3.a_2.c(textColumnPadding, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    r2.f_2.H(textColumnPolicy, composer, setMeasurePolicy)
                    r2.f_2.H(textColumnLocals, composer, setLocals)
                    vb.a_2.g(textColumnKey, composer, setKey, composer, applyKey)
                    r2.f_2.H(textColumnModifier, composer, setModifier)
                    val titleModifier = u1.u1_2.f(u1.u1_2.n(modifier, 120f), large)
                    val small = 6f
                    Skeletons.block(titleModifier, a2.e_2.b(small), composer, 6, 0)
                    u1.b_2.f(u1.u1_2.f(modifier, small), composer)
                    val subtitleModifier = u1.u1_2.f(u1.u1_2.n(modifier, 80f), medium)
                    val corner = 5f
                    Skeletons.block(subtitleModifier, a2.e_2.b(corner), composer, 6, 0)
                    // The placeholder opens three nodes with `f0()` and makes three `p(true)`
                    // calls: these two right after the text blocks, and one just before the
                    // closing `p(false)`. Keep the counts equal when adding or removing blocks.
                    composer.p(true)
                    composer.p(true)
                    u1.b_2.f(u1.u1_2.f(modifier, large), composer)
                    Skeletons.block(u1.u1_2.f(u1.u1_2.d(modifier, 1.0f), medium), a2.e_2.b(corner), composer, 6, 0)
                    u1.b_2.f(u1.u1_2.f(modifier, small), composer)
                    Skeletons.block(u1.u1_2.f(u1.u1_2.n(modifier, 150f), medium), a2.e_2.b(corner), composer, 6, 0)
                    u1.b_2.f(u1.u1_2.f(modifier, medium), composer)
                    Skeletons.block(u1.u1_2.f(u1.u1_2.n(modifier, 70f), 8f), a2.e_2.b(4f), composer, 6, 0)
                    u1.b_2.f(u1.u1_2.f(modifier, large), composer)
                    Skeletons.block(u1.u1_2.f(u1.u1_2.d(modifier, 1.0f), 36f), a2.e_2.b(large), composer, 6, 0)
                    composer.p(true)
                    composer.p(false)
                } else {
                    // `type` drives the subtitle, the member-count wording and the button label.
                    // `memberCount` feeds only the member-count text.
                    val type = chat.type
                    val memberCount = chat.memberCount
                    val applier = composer.a
                    composer.b0(-1950877323)
                    val large = 12f
                    val cardModifier = u1.b_2.w(modifier, large)
                    val columnArrangement = u1.h_2.c
                    val columnPolicy = u1.u_2.a(columnArrangement, columnAlignment, composer, 0)
                    val columnKey = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnModifier = i3.a_2.c(cardModifier, composer)
                    val nodeFactory = i4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = i4.g_2.f
                    r2.f_2.H(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = i4.g_2.e
                    r2.f_2.H(columnLocals, composer, setLocals)
                    val setKey = i4.g_2.g
                    r2.f_2.H(columnKey, composer, setKey)
                    val applyKey = i4.g_2.h
                    r2.f_2.D(composer, applyKey)
                    val setModifier = i4.g_2.d
                    r2.f_2.H(columnModifier, composer, setModifier)
                    val rowPolicy = u1.p1_2.a(u1.h_2.a, rowAlignment, composer, 48)
                    val rowKey = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowModifier = i3.a_2.c(modifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    r2.f_2.H(rowPolicy, composer, setMeasurePolicy)
                    r2.f_2.H(rowLocals, composer, setLocals)
                    vb.a_2.g(rowKey, composer, setKey, composer, applyKey)
                    r2.f_2.H(rowModifier, composer, setModifier)
                    val title = chat.title
                    val chatId = chat.id
                    val avatarUrl = chat.avatarUrl
                    // The avatar gets the title and id as well as the resolved URL, so a change to
                    // any of the three changes what it is given.
                    Avatars.avatar(title, chatId, 40f, false, null, imageLoader!!.mediaUrl(avatarUrl), composer, 384, 24)
                    val medium = 10f
                    val textColumnPadding = u1.b_2.A(modifier, medium, 0.0f, 0.0f, 0.0f, 14)
                    if (!(1.0f > 0.0)) {
                        v1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightedModifier = textColumnPadding.d(u1.b1_2(1.0f, true))
                    val textColumnPolicy = u1.u_2.a(columnArrangement, columnAlignment, composer, 0)
                    val textColumnKey = composer.T.hashCode()
                    val textColumnLocals = composer.l()
                    val textColumnModifier = i3.a_2.c(weightedModifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    r2.f_2.H(textColumnPolicy, composer, setMeasurePolicy)
                    r2.f_2.H(textColumnLocals, composer, setLocals)
                    vb.a_2.g(textColumnKey, composer, setKey, composer, applyKey)
                    r2.f_2.H(textColumnModifier, composer, setModifier)
                    val titleText = chat.title
                    val titleStyle = AppTypography.title
                    o2.r3_2.b(titleText, null, colors.textPrimary, 0L, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 0, 24960, 110586)
                    val username = chat.username
                    // A non-null username takes precedence and becomes "@" + username; for
                    // example, "news" gives "@news". Otherwise the text depends only on whether
                    // `type` is `ChatType.CHANNEL`.
                    val subtitle: String = if (username != null) {
                        "@" + username
                    } else if (type == ChatType.CHANNEL) {
                        "\u041a\u0430\u043d\u0430\u043b"
                    } else {
                        "\u0413\u0440\u0443\u043f\u043f\u0430"
                    }
                    val bodyStyle = AppTypography.body
                    o2.r3_2.b(subtitle, null, colors.textSecondary, 0L, 0L, null, 0L, 0, false, 1, 0, bodyStyle, composer, 0, 24576, 114682)
                    composer.p(true)
                    composer.p(true)
                    // The description is drawn only when `fi.l_2.s0(chat.description)` is false.
                    // Both outcomes open a group with a distinct key and share the `p(false)` that
                    // follows.
                    if (!fi.l_2.s0(chat.description)) {
                        composer.b0(-792829134)
                        val description = chat.description
                        val descriptionColor = colors.textBody
                        o2.r3_2.b(description, u1.b_2.A(modifier, 0.0f, 8f, 0.0f, 0.0f, 13), descriptionColor, 0L, 0L, null, 0L, 2, false, 2, 0, bodyStyle,
                            composer, 48, 24960, 110584)
                    } else {
                        composer.b0(-792694594)
                    }
                    composer.p(false)
                    val channel = ChatType.CHANNEL
                    // Channels format the count with `CountText.compact` and join the parts with
                    // `a1.a0_2.k`. Other chat types print `memberCount.toString()` as is. Both
                    // pick one of three word forms with `CountText.plural`.
                    val membersText: String = if (type == channel) {
                        a1.a0_2.k(CountText.compact(memberCount), " ",
                            CountText.plural(memberCount, "\u043f\u043e\u0434\u043f\u0438\u0441\u0447\u0438\u043a",
                                "\u043f\u043e\u0434\u043f\u0438\u0441\u0447\u0438\u043a\u0430",
                                "\u043f\u043e\u0434\u043f\u0438\u0441\u0447\u0438\u043a\u043e\u0432"))
                    } else {
                        memberCount.toString() + " " + CountText.plural(memberCount, "\u0443\u0447\u0430\u0441\u0442\u043d\u0438\u043a",
                            "\u0443\u0447\u0430\u0441\u0442\u043d\u0438\u043a\u0430",
                            "\u0443\u0447\u0430\u0441\u0442\u043d\u0438\u043a\u043e\u0432")
                    }
                    val captionStyle = AppTypography.caption
                    val mutedColor = colors.textMuted
                    o2.r3_2.b(membersText, u1.b_2.A(modifier, 0.0f, 6f, 0.0f, 0.0f, 13), mutedColor, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle,
                        composer, 48, 0, 131064)
                    val buttonShape = m3.g_2.a(u1.u1_2.d(u1.b_2.A(modifier, 0.0f, medium, 0.0f, 0.0f, 13), 1.0f), a2.e_2.b(large))
                    // The joined flag is read with `as Boolean?`, so null counts as not joined,
                    // and any non-Boolean value throws ClassCastException. When joined, the
                    // background is `p3.t_2.c(accent, 0.14f)` instead of the plain accent.
                    val buttonBackground = o1.n_2.e(buttonShape, if ((joinedState.value as Boolean?) == true) p3.t_2.c(accent, 0.14f) else accent,
                        p3.a0_2.b)
                    val onChatAction = callback
                    // `or` is the non-short-circuit Boolean operator, so both
                    // `composer.f(onChatAction)` and `composer.h(chat)` run on every call.
                    val changedAny = composer.f(onChatAction) or composer.h(chat)
                    var onClick: Any? = composer.P()
                    // A new `ChatActions(0, callback, chat)` is built only when an input changed
                    // or the sentinel came back. Otherwise the earlier instance is reused, so the
                    // click handler keeps its identity across calls.
                    if (changedAny || onClick === r2.k.a) {
                        onClick = ChatActions(0, onChatAction, chat)
                        composer.m0(onClick)
                    }
                    val buttonModifier = u1.b_2.y(Clickables.scaleClickable(buttonBackground, 0.96f, false, false, onClick as wh.a_2, 6), 0.0f, 9f, 1)
                    val boxPolicy = u1.n_2.d(i3.b_2.g, false)
                    val boxKey = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxModifier = i3.a_2.c(buttonModifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    r2.f_2.H(boxPolicy, composer, setMeasurePolicy)
                    r2.f_2.H(boxLocals, composer, setLocals)
                    vb.a_2.g(boxKey, composer, setKey, composer, applyKey)
                    r2.f_2.H(boxModifier, composer, setModifier)
                    // The joined flag takes precedence over chat type, so a joined channel and a
                    // joined group get the same label. The text colour follows the same flag:
                    // `textSecondary` when joined, `onAccent` otherwise.
                    val buttonText = if ((joinedState.value as Boolean?) == true)
                        "\u041e\u0442\u043a\u0440\u044b\u0442\u044c"
                    else if (type == channel) "\u041f\u043e\u0434\u043f\u0438\u0441\u0430\u0442\u044c\u0441\u044f"
                    else "\u0412\u0441\u0442\u0443\u043f\u0438\u0442\u044c"
                    // The style is derived from `titleStyle`, so a change to `AppTypography.title`
                    // also changes the button text.
                    val buttonStyle = t4.p0_2.a(titleStyle, 0L, j.a_2.v(15), null, null, null, 0L, null, 0L, null, 16777213)
                    o2.r3_2.b(buttonText, null, if ((joinedState.value as Boolean?) == true) colors.textSecondary else colors.onAccent, 0L,
                        0L, null, 0L, 0, false, 0, 0, buttonStyle, composer, 0, 0, 131066)
                    // This branch opens four nodes with `f0()` but makes only two explicit
                    // `p(true)` calls before this line. The placeholder branch ends with explicit
                    // `p(true)` and `p(false)` calls instead, so this call must stay the last step
                    // here.
                    a1.a0_2.t(composer, true, true, false)
                }
            }
            1 -> {
                val pageState = data as r2.a1_2
                val inputState = extra as r2.u0_2
                val page = target as Int
                val composer = composerArg as r2.e0_2
                var changed = changedArg as Int
                // When both bits under mask 0b110000 are clear, one of them is set from
                // `composer.d(page)`: 32 if it returns true, 16 otherwise. For example, changed =
                // 0 with `d` true becomes 32.
                if ((changed and 0b110000) == 0) {
                    changed = changed or (if (composer.d(page)) 32 else 16)
                }
                // The body runs only when `composer.S` returns true; otherwise `composer.V()` is
                // called. The second argument is false only when the bits under 0b10010001 equal
                // 0b10010000. For example, 0b10010000 gives false, while 0b10010001 and 0b00010000
                // give true.
                if (composer.S(changed and 0b1, (changed and 0b10010001) != 0b10010000)) {
                    val viewModel = imageLoader
                    val onEvent = callback
                    val empty = r2.k.a
                    // Pages 0 and 1 both draw `FormPages.form`. They differ in the boolean (true
                    // for 0), the `StateUpdates` tag (4 or 5) and the `PageActions` tag (2 or 3).
                    // Every other index, including negative values and values above 1, draws
                    // `FormPages.lastPage`.
                    if (page != 0) {
                        if (page != 1) {
                            composer.b0(1735470169)
                            // Each `onInput` is rebuilt only when the sentinel comes back, because
                            // no input is checked for change. A different `inputState` object
                            // therefore does not produce a new `StateUpdates`.
                            var onInput: Any? = composer.P()
                            if (onInput === empty) {
                                onInput = StateUpdates(inputState, 6)
                                composer.m0(onInput)
                            }
                            // `lastPage` gets no next-page handler, only the input handler and
                            // `onEvent`.
                            FormPages.lastPage(viewModel, onInput as wh.e_2, onEvent, composer, 56)
                            composer.p(false)
                        } else {
                            composer.b0(1735465715)
                            var onInput: Any? = composer.P()
                            if (onInput === empty) {
                                onInput = StateUpdates(inputState, 5)
                                composer.m0(onInput)
                            }
                            val inputHandler = onInput as wh.e_2
                            // `onNext` is rebuilt when `composer.f(pageState)` reports a change or
                            // the sentinel comes back, so it always wraps the current `pageState`.
                            val pageChanged = composer.f(pageState)
                            var onNext: Any? = composer.P()
                            if (pageChanged || onNext === empty) {
                                onNext = PageActions(pageState, 3)
                                composer.m0(onNext)
                            }
                            FormPages.form(viewModel, false, onEvent, inputHandler, onNext as wh.a_2, composer, 3128)
                            composer.p(false)
                        }
                    } else {
                        composer.b0(1735461330)
                        var onInput: Any? = composer.P()
                        if (onInput === empty) {
                            onInput = StateUpdates(inputState, 4)
                            composer.m0(onInput)
                        }
                        val inputHandler = onInput as wh.e_2
                        val pageChanged = composer.f(pageState)
                        var onNext: Any? = composer.P()
                        if (pageChanged || onNext === empty) {
                            onNext = PageActions(pageState, 2)
                            composer.m0(onNext)
                        }
                        FormPages.form(viewModel, true, onEvent, inputHandler, onNext as wh.a_2, composer, 3128)
                        composer.p(false)
                    }
                } else {
                    composer.V()
                }
            }
            else -> {
                val pack = data as StickerPack
                val onDismiss = extra as wh.a_2?
                val index = target as Int
                val composer = composerArg as r2.e0_2
                var changed = changedArg as Int
                // This uses the same bit handling as mode 1, with the sticker index in place of
                // the page index.
                if ((changed and 0b110000) == 0) {
                    changed = changed or (if (composer.d(index)) 32 else 16)
                }
                if (composer.S(changed and 0b1, (changed and 0b10010001) != 0b10010000)) {
                    // `index` must lie within `pack.stickers`; an out-of-range value throws from
                    // the list access. An entry that is not a `StickerItem` throws
                    // ClassCastException.
                    val item = pack.stickers[index] as StickerItem
                    // `sizedModifier` is built from this initial value, before any reassignment.
                    // It is chained in front of `clickModifier`, so its 84f and 16f settings apply
                    // whether or not the cell is clickable.
                    var clickModifier: i3.q_2 = i3.n_2.b
                    val sizedModifier = m3.g_2.a(u1.u1_2.j(clickModifier, 84f), a2.e_2.b(16f))
                    val onItemClick = callback
                    if (onItemClick != null) {
                        composer.b0(-1726156223)
                        // All three inputs are checked with non-short-circuit `or`. A change in
                        // any of them, or the sentinel, replaces the handler with a new
                        // `c3.b_2(onItemClick, item, onDismiss, 23)`.
                        val changedAny = composer.f(onItemClick) or composer.h(item) or composer.f(onDismiss)
                        var onClick: Any? = composer.P()
                        if (changedAny || onClick === r2.k.a) {
                            onClick = c3.b_2(onItemClick, item, onDismiss, 23)
                            composer.m0(onClick)
                        }
                        // The cell uses a 0.9f scale factor, where the mode 0 button uses 0.96f.
                        clickModifier = Clickables.scaleClickable(clickModifier, 0.9f, false, false, onClick as wh.a_2, 6)
                    } else {
                        // With no callback, a group with a distinct key is still opened, so both
                        // paths reach the same `p(false)`.
                        composer.b0(-1726154442)
                    }
                    composer.p(false)
                    val itemModifier = sizedModifier.d(clickModifier)
                    val boxPolicy = u1.n_2.d(i3.b_2.g, false)
                    val boxKey = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxModifier = i3.a_2.c(itemModifier, composer)
                    val nodeFactory = i4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    r2.f_2.H(boxPolicy, composer, i4.g_2.f)
                    r2.f_2.H(boxLocals, composer, i4.g_2.e)
                    r2.f_2.H(boxKey, composer, i4.g_2.g)
                    r2.f_2.D(composer, i4.g_2.h)
                    r2.f_2.H(boxModifier, composer, i4.g_2.d)
                    val media: Media = item.media
                    // The media is drawn at 76f inside the cell. `imageLoader` is passed as is and
                    // may be null here.
                    MediaViews.mediaImage(imageLoader, media, 76f, false, composer, 392, 8)
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
        }
        // Every mode returns Unit, including the paths that only call `composer.V()`.
        return Unit
    }
}
