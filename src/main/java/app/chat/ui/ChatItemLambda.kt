/*
 * Draws one lazy-list item in one of two variants, fixed by the secondary constructor that was
 * used. Kind 0 reads a ListEntry at the index and works out whether its id matches selectedId. It
 * then builds or reuses the select, change, move and remove actions and hands them to EntryRow.
 * Kind 1 reads a BotInfo and lays out a pressable card with an avatar, a column holding the name,
 * the username and two badges, and a chevron. Both variants derive the same dirty flags from the
 * incoming bits and call composer.V() instead of drawing when composer.S returns false.
 */
package app.chat.ui

import app.avatar.Avatar
import app.common.BoundAction
import app.media.MainViewModel
import app.theme.Dimens
import app.theme.AppColors
import app.theme.Spacing
import app.theme.TextStyles
import app.theme.pressScale
import dev.messenger.core.BotInfo
import r2.*

/**
 * Renders one item of a lazy list; [kind] selects the variant:
 * 0 for an editable entry, 1 for a bot row.
 */
class ChatItemLambda private constructor(
    val kind: Int,
    val items: List<*>,
    val helper: MainViewModel,
    val styles: Any?,
    val callbackState: Any?,
) : (Any?, Any?, Any?, Any?) -> Any? {

    // Kind 0 stores entries in the styles slot and selectedId in callbackState, and invoke casts
    // them back. A mismatched slot would throw ClassCastException.
    constructor(items: List<*>, helper: MainViewModel, entries: g3.r_2<*>, selectedId: r2.u0_2) :
        this(0, items, helper, entries, selectedId)

    // Kind 1 swaps the roles of the slots: the AppColors palette goes in styles and onBotClick in
    // callbackState. The else branch of invoke relies on this layout.
    constructor(items: List<*>, styles: AppColors, onBotClick: Function1<*, *>, helper: MainViewModel) :
        this(1, items, helper, styles, onBotClick)

    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = scopeArg as w1.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as r2.e0_2
                val changed = (flagsArg as Number).toInt()
                val selectedId = callbackState as r2.u0_2
                val entries = styles as g3.r_2<*>
                // Change flags: bits 0x6 describe the item scope, bits 0x30 the index.
                var dirty: Int
                // If the caller left bits 0x6 empty, the scope adds 4 when composer.f returns true
                // and 2 otherwise, and the index then adds 32 or 16 in bits 0x30. Bits the caller
                // already set are kept. Example: changed 0 with both checks false gives dirty 2 or
                // 16 = 18.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                // The body runs when S returns true for the low dirty bit and for whether dirty
                // and 0x93 differs from 146. For dirty 18, 18 and 0x93 is 18, so that argument is
                // true. For changed 0x80 with both checks false, dirty is 146, so it is false.
                if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
                    val entry = items[index] as ListEntry
                    composer.b0(917034601)
                    // selectedId must hold null or a Long, or the cast throws. Null makes
                    // isSelected false; a selected value of 5 with entry.id 5 makes it true.
                    val selected = selectedId.value as Long?
                    val entryId = entry.id
                    val isSelected = selected != null && selected == entryId
                    val entryChanged = composer.f(entry)
                    // Every action here follows one pattern: the value from composer.P is replaced
                    // by a new object and passed to m0 when one of its keys changed or when it is
                    // identical to r2.k.a. Otherwise the earlier object is reused.
                    var onSelect = composer.P()
                    val empty = r2.k.a
                    if (entryChanged || onSelect === empty) {
                        onSelect = BoundAction(1, entry, selectedId)
                        composer.m0(onSelect)
                    }
                    val onSelectAction = onSelect as Function0<*>
                    val entriesChanged = composer.f(entries)
                    // The index step always leaves bits 0x30 non-zero, so indexBits is above 32
                    // only when bit 0x40 is set, and only then is composer.d(index) consulted.
                    // Otherwise the key holds when bits 0x30 equal 32. Example: dirty 0x20 gives
                    // indexBits 0x10, and (dirty and 0x30) == 32 holds, so onChange is rebuilt.
                    val indexBits = (dirty and 0x70) xor 0x30
                    val changeKeys = entriesChanged or (indexBits > 32 && composer.d(index) || (dirty and 0x30) == 32)
                    var onChange = composer.P()
                    if (changeKeys || onChange === empty) {
                        onChange = UpdateEntryAction(entries, index, selectedId)
                        composer.m0(onChange)
                    }
                    val onChangeAction = onChange as Function1<*, *>
                    val onMoveUp: Function0<*>?
                    if (index > 0) {
                        // Each arm of both move branches calls b0 with its own constant and ends
                        // with p(false), so the call sequence has the same shape whichever arm
                        // runs.
                        composer.b0(917391286)
                        val entriesChangedUp = composer.f(entries)
                        val upKeys = (indexBits > 32 && composer.d(index) || (dirty and 0x30) == 32) or
                            entriesChangedUp or composer.f(entry)
                        var moveUp = composer.P()
                        if (upKeys || moveUp === empty) {
                            moveUp = MoveEntryAction(entries, index, entry, 0)
                            composer.m0(moveUp)
                        }
                        onMoveUp = moveUp as Function0<*>
                        composer.p(false)
                    } else {
                        composer.b0(917440637)
                        composer.p(false)
                        onMoveUp = null
                    }
                    val onMoveDown: Function0<*>?
                    if (index < og.a_2.r(entries)) {
                        composer.b0(917503382)
                        val downKeys = composer.f(entries) or
                            (indexBits > 32 && composer.d(index) || (dirty and 0x30) == 32) or
                            composer.f(entry)
                        var moveDown = composer.P()
                        if (downKeys || moveDown === empty) {
                            moveDown = MoveEntryAction(entries, index, entry, 1)
                            composer.m0(moveDown)
                        }
                        onMoveDown = moveDown as Function0<*>
                        composer.p(false)
                    } else {
                        composer.b0(917552733)
                        composer.p(false)
                        onMoveDown = null
                    }
                    // The index flags play no part in the remove keys; only entries and entry do.
                    val removeKeys = composer.f(entries) or composer.f(entry)
                    var onRemove = composer.P()
                    if (removeKeys || onRemove === empty) {
                        onRemove = BoundAction(2, entries, entry)
                        composer.m0(onRemove)
                    }
                    val onRemoveAction = onRemove as Function0<*>
                    EntryRow(
                        helper, entry, isSelected, onSelectAction, onChangeAction,
                        onMoveUp, onMoveDown, onRemoveAction, composer, 8
                    )
                    // This p(false) matches the b0(917034601) called before the entry was read.
                    composer.p(false)
                } else {
                    composer.V()
                }
                return Unit
            }
            else -> {
                val itemScope = scopeArg as w1.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as r2.e0_2
                val changed = (flagsArg as Number).toInt()
                val onBotClick = callbackState as Function1<*, *>
                val palette = styles as AppColors
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                val shouldRender = (dirty and 0x93) != 146
                val skipBit = dirty and 1
                if (composer.S(skipBit, shouldRender)) {
                    // Every index reached here must hold a BotInfo in items, or the cast throws.
                    val info = items[index] as BotInfo
                    composer.b0(1386972706)
                    val base = i3.n_2.b
                    val cardModifier = o1.n_2.e(
                        m3.g_2.a(u1.u1_2.d(base, 1.0f), a2.e_2.b(Dimens.cornerRadius)),
                        palette.surface,
                        p3.a0_2.b
                    )
                    // The click action is keyed on onBotClick and info, so a different bot or
                    // callback replaces the BoundAction built with 3 that captures both.
                    val clickKeys = composer.f(onBotClick) or composer.h(info)
                    var onClick = composer.P()
                    if (clickKeys || onClick === r2.k.a) {
                        onClick = BoundAction(3, onBotClick, info)
                        composer.m0(onClick)
                    }
                    // pressScale wraps the card with 0.98 and the click action, and then
                    // Spacing.cardPadding is applied to the result.
                    val rowModifier = u1.b_2.w(
                        pressScale(cardModifier, 0.98f, false, false, onClick as Function0<*>, 6),
                        Spacing.cardPadding
                    )
                    val verticalCenter = i3.b_2.m
                    // The row, the column and the badge row are each built in one fixed order.
                    // First come the policy, the hash of composer.T, composer.l() and the
                    // materialized modifier. Then comes f0, then k(constructor) or p0 depending on
                    // composer.S, then the i4.g_2 setters f, e, g, h and d.
                    val rowPolicy = u1.p1_2.a(u1.h_2.a, verticalCenter, composer, 48)
                    val rowKey = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowMaterialized = i3.a_2.c(rowModifier, composer)
                    val constructor = i4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = i4.g_2.f
                    r2.f_2.H(rowPolicy, composer, setMeasurePolicy)
                    val setLocals = i4.g_2.e
                    r2.f_2.H(rowLocals, composer, setLocals)
                    val setKey = i4.g_2.g
                    r2.f_2.H(rowKey, composer, setKey)
                    val setCompositeKey = i4.g_2.h
                    r2.f_2.D(composer, setCompositeKey)
                    val setModifier = i4.g_2.d
                    r2.f_2.H(rowMaterialized, composer, setModifier)
                    Avatar(info.name, info.userId, 52, false, null, MainViewModel.resolveAvatarUrl(info.avatarUrl), composer, 384, 24)
                    if (!(1.0f > 0.0)) {
                        v1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val columnModifier = u1.b_2.y(u1.b1_2(1.0f, true), Spacing.itemSpacing, 0.0f, 2)
                    val columnPolicy = u1.u_2.a(u1.h_2.c, i3.b_2.o, composer, 0)
                    val columnKey = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = i3.a_2.c(columnModifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    r2.f_2.H(columnPolicy, composer, setMeasurePolicy)
                    r2.f_2.H(columnLocals, composer, setLocals)
                    vb.a_2.g(columnKey, composer, setKey, composer, setCompositeKey)
                    r2.f_2.H(columnMaterialized, composer, setModifier)
                    val name = info.name
                    val titleStyle = TextStyles.title
                    o2.r3_2.b(
                        name, null, palette.textPrimary, 0L, 0L, null, 0L, 2, false, 1, 0,
                        titleStyle, composer, 0, 24960, 110586
                    )
                    val username = v.p_2.d("@", info.username)
                    val captionStyle = TextStyles.caption
                    o2.r3_2.b(
                        username, null, palette.textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0,
                        captionStyle, composer, 0, 0, 131066
                    )
                    val gap = 6f
                    val badgesModifier = u1.b_2.A(base, 0.0f, gap, 0.0f, 0.0f, 13)
                    // The gap of 6 goes both to u1.b_2.A and to u1.h_2.g, so the two values stay
                    // equal.
                    val badgesPolicy = u1.p1_2.a(u1.h_2.g(gap), i3.b_2.l, composer, 6)
                    val badgesKey = composer.T.hashCode()
                    val badgesLocals = composer.l()
                    val badgesMaterialized = i3.a_2.c(badgesModifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    r2.f_2.H(badgesPolicy, composer, setMeasurePolicy)
                    r2.f_2.H(badgesLocals, composer, setLocals)
                    vb.a_2.g(badgesKey, composer, setKey, composer, setCompositeKey)
                    r2.f_2.H(badgesMaterialized, composer, setModifier)
                    val active = info.enabled
                    // info.enabled picks both the badge colour, success or danger, and its label.
                    val statusText = if (active) "\u0420\u0430\u0431\u043e\u0442\u0430\u0435\u0442"
                    else "\u0412\u044b\u043a\u043b\u044e\u0447\u0435\u043d"
                    StatusBadge(0, if (active) palette.success else palette.danger, statusText, composer)
                    // mode is compared with "api" exactly, so any other value, including a
                    // different case, gets the second label.
                    val typeText = if (info.mode == "api") "\u0421\u0432\u043e\u0439 \u043a\u043e\u0434"
                    else "\u041a\u043e\u043d\u0441\u0442\u0440\u0443\u043a\u0442\u043e\u0440"
                    StatusBadge(0, palette.accent, typeText, composer)
                    // These two p(true) calls close the badge row and then the column, matching
                    // their f0 calls in reverse order.
                    composer.p(true)
                    composer.p(true)
                    val chevron = wl.r_2.l()
                    val tint = palette.textSecondary
                    o2.m0_2.b(chevron, null, u1.u1_2.j(base, 20f), tint, composer, 432)
                    // This p(true) closes the row after the chevron, and p(false) matches
                    // b0(1386972706).
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
