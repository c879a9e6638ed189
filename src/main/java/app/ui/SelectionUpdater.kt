/*
 * Runs when new coordinates arrive. It stores them on the owner and on the owner's holder whether
 * or not updates are enabled. When enabled, it refreshes the owner's observable values according
 * to the current mode, then calls f0.v. Last, it forwards the selection to the cursor model's b,
 * but only when the holder's coordinates exist and pass p() and a handle is present.
 */
package app.ui

import t4.c

class SelectionUpdater(
    @JvmField val owner: p1_2,
    @JvmField val enabled: Boolean,
    @JvmField val inputState: j4.r2_2,
    @JvmField val editor: m2.z0_2,
    @JvmField val selection: y4.y_2,
    @JvmField val layout: y4.r_2?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val coordinates = p1 as g4.d0_2?
        owner.h = coordinates
        owner.d()?.b = coordinates
        if (enabled) {
            when {
                // In Selection mode the editor first gets r() when both flags are true, or o()
                // otherwise, before m, n and o are recomputed; in Cursor mode only o is set.
                owner.a() == c1_2.Selection -> {
                    if (owner.l.value as Boolean &&
                        (inputState as j4.x1_2).b.value as Boolean
                    ) {
                        editor.r()
                    } else {
                        editor.o()
                    }

                    owner.m.value = mb.g_2.G(editor, true)
                    owner.n.value = mb.g_2.G(editor, false)
                    owner.o.value = t4.o0_2.c(selection.b)
                }
                owner.a()
                        == c1_2.Cursor -> {
                    owner.o.value = mb.g_2.G(editor, true)
                }
            }

            f0.v(owner, selection, layout)

            owner.d()?.also { holder ->
                owner.e?.let { cursorModel ->
                    if (owner.b()) {
                        val coords = holder.b
                        if (coords != null && coords.p()) {
                            holder.c?.also { handle ->
                                val coordinatesCallback = f2_2(0, coords)
                                val offsetForPosition = ij.l_2.z(coords)
                                val close =
                                    coords.m(handle, false)

                                // Forwarding happens only while the shared reference in
                                // cursorModel.a.b still points at this cursorModel.
                                if (cursorModel.a.b.get() == cursorModel) {
                                    cursorModel.b
                                        .f(selection, layout, holder.a, coordinatesCallback, offsetForPosition,
                                            close
                                        )
                                }
                            }
                        }
                    }
                }
            }
        }
        return Unit
    }
}
