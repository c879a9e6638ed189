/*
 * Draws the trailing control of the message input and switches on `isEditing`. While editing, it
 * shows an accent-coloured scaling button that runs `SendClickAction` over the captured callbacks
 * and states. When not editing, it shows `ChatToolbarContent` if a view model exists and no
 * message is being edited. In every other case it shows a plain icon box tinted with
 * `palette.secondary`. Each handler is read back with `composer.P` and replaced through
 * `composer.m0` only when it equals the marker `r2.k.a` or its tracked inputs report a change.
 */
package app.chat.ui

import app.chat.viewmodel.ChatViewModel
import app.theme.AppColors
import app.ui.semantics.scaleClickable
import dev.messenger.core.Message
import r2.*

class MessageAnimatedContent(
    val palette: AppColors,
    val onAction: (Any?, Any?) -> Unit,
    val onDismiss: () -> Unit,
    val editingMessage: Message?,
    val text: String,
    val onSelect: (Any?, Any?) -> Unit,
    val inputState: r2.MutableState<*>,
    val viewModel: ChatViewModel?,
    val onOpen: (Any?, Any?, Any?) -> Unit,
    val onLongPress: (Any?, Any?) -> Unit,
    val replyState: r2.MutableState<*>,
    val attachmentState: r2.MutableState<*>,
    val menuState: r2.MutableState<*>,
    val menuAnchorState: r2.MutableState<*>,
) : Function4<l1.p_2, Boolean, r2.e0_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: l1.p_2,
        isEditing: Boolean,
        composer: r2.e0_2,
        changed: Int
    ) {
        // Both box layouts below use this one alignment.
        val alignment = i3.b_2.g
        var flags = changed
        // Records whether the Boolean argument changed since the last composition.
        if ((flags and 0x30) == 0) {
            // 32 marks `isEditing` as changed and 16 as unchanged, matching the bit layout used
            // for the second argument elsewhere.
            flags = flags or (if (composer.g(isEditing)) 32 else 16)
        }
        // 144 is 0x80 | 0x10. For example, flags 0x90 (unchanged Boolean, bit 1 clear) gives false
        // here.
        val parametersChanged = (flags and 0x91) != 144
        if (composer.S(flags and 1, parametersChanged)) {
            val base = i3.n_2.b
            // A local copy, so the null checks and the captured click handler all see the same
            // message.
            val message = editingMessage
            val empty = r2.k.a
            if (isEditing) {
                composer.b0(-1587830442)
                // Builds the same padding and size chain as the fallback branch, then adds the
                // `palette.accent` background.
                val background = o1.n_2.e(
                    m3.g_2.a(u1.u1_2.j(u1.b_2.A(base, 2f, 0f, 4f, 0f, 10), 40f), a2.e_2.a),
                    palette.accent,
                    p3.a0_2.b
                )
                var semanticsBlock = composer.P()
                // The semantics block has no inputs, so it is built only while the slot still
                // holds the empty marker.
                if (semanticsBlock === empty) {
                    semanticsBlock = ButtonSemantics(10)
                    composer.m0(semanticsBlock)
                }
                val withSemantics = q4.p_2.a(background, false, semanticsBlock as (Any?) -> Unit)
                // Any new argument given to `SendClickAction` that can change between compositions
                // needs to join this check. Otherwise the stored handler keeps the old value.
                var inputsChanged = composer.f(onDismiss) or composer.h(message)
                inputsChanged = inputsChanged or composer.f(onAction)
                inputsChanged = inputsChanged or composer.f(text)
                inputsChanged = inputsChanged or composer.f(onSelect)
                inputsChanged = inputsChanged or composer.f(inputState)
                var onClick = composer.P()
                if (inputsChanged || onClick === empty) {
                    val handler = SendClickAction(
                        onDismiss, message, onAction, text, onSelect, replyState, attachmentState, inputState
                    )
                    composer.m0(handler)
                    onClick = handler
                }
                // 0.9f is passed to `scaleClickable` together with the stored handler.
                val clickable = withSemantics.scaleClickable(0.9f, onClick = onClick as () -> Unit)
                // Layout node setup: measure policy, composition locals, key hash and modifier.
                val measurePolicy = u1.n_2.d(alignment, false)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = i3.a_2.c(clickable, composer)
                val constructor = i4.g_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.p0()
                }
                // The setter order here matches the fallback branch, so keep the two in step.
                r2.f_2.H(measurePolicy, composer, i4.g_2.f)
                r2.f_2.H(localMap, composer, i4.g_2.e)
                r2.f_2.H(compositeKeyHash, composer, i4.g_2.g)
                r2.f_2.D(composer, i4.g_2.h)
                r2.f_2.H(materialized, composer, i4.g_2.d)
                // An existing message being edited gets the `yh.a_2.l()` icon. A new message gets
                // `ij.l_2.m()`, the same icon the fallback branch draws.
                val icon = if (message != null) yh.a_2.l() else ij.l_2.m()
                val tint = palette.onAccent
                // Size 22 here, against 24 in the fallback branch.
                o2.m0_2.b(icon, null, u1.u1_2.j(base, 22f), tint, composer, 432)
                // `p(true)` pairs with the `f0` above, and `p(false)` pairs with this branch's
                // `b0` group key. Every branch opens and closes its own group.
                composer.p(true)
                composer.p(false)
            } else {
                // Shadowing the nullable property lets the null check smart-cast it for
                // `ChatToolbarContent`.
                val viewModel = viewModel
                if (viewModel != null && message == null) {
                    composer.b0(-1587807252)
                    var menuHandler = composer.P()
                    if (menuHandler === empty) {
                        // This handler is built only while the slot holds the empty marker. Later
                        // compositions therefore keep the first `menuState` and `menuAnchorState`
                        // it captured.
                        menuHandler = g2.l_2(16, menuState, menuAnchorState)
                        composer.m0(menuHandler)
                    }
                    val openChanged = composer.f(onOpen)
                    var openHandler = composer.P()
                    // Rebuilt whenever `onOpen` compares as changed, so the wrapper always calls
                    // the current callback.
                    if (openChanged || openHandler === empty) {
                        openHandler = b2.m2_2(9, onOpen)
                        composer.m0(openHandler)
                    }
                    val longPressChanged = composer.f(onLongPress)
                    var longPressHandler = composer.P()
                    // The same rule for `onLongPress`.
                    if (longPressChanged || longPressHandler === empty) {
                        longPressHandler = f3.a_2(1, onLongPress)
                        composer.m0(longPressHandler)
                    }
                    ChatToolbarContent(
                        viewModel,
                        menuHandler as (Any?, Any?) -> Unit,
                        openHandler as (Any?, Any?, Any?) -> Unit,
                        longPressHandler as (Any?, Any?) -> Unit,
                        composer,
                        56
                    )
                    composer.p(false)
                } else {
                    // Reached when the view model is null, or when a message is set but
                    // `isEditing` is false.
                    composer.b0(-1587797428)
                    val sized = u1.u1_2.j(u1.b_2.A(base, 2f, 0f, 4f, 0f, 10), 40f)
                    // Layout node setup: measure policy, composition locals, key hash and modifier.
                    val measurePolicy = u1.n_2.d(alignment, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = i3.a_2.c(sized, composer)
                    val constructor = i4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    r2.f_2.H(measurePolicy, composer, i4.g_2.f)
                    r2.f_2.H(localMap, composer, i4.g_2.e)
                    r2.f_2.H(compositeKeyHash, composer, i4.g_2.g)
                    r2.f_2.D(composer, i4.g_2.h)
                    r2.f_2.H(materialized, composer, i4.g_2.d)
                    val icon = ij.l_2.m()
                    val tint = palette.secondary
                    o2.m0_2.b(icon, null, u1.u1_2.j(base, 24f), tint, composer, 432)
                    composer.p(true)
                    composer.p(false)
                }
            }
        } else {
            composer.V()
        }
    }
}
