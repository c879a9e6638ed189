/*
 * Supplies the bodies of several composable chat-screen pieces through one Function3 whose invoke
 * switches on caseIndex. Each case casts the five untyped slots back to the types it expects, so
 * what a slot holds depends on the case. The secondary constructors fix that mapping by reordering
 * their arguments and hard-coding the index. Every case passes the changed mask to composer.S and
 * either emits its content or calls composer.V. Callbacks are read with composer.P and rebuilt and
 * stored with composer.m0 only when a key check is true or the read value is r2.k.a, and four
 * vector icons are built once and kept in static fields.
 */
package app.chat.ui

import android.content.Context
import app.editor.BlockTypes
import app.media.MainViewModel
import app.theme.AppTypography
import app.theme.Dimens
import app.theme.AppColors
import app.level.Components
import dev.messenger.core.Chat
import java.util.Locale
import r2.*
import l2.*
import t4.a
import v3.b
import x4.i

/**
 * Composable content lambdas for the chat screens; [caseIndex] selects which body runs.
 */
class InviteContent(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Selects case 4 and stores onClose in second and panelState in third, swapping their
     * parameter order. Case 4 reads them back from those same slots, so changing the order here
     * means changing the casts there too.
     */
    constructor(
        viewModel: MainViewModel,
        panelState: r2.u0_2,
        onClose: Function0<Unit>,
        onAction: Function1<Any?, Unit>,
        otherState: r2.u0_2,
    ) : this(viewModel, onClose, panelState, onAction, otherState, 4)

    /**
     * Selects case 6, which the else branch handles. The palette moves to the fifth slot and the
     * three states take slots two to four, matching the casts in that branch.
     */
    constructor(
        viewModel: MainViewModel,
        palette: AppColors,
        titleState: r2.u0_2,
        errorState: r2.u0_2,
        shortNameState: r2.u0_2,
    ) : this(viewModel, titleState, errorState, shortNameState, palette, 6)

    /**
     * Selects case 1 and swaps palette and statusState so that statusState sits in fourth and
     * palette in fifth, as case 1 reads them.
     */
    constructor(
        nameState: r2.u0_2,
        channelName: String,
        viewModel: MainViewModel,
        palette: AppColors,
        statusState: r2.u0_2,
    ) : this(nameState, channelName, viewModel, statusState, palette, 1)

    /**
     * Selects case 5 and puts onFindByPhone in first, ahead of onDismiss. buildModalSheet reads
     * onFindByPhone from first and onDismiss from second, so the two must stay in step.
     */
    constructor(
        onDismiss: Function0<Unit>,
        onNewGroup: Function0<Unit>,
        onNewChannel: Function0<Unit>,
        onFindByPhone: Function0<Unit>,
        context: Context,
    ) : this(onFindByPhone, onDismiss, onNewGroup, onNewChannel, context, 5)

    /**
     * Emits the body of case 5: a column holding four menu items. Each item's click wraps
     * onDismiss together with that item's own action. The lambda is cached in the composer, keyed
     * on both values it captures, and the method returns Unit like every other case.
     */
    private fun buildModalSheet(
        scope: Any?,
        rawComposer: Any?,
        changed: Any?,
    ): Any {
        // The slot order follows the fourth secondary constructor, not the order of the parameters
        // in this method.
        val onDismiss = second as Function0<Unit>
        val onNewGroup = third as Function0<Unit>
        val onNewChannel = fourth as Function0<Unit>
        val onFindByPhone = first as Function0<Unit>
        val context = fifth as Context
        val composer = rawComposer as r2.e0_2
        val mask = changed as Int

        // (mask and 0x11) != 16 is false only when bit 4 is set and bit 0 is clear. For example,
        // mask 16 gives false, while 17 or 0 give true. That result and mask and 1 go to
        // composer.S, and V runs on the other branch.
        if (composer.S(mask and 1, (mask and 0x11) != 16)) {
            // The layout node is created in the order the code follows throughout this file: f0,
            // then k with the node factory or p0 depending on composer.S, then five setter calls
            // for policy, locals, key hash and modifier.
            val columnModifier = u1.b_2.A(u1.b_2.s(i3.n_2.b), 0.0f, 0.0f, 0.0f, Dimens.edgePadding, 7)
            val columnPolicy = u1.u_2.a(u1.h_2.c, i3.b_2.o, composer, 0)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val materialized = i3.a_2.c(columnModifier, composer)
            val nodeFactory = i4.g_2.b
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            r2.f_2.H(columnPolicy, composer, i4.g_2.f)
            r2.f_2.H(locals, composer, i4.g_2.e)
            r2.f_2.H(keyHash, composer, i4.g_2.g)
            r2.f_2.D(composer, i4.g_2.h)
            r2.f_2.H(materialized, composer, i4.g_2.d)

            // The new-group item rebuilds its SheetAction only when onDismiss or onNewGroup
            // reports a change, or when nothing has been stored yet. In every other case the
            // stored instance is reused.
            val groupIcon = vk.a_2.x()
            val groupKeys = composer.f(onDismiss) or composer.f(onNewGroup)
            var groupClick = composer.P()
            val empty = r2.k.a
            // r2.k.a is compared by identity with what P returned, so the first composition always
            // builds and stores the lambda.
            if (groupKeys || groupClick === empty) {
                groupClick = SheetAction(onDismiss, onNewGroup, 2)
                composer.m0(groupClick)
            }
            // The trailing integers 196614, 0 and 4058 are passed unchanged to
            // Components.menuItem. They are the same for all four items in this sheet.
            Components.menuItem("\u0421\u043e\u0437\u0434\u0430\u0442\u044c \u0433\u0440\u0443\u043f\u043f\u0443", null, groupIcon, null,
                null, false, false, false, null, null, null, groupClick as Function0<Unit>, composer, 196614, 0, 4058)

            val channelIcon = qk.n_2.k()
            val channelKeys = composer.f(onDismiss) or composer.f(onNewChannel)
            var channelClick = composer.P()
            if (channelKeys || channelClick === empty) {
                channelClick = SheetAction(onDismiss, onNewChannel, 3)
                composer.m0(channelClick)
            }
            Components.menuItem("\u0421\u043e\u0437\u0434\u0430\u0442\u044c \u043a\u0430\u043d\u0430\u043b", null, channelIcon, null, null,
                false, false, false, null, null, null, channelClick as Function0<Unit>, composer, 196614, 0, 4058)

            // Builds and caches the PhoneCall icon on first use.
            var phoneIcon = cd.a_2.i
            // cd.a_2.i starts out null, so the path is built only the first time this runs. Every
            // later composition reuses the stored image instead of rebuilding it.
            if (phoneIcon == null) {
                // The icon is drawn on a 256 by 256 viewport and sized 24 by 24. All four icons in
                // this file use the same builder arguments and the same fill colour.
                val imageBuilder = v3.e_2("PhoneCall", 24.0f, 24.0f, 256.0f, 256.0f, 0L, 0, false, 224)
                val fill = p3.q0_2(p3.a0_2.d(4278190080L))
                val path = l2.l_2.f(144.27f, 45.93f)
                path.j(8.0f, 8.0f, false, true, 9.8f, -5.66f)
                path.j(86.22f, 86.22f, false, true, 61.66f, 61.66f)
                path.j(8.0f, 8.0f, false, true, -5.66f, 9.8f)
                path.i(8.23f, 8.23f, false, true, 208.0f, 112.0f)
                path.j(8.0f, 8.0f, false, true, -7.73f, -5.94f)
                path.j(70.35f, 70.35f, false, false, -50.33f, -50.33f)
                path.i(8.0f, 8.0f, false, true, 144.27f, 45.93f)
                path.l()
                path.w(141.94f, 87.73f)
                path.o(13.79f, 3.68f, 22.65f, 12.54f, 26.33f, 26.33f)
                path.i(8.0f, 8.0f, false, false, 176.0f, 120.0f)
                path.j(8.23f, 8.23f, false, false, 2.07f, -0.27f)
                path.j(8.0f, 8.0f, false, false, 5.66f, -9.8f)
                path.o(-5.12f, -19.16f, -18.5f, -32.54f, -37.66f, -37.66f)
                path.j(8.0f, 8.0f, true, false, -4.13f, 15.46f)
                path.l()
                path.w(223.88f, 183.08f)
                path.i(56.26f, 56.26f, false, true, 168.0f, 232.0f)
                path.n(88.6f, 232.0f, 24.0f, 167.4f, 24.0f, 88.0f)
                path.i(56.26f, 56.26f, false, true, 72.92f, 32.12f)
                path.j(16.0f, 16.0f, false, true, 16.62f, 9.52f)
                path.v(21.12f, 47.15f)
                path.v(0.0f, 0.12f)
                path.i(16.0f, 16.0f, false, true, 109.39f, 104.0f)
                path.o(-0.18f, 0.27f, -0.37f, 0.52f, -0.57f, 0.77f)
                path.u(88.0f, 129.45f)
                path.o(7.49f, 15.22f, 23.41f, 31.0f, 38.83f, 38.51f)
                path.v(24.34f, -20.71f)
                path.j(8.12f, 8.12f, false, true, 0.75f, -0.56f)
                path.j(16.0f, 16.0f, false, true, 15.17f, -1.4f)
                path.v(0.13f, 0.06f)
                path.v(47.11f, 21.11f)
                path.i(16.0f, 16.0f, false, true, 223.88f, 183.08f)
                path.l()
                path.w(208.0f, 181.08f)
                path.x(-0.07f, 0.0f, -0.11f, 0.0f)
                path.t(0.0f)
                path.v(-47.0f, -21.05f)
                path.v(-24.35f, 20.71f)
                path.j(8.44f, 8.44f, false, true, -0.74f, 0.56f)
                path.j(16.0f, 16.0f, false, true, -15.75f, 1.14f)
                path.o(-18.73f, -9.05f, -37.4f, -27.58f, -46.46f, -46.11f)
                path.j(16.0f, 16.0f, false, true, 1.0f, -15.7f)
                path.j(6.13f, 6.13f, false, true, 0.57f, -0.77f)
                path.u(96.0f, 95.15f)
                path.v(-21.0f, -47.0f)
                path.j(0.61f, 0.61f, false, true, 0.0f, -0.12f)
                path.i(40.2f, 40.2f, false, false, 40.0f, 88.0f)
                path.i(128.14f, 128.14f, false, false, 168.0f, 216.0f)
                path.i(40.21f, 40.21f, false, false, 208.0f, 181.07f)
                path.l()
                v3.e_2.a(imageBuilder, path.a, fill)
                phoneIcon = imageBuilder.b()
                cd.a_2.i = phoneIcon
            }
            // Same rebuild rule as the other items, keyed on onDismiss and onFindByPhone.
            val phoneKeys = composer.f(onDismiss) or composer.f(onFindByPhone)
            var phoneClick = composer.P()
            if (phoneKeys || phoneClick === empty) {
                phoneClick = SheetAction(onDismiss, onFindByPhone, 4)
                composer.m0(phoneClick)
            }
            Components.menuItem("\u041d\u0430\u0439\u0442\u0438 \u043f\u043e \u043d\u043e\u043c\u0435\u0440\u0443", null, phoneIcon, null,
                null, false, false, false, null, null, null, phoneClick as Function0<Unit>, composer, 196614, 0, 4058)

            val inviteIcon = ij.l_2.l()
            // The invite item keys on context through composer.h rather than f. The rebuilt
            // LinkAction captures onDismiss and context with tag 11.
            val inviteKeys = composer.f(onDismiss) or composer.h(context)
            var inviteClick = composer.P()
            if (inviteKeys || inviteClick === empty) {
                inviteClick = LinkAction(11, onDismiss, context)
                composer.m0(inviteClick)
            }
            Components.menuItem("\u041f\u0440\u0438\u0433\u043b\u0430\u0441\u0438\u0442\u044c \u043f\u043e \u0441\u0441\u044b\u043b\u043a\u0435",
                null, inviteIcon, null, null, false, false, false, null, null, null, inviteClick as Function0<Unit>, composer, 196614, 0, 4058)
            // Runs only on the emitting branch, after the last menu item has been added to the
            // column.
            composer.p(true)
        } else {
            composer.V()
        }
        return Unit
    }

    /**
     * Every branch returns Unit, either directly or through buildModalSheet. Any caseIndex outside
     * 0 to 5 falls into the else branch, which the sixth-case constructor uses.
     */
    override fun invoke(scope: Any?, rawComposer: Any?, changed: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Block toolbar: style chips, move up/down and delete.
                val editor = first as BlockEditorState
                // onMoveUp and onMoveDown are nullable; when either is null, its arrow button is
                // left out.
                val onMoveUp = second as Function0<Unit>?
                val onMoveDown = third as Function0<Unit>?
                val onDelete = fourth as Function0<Unit>
                // The palette colours the chips: the selected chip uses textPrimary and accent at
                // alpha 0.14, the others textSecondary with a plain background.
                val palette = fifth as AppColors
                val composer = rawComposer as r2.e0_2
                val mask = changed as Int
                // Same mask test as buildModalSheet.
                if (composer.S(mask and 1, (mask and 0x11) != 16)) {
                    val base = i3.n_2.b
                    val padding = 6f
                    val rowModifier = u1.u1_2.d(u1.b_2.A(base, 0.0f, padding, 0.0f, 0.0f, 13), 1.0f)
                    val centerVertically = i3.b_2.m
                    val rowPolicy = u1.p1_2.a(u1.h_2.g(4f), centerVertically, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = i3.a_2.c(rowModifier, composer)
                    val nodeFactory = i4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    r2.f_2.H(rowPolicy, composer, i4.g_2.f)
                    r2.f_2.H(locals, composer, i4.g_2.e)
                    r2.f_2.H(keyHash, composer, i4.g_2.g)
                    r2.f_2.D(composer, i4.g_2.h)
                    r2.f_2.H(materialized, composer, i4.g_2.d)
                    // Style chips appear only when the editor's current block type is in
                    // BlockTypes.textTypes. For any other type, the row holds only the spacer and
                    // the buttons.
                    if (BlockTypes.textTypes.contains(editor.currentBlockType())) {
                        composer.b0(1704150078)
                        // Each pair is a block type key and its chip label. A chip counts as
                        // selected when currentBlockType() equals its key, for example "h1".
                        for ((type, label) in listOf(
                            Pair("p", "\u0422\u0435\u043a\u0441\u0442"),
                            Pair("h1", "\u0417\u0430\u0433\u043e\u043b\u043e\u0432\u043e\u043a"),
                            Pair("h2", "\u041f\u043e\u0434\u0437\u0430\u0433."),
                            Pair("quote", "\u0426\u0438\u0442\u0430\u0442\u0430"),
                        )) {
                            val chipStyle = t4.p0_2.a(AppTypography.caption, 0L, 0L, x4.r_2.i, null, null, 0L, null, 0L, null,
                                16777211)
                            // currentBlockType() is called again for each chip and for each colour
                            // choice, rather than being read once.
                            val textColor = if (editor.currentBlockType() == type) {
                                palette.textPrimary
                            } else {
                                palette.textSecondary
                            }
                            val chipModifier = o1.n_2.e(m3.g_2.a(base, a2.e_2.b(10f)),
                                if (editor.currentBlockType() == type) p3.t_2.c(palette.accent, 0.14f) else p3.t_2.g,
                                p3.a0_2.b)
                            // The select lambda is rebuilt when editor or this chip's type reports
                            // a change. Each chip reads from its own position in the loop, so the
                            // four lambdas do not overwrite one another.
                            val chipKeys = composer.f(editor) or composer.f(type)
                            var onSelect = composer.P()
                            if (chipKeys || onSelect === r2.k.a) {
                                onSelect = b2.q_2(22, editor, type)
                                composer.m0(onSelect)
                            }
                            // The clickable modifier wraps the background modifier, then
                            // horizontal padding of 9 and vertical padding equal to padding, which
                            // is 6, are applied inside it.
                            o2.r3_2.b(label, u1.b_2.x(o1.n_2.k(chipModifier, false, null, onSelect as Function0<Unit>, 15), 9f, padding),
                                textColor, 0L, 0L, null, 0L, 0, false, 0, 0, chipStyle, composer, 0, 0, 131064)
                        }
                        // Both branches of the text-type check call b0 with different constants,
                        // and each is followed by p(false). The same pattern is used for the arrow
                        // buttons below.
                        composer.p(false)
                    } else {
                        composer.b0(1704706497)
                        composer.p(false)
                    }
                    if (!(1.0f > 0.0)) {
                        v1.a_2.a("invalid weight; must be greater than zero")
                    }
                    // A weight of 1.0 with fill set to true pushes the arrow and delete buttons to
                    // the end of the row.
                    u1.b_2.f(u1.b1_2(1.0f, true), composer)
                    // b0 is called with one constant when the button is shown and another when it
                    // is not, and both paths reach the shared p(false) at the end.
                    if (onMoveUp != null) {
                        composer.b0(1024824438)
                        // Builds and caches the ArrowUp icon on first use.
                        var arrowUp = og.a_2.b
                        // og.a_2.b holds the ArrowUp image after its first construction and is not
                        // rebuilt afterwards.
                        if (arrowUp == null) {
                            val imageBuilder = v3.e_2("ArrowUp", 24.0f, 24.0f, 256.0f, 256.0f, 0L, 0, false, 224)
                            val fill = p3.q0_2(p3.a0_2.d(4278190080L))
                            val path = l2.l_2.f(208.49f, 120.49f)
                            path.j(12.0f, 12.0f, false, true, -17.0f, 0.0f)
                            path.u(140.0f, 69.0f)
                            path.A(216.0f)
                            path.j(12.0f, 12.0f, false, true, -24.0f, 0.0f)
                            path.A(69.0f)
                            path.u(64.49f, 120.49f)
                            path.j(12.0f, 12.0f, false, true, -17.0f, -17.0f)
                            path.v(72.0f, -72.0f)
                            path.j(12.0f, 12.0f, false, true, 17.0f, 0.0f)
                            path.v(72.0f, 72.0f)
                            path.i(12.0f, 12.0f, false, true, 208.49f, 120.49f)
                            path.l()
                            v3.e_2.a(imageBuilder, path.a, fill)
                            arrowUp = imageBuilder.b()
                            og.a_2.b = arrowUp
                        }
                        ToolbarButtons.iconButton(arrowUp, "\u0412\u044b\u0448\u0435", onMoveUp, false, composer, 48, 8)
                    } else {
                        composer.b0(1704837441)
                    }
                    composer.p(false)
                    // Mirrors the move-up block, with its own constants and cached image in
                    // kg.a_2.b.
                    if (onMoveDown != null) {
                        composer.b0(1024827322)
                        // Builds and caches the ArrowDown icon on first use.
                        var arrowDown = kg.a_2.b
                        if (arrowDown == null) {
                            val imageBuilder = v3.e_2("ArrowDown", 24.0f, 24.0f, 256.0f, 256.0f, 0L, 0, false, 224)
                            val fill = p3.q0_2(p3.a0_2.d(4278190080L))
                            val path = l2.l_2.g(208.49f, 152.49f, -72.0f, 72.0f)
                            path.j(12.0f, 12.0f, false, true, -17.0f, 0.0f)
                            path.v(-72.0f, -72.0f)
                            path.j(12.0f, 12.0f, false, true, 17.0f, -17.0f)
                            path.u(116.0f, 187.0f)
                            path.A(40.0f)
                            path.j(12.0f, 12.0f, false, true, 24.0f, 0.0f)
                            path.A(187.0f)
                            path.v(51.51f, -51.52f)
                            path.j(12.0f, 12.0f, false, true, 17.0f, 17.0f)
                            path.l()
                            v3.e_2.a(imageBuilder, path.a, fill)
                            arrowDown = imageBuilder.b()
                            kg.a_2.b = arrowDown
                        }
                        ToolbarButtons.iconButton(arrowDown, "\u041d\u0438\u0436\u0435", onMoveDown, false, composer, 48, 8)
                    } else {
                        composer.b0(1704930689)
                    }
                    composer.p(false)
                    // Builds and caches the Trash icon on first use.
                    var trashIcon = wl.r_2.c
                    // The Trash image is cached in wl.r_2.c, and the delete button is always
                    // shown, with true as its fourth argument, unlike the arrow buttons.
                    if (trashIcon == null) {
                        val imageBuilder = v3.e_2("Trash", 24.0f, 24.0f, 256.0f, 256.0f, 0L, 0, false, 224)
                        val fill = p3.q0_2(p3.a0_2.d(4278190080L))
                        val path = l2.l_2.w(216.0f, 48.0f, 180.0f, 48.0f)
                        path.u(180.0f, 36.0f)
                        path.i(28.0f, 28.0f, false, false, 152.0f, 8.0f)
                        path.u(104.0f, 8.0f)
                        path.i(28.0f, 28.0f, false, false, 76.0f, 36.0f)
                        path.u(76.0f, 48.0f)
                        path.u(40.0f, 48.0f)
                        path.j(12.0f, 12.0f, false, false, 0.0f, 24.0f)
                        path.t(4.0f)
                        path.u(44.0f, 208.0f)
                        path.j(20.0f, 20.0f, false, false, 20.0f, 20.0f)
                        path.u(192.0f, 228.0f)
                        path.j(20.0f, 20.0f, false, false, 20.0f, -20.0f)
                        path.u(212.0f, 72.0f)
                        path.t(4.0f)
                        path.j(12.0f, 12.0f, false, false, 0.0f, -24.0f)
                        path.l()
                        path.w(100.0f, 36.0f)
                        path.j(4.0f, 4.0f, false, true, 4.0f, -4.0f)
                        path.t(48.0f)
                        path.j(4.0f, 4.0f, false, true, 4.0f, 4.0f)
                        vb.a_2.j(path, 156.0f, 48.0f, 100.0f, 48.0f)
                        path.w(188.0f, 204.0f)
                        path.u(68.0f, 204.0f)
                        vb.a_2.j(path, 68.0f, 72.0f, 188.0f, 72.0f)
                        path.w(116.0f, 104.0f)
                        path.B(64.0f)
                        path.j(12.0f, 12.0f, false, true, -24.0f, 0.0f)
                        path.u(92.0f, 104.0f)
                        path.j(12.0f, 12.0f, false, true, 24.0f, 0.0f)
                        path.l()
                        path.w(164.0f, 104.0f)
                        path.B(64.0f)
                        path.j(12.0f, 12.0f, false, true, -24.0f, 0.0f)
                        path.u(140.0f, 104.0f)
                        path.j(12.0f, 12.0f, false, true, 24.0f, 0.0f)
                        path.l()
                        v3.e_2.a(imageBuilder, path.a, fill)
                        trashIcon = imageBuilder.b()
                        wl.r_2.c = trashIcon
                    }
                    // After the delete button, p(true) follows, matching the row that was opened
                    // before the chips.
                    ToolbarButtons.iconButton(trashIcon, "\u0423\u0434\u0430\u043b\u0438\u0442\u044c \u0431\u043b\u043e\u043a", onDelete, true, composer,
                        3120, 0)
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }
            1 -> {
                // Public channel name field with availability hint.
                val nameState = first as r2.u0_2
                // channelName is a fixed constructor value. The typed text is read from nameState,
                // and only channelName shapes the link hint below.
                val channelName = second as String
                val viewModel = third as MainViewModel
                val palette = fifth as AppColors
                // statusState's value is cast to NameStatus, and its ordinal picks both the error
                // text and the hint text.
                val statusState = fourth as r2.h2_2
                val composer = rawComposer as r2.e0_2
                val mask = changed as Int
                if (composer.S(mask and 1, (mask and 0x11) != 16)) {
                    val name = nameState.value as String
                    val statusOrdinal = (statusState.value as NameStatus).ordinal
                    // Ordinals 1 and 4 produce an error string, and every other status gives null,
                    // so no error is shown. Which statuses these are depends on the declaration
                    // order of NameStatus.
                    val error = when (statusOrdinal) {
                        1 -> "5\u201332 \u0441\u0438\u043c\u0432\u043e\u043b\u0430: \u043b\u0430\u0442\u0438\u043d\u0438\u0446\u0430, \u0446\u0438\u0444\u0440\u044b \u0438 _, \u043d\u0430\u0447\u0438\u043d\u0430\u044f \u0441 \u0431\u0443\u043a\u0432\u044b"
                        4 -> "\u042d\u0442\u043e \u0438\u043c\u044f \u0443\u0436\u0435 \u0437\u0430\u043d\u044f\u0442\u043e"
                        else -> null
                    }
                    val keyboardOptions = b2.o1_2(0, 0, 0, 124)
                    // The name-change lambda is a StateSetterLambda over nameState with tag 22. It
                    // is rebuilt only when nameState reports a change or nothing is stored yet.
                    val stateChanged = composer.f(nameState)
                    var onNameChange = composer.P()
                    if (stateChanged || onNameChange === r2.k.a) {
                        onNameChange = app.ui.StateSetterLambda(nameState, 22)
                        composer.m0(onNameChange)
                    }
                    Components.textField(name, onNameChange as Function1<Any?, Unit>,
                        "\u041f\u0443\u0431\u043b\u0438\u0447\u043d\u043e\u0435 \u0438\u043c\u044f", null,
                        "coffee_code", error, "@", null, null, keyboardOptions, null, null, false, composer, 806904192, 0, 7560)
                    val hintOrdinal = (statusState.value as NameStatus).ordinal
                    // Ordinals 2 and 3 have their own hints. Any other status shows the link
                    // preview, or a fixed message when channelName is empty.
                    val hint = when (hintOrdinal) {
                        2 -> "\u041f\u0440\u043e\u0432\u0435\u0440\u044f\u0435\u043c\u2026"
                        3 -> "\u0418\u043c\u044f \u0441\u0432\u043e\u0431\u043e\u0434\u043d\u043e \u2713"
                        else -> if (channelName.length == 0) {
                            "\u0411\u0435\u0437 \u0438\u043c\u0435\u043d\u0438 \u043a\u0430\u043d\u0430\u043b \u043d\u0430\u0445\u043e\u0434\u044f\u0442 \u0442\u043e\u043b\u044c\u043a\u043e \u043f\u043e \u0441\u0441\u044b\u043b\u043a\u0435-\u043f\u0440\u0438\u0433\u043b\u0430\u0448\u0435\u043d\u0438\u044e."
                        } else {
                            // Locale.ROOT keeps the lowercasing independent of the device
                            // language. For example, "Coffee_Code" becomes "coffee_code" before it
                            // is passed to channelLink.
                            val lowerName = channelName.lowercase(Locale.ROOT)
                            "\u0421\u0441\u044b\u043b\u043a\u0430: " +
                                viewModel.channelLink(lowerName).removePrefix("https://").removePrefix("http://")
                        }
                    }
                    val hintStyle = AppTypography.caption
                    // Only NameStatus.Free turns the hint green with palette.success; every other
                    // status, including checking, uses textHint.
                    val hintColor = if (statusState.value as NameStatus == NameStatus.Free) palette.success else palette.textHint
                    val top = Dimens.itemSpacing
                    o2.r3_2.b(hint, u1.b_2.A(i3.n_2.b, 4f, top, 0.0f, 0.0f, 12), hintColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                        hintStyle, composer, 0, 0, 131064)
                } else {
                    composer.V()
                }
                Unit
            }
            2 -> {
                // Link or username row with copy and share actions.
                val context = first as Context
                // link is what is shown and copied. inviteLink being non-null only switches the
                // caption and is passed on to the share action.
                val link = second as String
                val inviteLink = third as String?
                val chat = fourth as Chat
                val palette = fifth as AppColors
                val composer = rawComposer as r2.e0_2
                val mask = changed as Int
                // Computed from the changed mask exactly as in the other cases, only split into
                // named values.
                val shouldRecompose = (mask and 0x11) != 16
                val skipBit = mask and 1
                val applier = composer.a
                if (composer.S(skipBit, shouldRecompose)) {
                    val fillWidth = u1.u1_2.d(i3.n_2.b, 1.0f)
                    // The copy lambda is LinkAction tag 3 over link and context. It is keyed on
                    // both, and the whole row is made clickable with it.
                    val copyKeys = composer.h(context) or composer.f(link)
                    var onCopy = composer.P()
                    val empty = r2.k.a
                    if (copyKeys || onCopy === empty) {
                        onCopy = LinkAction(3, link, context)
                        composer.m0(onCopy)
                    }
                    val clickable = o1.n_2.k(fillWidth, false, null, onCopy as Function0<Unit>, 15)
                    val start = Dimens.edgePadding
                    val end = Dimens.itemSpacing
                    val vertical = 12f
                    // The row gets edgePadding at the start, itemSpacing at the end and 12 at the
                    // top and bottom.
                    val rowModifier = u1.b_2.z(clickable, start, vertical, end, vertical)
                    val centerVertically = i3.b_2.m
                    val rowPolicy = u1.p1_2.a(u1.h_2.a, centerVertically, composer, 48)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowMaterialized = i3.a_2.c(rowModifier, composer)
                    val nodeFactory = i4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    // The setter references are held in locals so that the nested column below can
                    // reuse them with the same node factory.
                    val setPolicy = i4.g_2.f
                    r2.f_2.H(rowPolicy, composer, setPolicy)
                    val setLocals = i4.g_2.e
                    r2.f_2.H(rowLocals, composer, setLocals)
                    val setKeyHash = i4.g_2.g
                    r2.f_2.H(rowKeyHash, composer, setKeyHash)
                    val applyKeyHash = i4.g_2.h
                    r2.f_2.D(composer, applyKeyHash)
                    val setModifier = i4.g_2.d
                    r2.f_2.H(rowMaterialized, composer, setModifier)
                    if (!(1.0f > 0.0)) {
                        v1.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The column takes the remaining width with weight 1.0, so the share button
                    // keeps its own size at the end of the row.
                    val weight = u1.b1_2(1.0f, true)
                    val columnPolicy = u1.u_2.a(u1.h_2.c, i3.b_2.o, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = i3.a_2.c(weight, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    r2.f_2.H(columnPolicy, composer, setPolicy)
                    r2.f_2.H(columnLocals, composer, setLocals)
                    vb.a_2.g(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    r2.f_2.H(columnMaterialized, composer, setModifier)
                    // A non-null inviteLink selects the link caption, and a null one selects the
                    // username caption.
                    val title = if (inviteLink != null) {
                        "\u0421\u0441\u044b\u043b\u043a\u0430"
                    } else {
                        "\u0418\u043c\u044f \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f"
                    }
                    val captionStyle = AppTypography.caption
                    o2.r3_2.b(title, null, palette.textHint, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066)
                    val shownLink = link.removePrefix("https://").removePrefix("http://")
                    val bodyStyle = AppTypography.body
                    o2.r3_2.b(shownLink, null, palette.textPrimary, 0L, 0L, null, 0L, 2, false, 1, 0, bodyStyle, composer, 0, 24960,
                        110586)
                    // Comes after the two text lines, before the share button is added to the row.
                    composer.p(true)
                    val shareIcon = og.a_2.u()
                    // The share lambda depends on all four captured values and is rebuilt when any
                    // of them reports a change.
                    val shareKeys = composer.h(context) or composer.f(inviteLink) or composer.h(chat) or composer.f(link)
                    var onShare = composer.P()
                    if (shareKeys || onShare === empty) {
                        // The new instance is stored with m0 before it is assigned to onShare, the
                        // reverse order of the other cases, which has the same effect.
                        val share = m1.g0_2(inviteLink, chat, link, context, 6)
                        composer.m0(share)
                        onShare = share
                    }
                    ActionButtons.iconAction(shareIcon, "\u041f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f", onShare as Function0<Unit>,
                        composer, 48)
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }
            3 -> {
                val entries = first as List<*>
                val currentPath = second as String
                val onPick = third as Function2<Any?, Any?, Unit>
                val selectedState = fourth as r2.u0_2
                val expandedState = fifth as r2.u0_2
                val composer = rawComposer as r2.e0_2
                val mask = changed as Int
                if (composer.S(mask and 1, (mask and 0x11) != 16)) {
                    // Only one leading slash is removed: "/a/b" becomes "a/b", while "//a" becomes
                    // "/a".
                    val trimmedPath = currentPath.removePrefix("/")
                    // PathSelect captures expandedState too, but only onPick and selectedState are
                    // checked before the stored lambda is reused.
                    val pickKeys = composer.f(onPick) or composer.f(selectedState)
                    var onSelect = composer.P()
                    if (pickKeys || onSelect === r2.k.a) {
                        onSelect = PathSelect(onPick, selectedState, expandedState, 3)
                        composer.m0(onSelect)
                    }
                    // The picker receives the entries unchanged and the trimmed path, and reports
                    // picks through the PathSelect built above.
                    PathPicker.pathList(entries, trimmedPath, onSelect as Function1<Any?, Unit>, composer, 0)
                } else {
                    composer.V()
                }
                Unit
            }
            4 -> {
                val viewModel = first as MainViewModel
                val panelState = third as r2.u0_2
                val onClose = second as Function0<Unit>
                val onAction = fourth as Function1<Any?, Unit>
                val otherState = fifth as r2.u0_2
                val composer = rawComposer as r2.e0_2
                val mask = changed as Int
                if (composer.S(mask and 1, (mask and 0x11) != 16)) {
                    // PanelCallback tag 1 captures onClose, panelState and otherState. Only
                    // panelState and onClose are checked before it is reused.
                    val panelKeys = composer.f(panelState) or composer.f(onClose)
                    var onPanelEvent = composer.P()
                    if (panelKeys || onPanelEvent === r2.k.a) {
                        // SettingsPanels.panel receives this wrapper for panel events, while
                        // onAction is passed through as given.
                        onPanelEvent = PanelCallback(onClose, panelState, otherState, 1)
                        composer.m0(onPanelEvent)
                    }
                    SettingsPanels.panel(viewModel, onPanelEvent as Function1<Any?, Unit>, onAction, composer, 8)
                } else {
                    composer.V()
                }
                Unit
            }
            // Case 5 is kept in its own method, which reads the slots in the order set by the
            // fourth secondary constructor.
            5 -> {
                buildModalSheet(scope, rawComposer, changed)
            }
            else -> {
                // Pack title and short name fields with the resulting link.
                val viewModel = first as MainViewModel
                // The slots follow the second secondary constructor: title, error and short-name
                // states in slots two to four, palette in fifth.
                val palette = fifth as AppColors
                val titleState = second as r2.u0_2
                val errorState = third as r2.u0_2
                val shortNameState = fourth as r2.u0_2
                val composer = rawComposer as r2.e0_2
                val mask = changed as Int
                // Same mask test as the other cases.
                if (composer.S(mask and 1, (mask and 0x11) != 16)) {
                    val title = titleState.value as String
                    var onTitleChange = composer.P()
                    val empty = r2.k.a
                    // No key is compared here, so the title lambda is built once when nothing is
                    // stored yet and is kept on every later pass. It is FieldUpdate tag 11 over
                    // titleState and errorState.
                    if (onTitleChange === empty) {
                        onTitleChange = FieldUpdate(titleState, errorState, 11)
                        composer.m0(onTitleChange)
                    }
                    val titleCallback = onTitleChange as Function1<Any?, Unit>
                    val bodyStyle = AppTypography.body
                    Components.textField(title, titleCallback, "\u041d\u0430\u0437\u0432\u0430\u043d\u0438\u0435", null,
                        "\u041d\u0430\u0437\u0432\u0430\u043d\u0438\u0435 \u043d\u0430\u0431\u043e\u0440\u0430",
                        null, null, null, bodyStyle, null, null, null, false, composer, 25008, 0, 7912)
                    val gap = Dimens.sectionSpacing
                    val base = i3.n_2.b
                    u1.b_2.f(u1.u1_2.f(base, gap), composer)
                    val shortName = shortNameState.value as String
                    // errorState may hold null, in which case the short-name field shows no error.
                    // Both FieldUpdate lambdas write to this same state.
                    val error = errorState.value as String?
                    val linkIcon = ij.l_2.l()
                    var onShortNameChange = composer.P()
                    // Built once in the same way as the title lambda, as FieldUpdate tag 12 over
                    // shortNameState and errorState.
                    if (onShortNameChange === empty) {
                        onShortNameChange = FieldUpdate(shortNameState, errorState, 12)
                        composer.m0(onShortNameChange)
                    }
                    Components.textField(shortName, onShortNameChange as Function1<Any?, Unit>,
                        "\u041a\u043e\u0440\u043e\u0442\u043a\u043e\u0435 \u0438\u043c\u044f", null,
                        "pack_name", error, null, linkIcon, bodyStyle, null, null, null, false, composer, 25008, 0, 7752)
                    // The short name is read again after the field is emitted. An empty name is
                    // replaced by a fixed placeholder so that packLink never gets an empty string.
                    val current = shortNameState.value as String
                    val shownName = if (current.length == 0) "\u2026" else current
                    val link = viewModel.packLink(shownName).removePrefix("https://").removePrefix("http://")
                    val captionStyle = AppTypography.caption
                    // The link is drawn in textPrimary only when the short name has at least 3
                    // characters. "ab" stays in textHint, while "abc" switches to textPrimary.
                    val linkColor = if ((shortNameState.value as String).length >= 3) palette.textPrimary else palette.textHint
                    o2.r3_2.b(link, u1.b_2.A(base, 6f, 8f, 0.0f, 0.0f, 12), linkColor, 0L, 0L, null, 0L, 2, false, 1, 0, captionStyle,
                        composer, 48, 24960, 110584)
                } else {
                    composer.V()
                }
                Unit
            }
        }
    }
}
