/*
 * Emits one layout node and runs content inside it. The node's modifier chain is built from
 * modifier, alignment, a value from o3_2.c and the converted elevation, then wrapped with a
 * remembered semantics block and a remembered pointer handler. The node is opened with f0, filled,
 * and closed with p(true), so content is composed between the two.
 */
package app.ui4

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import r2.*
import hh.a
import f5.h0

/**
 * Composable body: a box with a surface background, semantics and a pointer handler, holding [content].
 */
class PointerBoxContent(
    @JvmField val modifier: i3.q_2,
    @JvmField val alignment: p3.o0_2,
    @JvmField val propagateMinConstraints: Long,
    @JvmField val backgroundColor: Float,
    source: o1.n_2, // accepted but not stored
    @JvmField val elevation: Float,
    @JvmField val content: c3.g_2
) : wh.h_2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val c = composerArg as r2.e0_2
        val changed = (changedArg as Number).toInt()
        val shouldCompose = c.S(changed and 1, (changed and 3) != 2)
        val unit = hh.a0_2.a
        if (shouldCompose) {
            val paddingValue = o3_2.c(propagateMinConstraints, backgroundColor, c)
            val density = c.j(j4.k1_2.h)
            val elevation = this.elevation
            // elevation is converted with h0 of the value read from j4.k1_2.h, which must be an
            // f5.c_2 or the cast throws.
            val elevationPx = (density as f5.c_2).h0(elevation)
            val shapeModifier = o3_2.b(modifier, alignment, paddingValue, null, elevationPx)
            var semanticsBlock = c.P()
            val empty = r2.k.a
            if (semanticsBlock === empty) {
                semanticsBlock = o1.u1_2(7)
                c.m0(semanticsBlock)
            }
            val semanticsWrapped = q4.p_2.a(shapeModifier, false, semanticsBlock as Function1<Any?, hh.a0_2>)
            var pointerHandler = c.P()
            if (pointerHandler === empty) {
                pointerHandler = l3_2.a
                c.m0(pointerHandler)
            }
            val pointerWrapped = c4.k0_2.a(semanticsWrapped, unit, pointerHandler as PointerInputEventHandler)
            val measurePolicy = u1.n_2.d(i3.b_2.c, true)
            val compositeKey = r2.f_2.s(c)
            val locals = c.l()
            val materialized = i3.a_2.c(pointerWrapped, c)
            val factory = i4.g_2.b
            c.f0()
            // c.S picks between creating the node with factory and calling p0. The following H
            // calls then set the measure policy, the locals and the modifier.
            if (c.S) {
                c.k(factory)
            } else {
                c.p0()
            }
            r2.f_2.H(measurePolicy, c, i4.g_2.f)
            r2.f_2.H(locals, c, i4.g_2.e)
            val compositeKeySetter = i4.g_2.g
            // The key setter runs only when c.S holds or the stored slot value differs from
            // compositeKey, so an unchanged key is not written again.
            if (c.S || c.P() != compositeKey) {
                l2.l_2.p(compositeKey, c, compositeKey, compositeKeySetter)
            }
            r2.f_2.H(materialized, c, i4.g_2.d)
            content.invoke(c, 0)
            c.p(true)
            return unit
        }
        c.V()
        return unit
    }
}
