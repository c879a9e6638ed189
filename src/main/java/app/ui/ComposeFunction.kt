/*
 * Implements Composable-style lambdas with three arguments, picking the body by kind and using the
 * second argument as the composer. Branches 0 and 1 open a group with a fixed key, remember
 * objects in composer slots that are rebuilt when their keys change or when the slot still holds
 * the empty marker, and close the group before returning a modifier-like result. The other
 * branches skip their work when the composer reports no change, and otherwise draw a label or a
 * toggle based on flag.
 */
package app.ui

import app.ui3.ColorSpec
import app.ui4.r3_2
import m2.a
import r2.*

public class ComposeFunction(
    val captured: Any?,
    val flag: Boolean,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    // Takes the same values as the primary constructor with flag and captured swapped.
    public constructor(flag: Boolean, captured: Any?, kind: Int) : this(captured, flag, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(rs: Any?, comp: Any?, rs2: Any?): Any? = when (kind) {
        0 -> {
            val resultState = captured as v2_2
            val f = resultState.f
            val composer = comp as r2.e0_2
            composer.b0(-2137546592)
            val isRtl = composer.j(j4.k1_2.n) === f5.m_2.Rtl
            // Scrolling is reversed for vertical orientation or whenever the layout is not
            // right-to-left.
            val reverse = f.value as q1.n1_2 == q1.n1_2.Vertical || !isRtl
            val changed = composer.f(resultState)
            var callback = composer.P()
            val empty = r2.k.a
            // Each remembered value is rebuilt when a key changed or its slot still holds the
            // empty marker, and m0 stores the new value for the next recomposition.
            if (changed || callback === empty) {
                callback = a_2(1, resultState)
                composer.m0(callback)
            }
            val updatedCallback = r2.f_2.F(callback as (Any?) -> Any?, composer)
            var cachedState = composer.P()
            if (cachedState === empty) {
                val created = q1.m_2(t_2(updatedCallback, 8))
                composer.m0(created)
                cachedState = created
            }
            val scrollableState = cachedState as q1.e2_2
            val keysChanged = composer.f(scrollableState) or composer.f(resultState)
            var node = composer.P()
            if (keysChanged || node === empty) {
                node = t2_2(scrollableState, resultState)
                composer.m0(node)
            }
            val result = q1.x1_2.b(
                node as t2_2,
                f.value as q1.n1_2,
                flag && resultState.b.h() != 0.0F,
                reverse
            )
            composer.p(false)
            result
        }
        1 -> {
            val action = captured as () -> Any?
            val modifier = rs as i3.q_2
            val composer = comp as r2.e0_2
            composer.b0(-196777734)
            val cid = (composer.j(m2.h1_2.a) as m2.g1_2).a
            val keysChanged = composer.e(cid) or composer.f(action)
            val enabled = flag
            val anyChanged = keysChanged or composer.g(enabled)
            var block = composer.P()
            // Recreates the block when the id, the action or the enabled flag changed.
            if (anyChanged || block === r2.k.a) {
                block = m2.h_2(cid, action, enabled)
                composer.m0(block)
            }
            val result = m3.g_2.d(modifier, block as (Any?) -> Any?)
            composer.p(false)
            result
        }
        2 -> {
            val colors = captured as ColorSpec
            val composer = comp as r2.e0_2
            val changed = rs2 as Int
            // The low bit and the 0x11 mask of the changed flags decide whether to draw; otherwise
            // V() skips the content.
            if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                r3_2.b(
                    "\u0413\u043e\u0442\u043e\u0432\u043e", null, if (flag) colors.accent else colors.muted,
                    0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138
                )
            } else {
                composer.V()
            }
            Unit
        }
        else -> {
            val onChange = captured as (Boolean) -> Unit
            val composer = comp as r2.e0_2
            val changed = rs2 as Int
            if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                // Draws the toggle with flag as its current state and onChange as its callback.
                app.widgets.Toggle(flag, onChange, null, composer, 0)
            } else {
                composer.V()
            }
            Unit
        }
    }
}
