/*
 * Draws the message action card: a rounded, shadowed, bordered column holding a row of reaction
 * emoji, an optional add-sticker-pack button, and a row of action buttons. Reactions come from
 * ReactionEmojis.emojis; the one equal to selectedReaction gets the accent background, and tapping
 * calls onReaction through a ReactionClick. The action row always has forward. Reply, copy, edit,
 * delete and report appear only when canReply, non-empty text, canEdit, canDelete and canReport
 * hold. The sticker and share icons are built on first use and stored in shared fields, so later
 * calls reuse them.
 */
package app.chat.ui

import android.content.Context
import app.model.ReactionEmojis
import app.theme.AppColors
import app.theme.Shadows
import app.level.Components
import r2.*
import hh.a
import l2.*
import v3.b
import mb.i
import am.y
import j.x

/**
 * A null onAddStickerPack hides the sticker button. A null selectedReaction leaves every emoji
 * unhighlighted.
 */
class MessageActionsSheet(
    @JvmField val style: AppColors,
    @JvmField val onAddStickerPack: wh.a_2?,
    @JvmField val selectedReaction: String?,
    @JvmField val onReaction: wh.e_2,
    @JvmField val canReply: Boolean,
    @JvmField val onReply: wh.a_2,
    @JvmField val onForward: wh.a_2,
    @JvmField val text: String,
    @JvmField val context: Context,
    @JvmField val onCopy: wh.a_2,
    @JvmField val canEdit: Boolean,
    @JvmField val isCaption: Boolean,
    @JvmField val onEdit: wh.a_2,
    @JvmField val canDelete: Boolean,
    @JvmField val onDelete: wh.a_2,
    @JvmField val canReport: Boolean,
    @JvmField val onReport: wh.a_2,
) : wh.h_2<r2.e0_2, Int, Any?> {
    override fun invoke(
        p1: r2.e0_2,
        p2: Int,
    ): Any? {
        val `$composer` = p1
        val `$changed` = p2
        val centerVertically = i3.b_2.l
        // Draws only when (p2 and 3) differs from 2. p2 = 2 goes to V, while 0, 1 and 3 give 0, 1
        // and 3 and draw.
        if (`$composer`.S(`$changed` and 1, `$changed` and 3 != 2)) {
            // The same 22f radius shapes the shadow, the clip and the border below, so the three
            // must change together to stay matched.
            val cornerRadius = 22f
            val shape = a2.e_2.b(cornerRadius)
            val modifier = i3.n_2.b
            val sheetModifier = m3.g_2.a(Shadows.shadow(0.0f, 6, modifier, shape), a2.e_2.b(cornerRadius))
            val rectangleShape = p3.a0_2.b
            // sheetModifier is wrapped in this order: a style.surface fill, then a 1f
            // style.outline border with the 22f rounding, then w with 6f.
            val contentModifier =
                u1.b_2.w(
                    o1.n_2.g(
                        o1.n_2.e(sheetModifier, style.surface, rectangleShape),
                        1f,
                        style.outline,
                        a2.e_2.b(cornerRadius),
                    ),
                    6f,
                )
            val columnPolicy = u1.u_2.a(u1.h_2.c, i3.b_2.o, `$composer`, 0)
            val columnHash = `$composer`.T.hashCode()
            val columnLocals = `$composer`.l()
            val columnMaterialized = i3.a_2.c(contentModifier, `$composer`)
            val constructor = i4.g_2.b
            `$composer`.f0()
            if (`$composer`.S) {
                `$composer`.k(constructor)
            } else {
                `$composer`.p0()
            }
            // These five setters are kept in locals so the reaction row can reuse them; the box
            // and action-row blocks read the same i4.g_2 fields directly.
            val setMeasurePolicy = i4.g_2.f
            r2.f_2.H(columnPolicy, `$composer`, setMeasurePolicy)
            val setLocals = i4.g_2.e
            r2.f_2.H(columnLocals, `$composer`, setLocals)
            val setHash = i4.g_2.g
            r2.f_2.H(columnHash, `$composer`, setHash)
            val setCompositeKeyHash = i4.g_2.h
            r2.f_2.D(`$composer`, setCompositeKeyHash)
            val setModifier = i4.g_2.d
            r2.f_2.H(columnMaterialized, `$composer`, setModifier)

            // Reaction row
            val spacing = 2f
            // The 2f spacing is shared with the action row, so changing it changes both rows.
            val rowPolicy = u1.p1_2.a(u1.h_2.g(spacing), centerVertically, `$composer`, 6)
            val rowHash = `$composer`.T.hashCode()
            val rowLocals = `$composer`.l()
            val rowMaterialized = i3.a_2.c(modifier, `$composer`)
            `$composer`.f0()
            if (`$composer`.S) {
                `$composer`.k(constructor)
            } else {
                `$composer`.p0()
            }
            r2.f_2.H(rowPolicy, `$composer`, setMeasurePolicy)
            r2.f_2.H(rowLocals, `$composer`, setLocals)
            // vb.a_2.g takes the hash together with both setHash and setCompositeKeyHash. The
            // column, box and action-row blocks instead call H and D separately.
            vb.a_2.g(rowHash, `$composer`, setHash, `$composer`, setCompositeKeyHash)
            r2.f_2.H(rowMaterialized, `$composer`, setModifier)
            `$composer`.b0(-677029789)
            // r2.k.a is read once and compared by identity against every value P returns in this
            // invocation.
            val empty = r2.k.a
            // Each emoji becomes its own 44f cell, so a duplicate in the list yields two cells,
            // and both highlight when it matches. A non-String element throws ClassCastException
            // at the cast.
            for (item in ReactionEmojis.emojis as Iterable<*>) {
                val reaction = item as String
                // String equality decides the highlight, so a null selectedReaction leaves every
                // cell on p3.t_2.g.
                val background =
                    o1.n_2.e(
                        m3.g_2.a(u1.u1_2.j(modifier, 44f), a2.e_2.a),
                        if (reaction == selectedReaction) style.accent else p3.t_2.g,
                        rectangleShape,
                    )
                // Both checks always run because or does not short-circuit. The ReactionClick is
                // rebuilt when either check returns true or P returns empty; otherwise the stored
                // one is reused.
                val clickChanged = `$composer`.f(onReaction) or `$composer`.f(reaction)
                var onClick = `$composer`.P()
                if (clickChanged || onClick === empty) {
                    onClick = ReactionClick(onReaction, reaction, 2)
                    `$composer`.m0(onClick)
                }
                val clickable = o1.n_2.k(background, false, null, onClick as wh.a_2, 15)
                // The semantics depend only on the emoji. A new onReaction therefore rebuilds the
                // click handler but keeps the earlier o2.p_2 object.
                val semanticsChanged = `$composer`.f(reaction)
                var semantics = `$composer`.P()
                if (semanticsChanged || semantics === empty) {
                    semantics = o2.p_2(reaction, 10)
                    `$composer`.m0(semantics)
                }
                val cellModifier = q4.p_2.a(clickable, false, semantics as wh.e_2)
                val boxPolicy = u1.n_2.d(i3.b_2.g, false)
                val boxHash = `$composer`.T.hashCode()
                val boxLocals = `$composer`.l()
                val boxMaterialized = i3.a_2.c(cellModifier, `$composer`)
                val boxConstructor = i4.g_2.b
                `$composer`.f0()
                if (`$composer`.S) {
                    `$composer`.k(boxConstructor)
                } else {
                    `$composer`.p0()
                }
                r2.f_2.H(boxPolicy, `$composer`, i4.g_2.f)
                r2.f_2.H(boxLocals, `$composer`, i4.g_2.e)
                r2.f_2.H(boxHash, `$composer`, i4.g_2.g)
                r2.f_2.D(`$composer`, i4.g_2.h)
                r2.f_2.H(boxMaterialized, `$composer`, i4.g_2.d)
                // The emoji is drawn at 30f inside the 44f cell. The p(true) that follows pairs
                // with this cell's f0 in every iteration.
                Components.Emoji(reaction, 30f, null, false, 0, `$composer`, 3120, 20)
                `$composer`.p(true)
            }
            // p(false) follows the b0 made before the loop, and p(true) follows the row's f0. The
            // sticker button below therefore sits after the reaction row but inside the column.
            `$composer`.p(false)
            `$composer`.p(true)
            // Copying the property into a local lets the null check smart-cast the same value
            // passed to ActionButton.
            val addStickerPack = onAddStickerPack
            if (addStickerPack != null) {
                `$composer`.b0(-1317615495)
                // The path is built only while g0.f_2.n is null, then stored there, so every later
                // sheet skips the construction.
                var stickerIcon = g0.f_2.n
                if (stickerIcon == null) {
                    val size = 24.0f
                    val builder = v3.e_2("Sticker", size, size, 256.0f, 256.0f, 0L, 0, false, 224)
                    val fill = p3.q0_2(p3.a0_2.d(4278190080L))
                    val path = l2.l_2.w(168.0f, 32.0f, 88.0f, 32.0f)
                    path.i(56.06f, 56.06f, false, false, 32.0f, 88.0f)
                    path.B(80.0f)
                    path.j(56.06f, 56.06f, false, false, 56.0f, 56.0f)
                    path.t(48.0f)
                    path.j(8.07f, 8.07f, false, false, 2.53f, -0.41f)
                    path.o(26.23f, -8.75f, 76.31f, -58.83f, 85.06f, -85.06f)
                    path.i(8.07f, 8.07f, false, false, 224.0f, 136.0f)
                    path.u(224.0f, 88.0f)
                    path.i(56.06f, 56.06f, false, false, 168.0f, 32.0f)
                    vb.a_2.h(path, 48.0f, 168.0f, 48.0f, 88.0f)
                    path.i(40.0f, 40.0f, false, true, 88.0f, 48.0f)
                    path.t(80.0f)
                    path.j(40.0f, 40.0f, false, true, 40.0f, 40.0f)
                    path.B(40.0f)
                    path.u(184.0f, 128.0f)
                    path.j(56.06f, 56.06f, false, false, -56.0f, 56.0f)
                    path.B(24.0f)
                    path.u(88.0f, 208.0f)
                    path.i(40.0f, 40.0f, false, true, 48.0f, 168.0f)
                    vb.a_2.h(path, 144.0f, 203.14f, 144.0f, 184.0f)
                    path.j(40.0f, 40.0f, false, true, 40.0f, -40.0f)
                    path.t(19.14f)
                    path.n(191.0f, 163.5f, 163.5f, 191.0f, 144.0f, 203.14f)
                    path.l()
                    v3.e_2.a(builder, path.a, fill)
                    stickerIcon = builder.b()
                    g0.f_2.n = stickerIcon
                }
                // Like reply, this button passes its text as the second argument. Forward, copy,
                // edit, delete and report pass null there and their text third.
                SheetActions.ActionButton(stickerIcon, "Добавить набор", null, false, addStickerPack, `$composer`, 48, 12)
            } else {
                `$composer`.b0(2103666614)
            }
            `$composer`.p(false)

            // Action row
            val actionsModifier = u1.b_2.A(modifier, 0.0f, 4f, 0.0f, 0.0f, 13)
            val actionsPolicy = u1.p1_2.a(u1.h_2.g(spacing), centerVertically, `$composer`, 6)
            val actionsHash = `$composer`.T.hashCode()
            val actionsLocals = `$composer`.l()
            val actionsMaterialized = i3.a_2.c(actionsModifier, `$composer`)
            val actionsConstructor = i4.g_2.b
            `$composer`.f0()
            if (`$composer`.S) {
                `$composer`.k(actionsConstructor)
            } else {
                `$composer`.p0()
            }
            r2.f_2.H(actionsPolicy, `$composer`, i4.g_2.f)
            r2.f_2.H(actionsLocals, `$composer`, i4.g_2.e)
            r2.f_2.H(actionsHash, `$composer`, i4.g_2.g)
            r2.f_2.D(`$composer`, i4.g_2.h)
            r2.f_2.H(actionsMaterialized, `$composer`, i4.g_2.d)
            // Hiding reply only drops the first button; the buttons after it keep their order.
            if (canReply) {
                `$composer`.b0(1846531060)
                SheetActions.ActionButton(ij.l_2.i(), "Ответить", null, false, onReply, `$composer`, 48, 12)
            } else {
                `$composer`.b0(1407962011)
            }
            `$composer`.p(false)
            // Same first-use construction as the sticker icon, stored in mb.g_2.i instead.
            var shareIcon = mb.g_2.i
            if (shareIcon == null) {
                val size = 24.0f
                val builder = v3.e_2("ShareFat", size, size, 256.0f, 256.0f, 0L, 0, false, 224)
                val fill = p3.q0_2(p3.a0_2.d(4278190080L))
                val path = l2.l_2.g(237.66f, 106.35f, -80.0f, -80.0f)
                path.i(8.0f, 8.0f, false, false, 144.0f, 32.0f)
                path.A(72.35f)
                path.o(-25.94f, 2.22f, -54.59f, 14.92f, -78.16f, 34.91f)
                path.o(-28.38f, 24.08f, -46.05f, 55.11f, -49.76f, 87.37f)
                path.j(12.0f, 12.0f, false, false, 20.68f, 9.58f)
                path.t(0.0f)
                path.o(11.0f, -11.71f, 50.14f, -48.74f, 107.24f, -52.0f)
                path.A(192.0f)
                path.j(8.0f, 8.0f, false, false, 13.66f, 5.65f)
                path.v(80.0f, -80.0f)
                path.i(8.0f, 8.0f, false, false, 237.66f, 106.35f)
                path.l()
                path.w(160.0f, 172.69f)
                path.A(144.0f)
                path.j(8.0f, 8.0f, false, false, -8.0f, -8.0f)
                path.o(-28.08f, 0.0f, -55.43f, 7.33f, -81.29f, 21.8f)
                path.j(196.17f, 196.17f, false, false, -36.57f, 26.52f)
                path.o(5.8f, -23.84f, 20.42f, -46.51f, 42.05f, -64.86f)
                path.n(99.41f, 99.77f, 127.75f, 88.0f, 152.0f, 88.0f)
                path.j(8.0f, 8.0f, false, false, 8.0f, -8.0f)
                path.A(51.32f)
                path.u(220.69f, 112.0f)
                path.l()
                v3.e_2.a(builder, path.a, fill)
                shareIcon = builder.b()
                mb.g_2.i = shareIcon
            }
            // Forward has no condition and appears in every drawn sheet.
            SheetActions.ActionButton(shareIcon, null, "Переслать", false, onForward, `$composer`, 432, 8)
            // Only length is checked, so an empty text hides copy while whitespace-only text still
            // shows it.
            if (text.length > 0) {
                `$composer`.b0(1846538335)
                val copyIcon = ij.d_2.p()
                // The copy handler is rebuilt when context, text or onCopy returns true, or when P
                // returns empty; c3.b_2 receives all three plus the constant 20.
                val copyChanged = `$composer`.h(context) or `$composer`.f(text) or `$composer`.f(onCopy)
                var onCopyClick = `$composer`.P()
                if (copyChanged || onCopyClick === empty) {
                    onCopyClick = c3.b_2(context, text, onCopy, 20)
                    `$composer`.m0(onCopyClick)
                }
                SheetActions.ActionButton(copyIcon, null, "Копировать", false, onCopyClick as wh.a_2, `$composer`, 432, 8)
                // Here each branch ends with its own p(false). The other optional buttons share a
                // single p(false) after their if.
                `$composer`.p(false)
            } else {
                `$composer`.b0(1408536379)
                `$composer`.p(false)
            }
            // isCaption only chooses the label; both wordings call the same onEdit.
            if (canEdit) {
                `$composer`.b0(1846553058)
                SheetActions.ActionButton(
                    am.a_2.y(),
                    null,
                    if (isCaption) "Изменить подпись" else "Изменить",
                    false,
                    onEdit,
                    `$composer`, 48, 8,
                )
            } else {
                `$composer`.b0(1408688155)
            }
            `$composer`.p(false)
            if (canDelete) {
                `$composer`.b0(1846557986)
                // Delete and report are the only buttons given true as the fourth argument and
                // 3504, 0 as the trailing pair.
                SheetActions.ActionButton(j.a_2.x(), null, "Удалить", true, onDelete, `$composer`, 3504, 0)
            } else {
                `$composer`.b0(1408810171)
            }
            `$composer`.p(false)
            if (canReport) {
                `$composer`.b0(1846561926)
                SheetActions.ActionButton(a.a_2.o(), null, "Пожаловаться", true, onReport, `$composer`, 3504, 0)
            } else {
                `$composer`.b0(1408936155)
            }
            `$composer`.p(false)
            // The first p(true) follows the action row's f0, and the second follows the column's
            // f0 made at the top.
            `$composer`.p(true)
            `$composer`.p(true)
        } else {
            `$composer`.V()
        }
        return hh.a0_2.a
    }
}
