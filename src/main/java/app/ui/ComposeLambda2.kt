/*
 * Bundles captured arguments with a case number so that one function of two arguments, a composer
 * and a changed-flags value, can run one of four composable bodies. Case 0 builds a layout node
 * from a measure policy, then emits the handle and, in Cursor state, a second call on the text
 * delegate. Cases 1, 2 and the fallback forward their captured values to a single composable call.
 * The two secondary constructors fix the case number at 1 or 2 and reorder their parameters into
 * the shared slots, so each case reads back by slot position what its constructor stored.
 */
package app.ui

import r2.*

class ComposeLambda2(
    val captured1: Any?,
    val captured2: Any?,
    val flag: Boolean,
    val captured3: Any?,
    val captured4: Any?,
    val captured5: Any?,
    val captured6: Any?,
    val captured7: Int,
    val caseIndex: Int,
) : (Any?, Any?) -> Any? {
    // Stores content in captured1, onClick in captured2, modifier in captured3, icon in captured4,
    // colors in captured5 and contentPadding in captured6, which is the order case 2 casts them
    // back in; enabled becomes flag and changed becomes captured7.
    constructor(
        content: c3.g_2,
        onClick: () -> Any?,
        modifier: i3.q_2,
        icon: (Any?, Any?) -> Any?,
        enabled: Boolean,
        colors: o2.s0_2,
        contentPadding: u1.l1_2,
        changed: Int
    ) : this(
        content,
        onClick,
        enabled,
        modifier,
        icon,
        colors,
        contentPadding,
        changed,
        2
    )

    // The o2.e2_2 argument is not stored, and case 1 passes null in its place; shape lands in
    // captured3 and content in captured6, matching the casts in case 1.
    constructor(
        onClick: () -> Any?,
        modifier: i3.q_2,
        enabled: Boolean,
        shape: p3.o0_2,
        colors: o2.u_2,
        ignored: o2.e2_2?,
        contentPadding: u1.l1_2,
        content: c3.g_2,
        changed: Int
    ) : this(
        onClick,
        modifier,
        enabled,
        shape,
        colors,
        contentPadding,
        content,
        changed,
        1
    )

    override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val textDelegate = captured1 as m2.z0_2
                val state = captured2 as b2.p1_2
                val onValueChange = captured3 as (Any?) -> Any?
                val value = captured4 as y4.y_2
                val offsetMapping = captured5 as y4.r_2
                val density = captured6 as f5.c_2
                val composer = rawComposer as r2.e0_2
                val changed = rawChanged as Int
                var showHandle = true
                // When this check fails, only composer.V runs. Its arguments come from the low two
                // bits of changed: for changed = 2 they are 0 and false, and for changed = 3 they
                // are 1 and true.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val measurePolicy = b2.t0_2(state, onValueChange, value, offsetMapping, density, captured7)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = i3.a_2.c(i3.n_2.b, composer)
                    val factory = i4.g_2.b
                    composer.f0()
                    // The factory is handed to k only when the S property is true, and p0 is
                    // called otherwise; the setters below run in either case before p(true) ends
                    // the node.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }

                    r2.f_2.H(measurePolicy, composer, i4.g_2.f)
                    r2.f_2.H(localMap, composer, i4.g_2.e)
                    r2.f_2.H(keyHash, composer, i4.g_2.g)
                    r2.f_2.D(composer, i4.g_2.h)
                    r2.f_2.H(modifier, composer, i4.g_2.d)
                    composer.p(true)

                    // The handle is shown only while a handle is active and the layout is attached and enabled
                    val handleState = state.a()
                    val enabled = flag
                    if (handleState != b2.c1_2.None && state.c() != null) {
                        val coordinates = state.c()!!
                        if (!coordinates.p() || !enabled) {
                            showHandle = false
                        }
                    } else {
                        showHandle = false
                    }
                    b2.f0.h(textDelegate, showHandle, composer, 0)
                    // Both branches open a group with their own fixed key and close it with
                    // p(false), so the group count stays balanced whichever branch runs; b2.f0.i
                    // is called only for Cursor state with flag true.
                    if (state.a() == b2.c1_2.Cursor && enabled) {
                        composer.b0(-714666198)
                        b2.f0.i(textDelegate, composer, 0)
                        composer.p(false)
                    } else {
                        composer.b0(-714589318)
                        composer.p(false)
                    }
                } else {
                    composer.V()
                }
            }

            1 -> {
                val onClick = captured1 as () -> Any?
                val modifier = captured2 as i3.q_2
                val shape = captured3 as p3.o0_2
                val colors = captured4 as o2.u_2
                val contentPadding = captured5 as u1.l1_2
                val content = captured6 as c3.g_2
                val composer = rawComposer as r2.e0_2
                rawChanged as Int
                // rawChanged is only cast and never read; the flags come from captured7 with bit 0
                // forced on, so a stored 6 reaches J as 7.
                val updatedChanged = r2.f_2.J(captured7 or 1)
                o2.e2_2.b(onClick, modifier, flag, shape, colors, null, contentPadding, content, composer, updatedChanged)
                return Unit
            }

            2 -> {
                val content = captured1 as c3.g_2
                val onClick = captured2 as () -> Any?
                val modifier = captured3 as i3.q_2
                val icon = captured4 as (Any?, Any?) -> Any?
                val colors = captured5 as o2.s0_2
                val contentPadding = captured6 as u1.l1_2
                val composer = rawComposer as r2.e0_2
                rawChanged as Int
                val updatedChanged = r2.f_2.J(captured7 or 1)
                o2.w0_2.b(content, onClick, modifier, icon, flag, colors, contentPadding, composer, updatedChanged)
                return Unit
            }
            else -> {
                val state = captured1 as o2.k3_2
                val modifier = captured2 as i3.q_2
                val colors = captured3 as o2.s2_2
                val interactionSource = captured4 as s1.i_2
                val label = captured5 as c3.g_2
                val content = captured6 as (Any?, Any?, Any?) -> Any?
                val composer = rawComposer as r2.e0_2
                rawChanged as Int
                val updatedChanged = r2.f_2.J(captured7 or 1)
                o2.h3_2.b(state, modifier, flag, colors, interactionSource, label, content, composer, updatedChanged)
                return Unit
            }
        }
        return Unit
    }
}
