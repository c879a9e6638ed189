/*
 * Builds a full-size box tagged with a remembered semantics block and emits two children inside
 * it, in order. First comes t1_2.c with scrimColor, onDismissRequest, a visibility flag and
 * properties.c; then t1_2.b gets every remaining field plus content. The visibility flag comes
 * from the current value held in sheetState. Nothing is built when S returns false; V is called
 * instead.
 */
package app.ui4

import r2.*
import hh.a

/**
 * Composable body of the sheet: a full-size box into which both sheet layers are drawn.
 */
class SheetContent(
    @JvmField val scrimColor: Long,
    @JvmField val onDismissRequest: Function0<hh.a0_2>,
    @JvmField val sheetState: q2_2,
    @JvmField val properties: u1_2,
    @JvmField val animation: m1.c_2,
    @JvmField val scope: ii.a0_2,
    @JvmField val callback: Function1<Any?, hh.a0_2>,
    @JvmField val modifier: i3.q_2,
    @JvmField val maxWidth: Float,
    @JvmField val gesturesEnabled: Boolean,
    @JvmField val shape: p3.o0_2,
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val tonalElevation: Float,
    @JvmField val dragHandle: wh.h_2<Any?, Any?, Any?>,
    @JvmField val windowInsets: wh.h_2<Any?, Any?, Any?>,
    @JvmField val content: c3.g_2
) : wh.h_2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as r2.e0_2
        val changed = (changedArg as Number).toInt()
        if (composer.S(changed and 1, (changed and 3) != 2)) {
            val fillMaxSize = u1.b_2.o(u1.u1_2.c)
            var semanticsBlock = composer.P()
            if (semanticsBlock === r2.k.a) {
                semanticsBlock = o1.u1_2(4)
                composer.m0(semanticsBlock)
            }
            val semanticsModifier = q4.p_2.a(fillMaxSize, false, semanticsBlock as Function1<Any?, hh.a0_2>)
            val measurePolicy = u1.n_2.d(i3.b_2.c, false)
            val compositeKeyHash = r2.f_2.s(composer)
            val compositionLocalMap = composer.l()
            val materialized = i3.a_2.c(semanticsModifier, composer)
            val factory = i4.g_2.b
            composer.f0()
            // composer.S chooses between creating the box node from factory and calling p0. The
            // measure policy, locals, key and modifier are then set in that order, and p(true) at
            // the end closes the node after both children.
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            r2.f_2.H(measurePolicy, composer, i4.g_2.f)
            r2.f_2.H(compositionLocalMap, composer, i4.g_2.e)
            val setCompositeKeyHash = i4.g_2.g
            if (composer.S || composer.P() != compositeKeyHash) {
                l2.l_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            r2.f_2.H(materialized, composer, i4.g_2.d)
            val state = sheetState
            // Every r2_2 value other than Hidden counts as visible; a held value that is not an
            // r2_2 makes the cast throw.
            val visible = state.d.h.getValue() as r2_2 != r2_2.Hidden
            val dismissFlag = properties.c
            val color = scrimColor
            val onDismissRequest = this.onDismissRequest
            t1_2.c(color, onDismissRequest, visible, dismissFlag, composer, 0)
            // The same onDismissRequest reaches both children, and 70 is the only flag value
            // passed here.
            t1_2.b(
                animation, scope, onDismissRequest, callback, modifier, state, maxWidth, gesturesEnabled, shape,
                containerColor, contentColor, tonalElevation, dragHandle, windowInsets, this.content, composer, 70
            )
            composer.p(true)
        } else {
            composer.V()
        }
        return hh.a0_2.a
    }
}
