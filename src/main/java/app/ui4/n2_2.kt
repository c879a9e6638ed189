/*
 * Holds a drag-handle height, an animation spec built by m1.d_2.t, and a function that lays out an
 * aligned box. Inside that box, v3_2.b receives a remembered container, a tooltip built from a
 * string resource, a remembered state and content. The whole body sits in group 1033612924 opened
 * by d0. Afterwards the scope from t, when present, gets a d_2 built from the same content and
 * changed.
 */
package app.ui4

import yab.messenger.app.R
import r2.*
import f5.q0

object n2_2 {
    @JvmField
    val dragHandleHeight: Float = 22f

    @JvmField
    val dragHandleSpec = m1.d_2.t(300, 2, m1.x_2.a)

    /** Drag handle placed at the top of the sheet, with a tooltip carrying its description. */
    @JvmStatic
    fun dragHandle(content: c3.g_2, composer: r2.e0_2, changed: Int) {
        composer.d0(1033612924)
        // The skip test looks at bits 0, 1 and 4 of changed: changed = 18 gives S(0, false), while
        // changed = 2 gives S(0, true).
        if (composer.S(changed and 1, (changed and 0x13) != 18)) {
            val description = p2.i_2.g(R.string.m3c_bottom_sheet_drag_handle_description, composer)
            val alignment = i3.b_2.p
            val alignModifier = u1.n0_2(alignment)
            val measurePolicy = u1.n_2.d(i3.b_2.c, false)
            val compositeKeyHash = java.lang.Long.hashCode(composer.T)
            val compositionLocalMap = composer.l()
            val modifier = i3.a_2.c(alignModifier, composer)
            val factory = i4.g_2.b
            composer.f0()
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
            r2.f_2.H(modifier, composer, i4.g_2.d)
            s3_2.a
            val spacing = v3_2.a
            val px = (composer.j(j4.k1_2.h) as f5.c_2).q0(spacing)
            val pxChanged = composer.d(px)
            var rememberedValue = composer.P()
            val empty = r2.k.a
            // The container depends on px, so it is rebuilt when d reports that px changed or when
            // the slot holds the r2.k.a marker.
            if (pxChanged || rememberedValue === empty) {
                rememberedValue = w3_2(px)
                composer.m0(rememberedValue)
            }
            val container = rememberedValue as w3_2
            val tooltip = c3.m_2.d(2059851063, g2.m_2(3, description), composer)
            val handleState = p2.q_2.a
            val stateChanged = composer.g(false) or composer.f(handleState)
            var rememberedState = composer.P()
            // The state is built again only when the g or f check reports a change or the slot is
            // empty.
            if (stateChanged || rememberedState === empty) {
                rememberedState = y3_2(handleState)
                composer.m0(rememberedState)
            }
            v3_2.b(container, tooltip, rememberedState as y3_2, null, false, content, composer, 100663344)
            composer.p(true)
        } else {
            composer.V()
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = d_2(content, changed, 1)
        }
    }
}
