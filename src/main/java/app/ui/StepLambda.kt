/*
 * Packs seven unrelated one-argument callbacks behind a case number, with two captured values and
 * an int index. Cases 0 and 1 place a measured child offset by scroll state, case 2 prunes entries
 * of instances whose recorded value differs from index, case 3 rewrites one button of a step, case
 * 4 records a child's offset and width, and cases 5 and 6 delegate to yads helpers. The
 * constructor taking index, target and name selects case 6; the other two differ only in where
 * index sits in their parameter list.
 */
package app.ui

import dev.messenger.core.Step
import dev.messenger.core.StepButton
import org.json.JSONArray
import yads.ah1
import yads.bq0
import yads.eh1
import yads.hu0
import r2.*
import f5.R
import f5.V
import g4.P
import g4.c
import g4.d
import g4.f
import g4.z

class StepLambda : (Any?) -> Any? {
    val caseIndex: Int
    val captured1: Any?
    val captured2: Any?

    constructor(index: Int, target: bq0?, name: String?) : this(target, index, name, 6)

    constructor(captured1: Any?, index: Int, captured2: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.captured1 = captured1
        this.index = index
        this.captured2 = captured2
    }

    constructor(captured1: Any?, captured2: Any?, index: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.captured1 = captured1
        this.captured2 = captured2
        this.index = index
    }

    val index: Int

    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val modifier = captured1 as b2.j3_2
                val placeable = captured2 as g4.o1_2
                val scope = value as g4.n1_2
                val cursorOffset = modifier.c
                val scroller = modifier.b
                val transformedText = modifier.d
                val layoutResult = modifier.e.invoke() as b2.z2_2?

                val cursorRect = b2.f0.j(scope, cursorOffset, transformedText, layoutResult?.a, false, placeable.c)

                val orientation = q1.n1_2.Vertical
                val viewportSize = placeable.d
                // index is passed to scroller.a along with the vertical orientation, the cursor
                // rectangle and the child's height; the child is then placed at the negated,
                // rounded scroller value, so 12.4 gives -12.
                scroller.a(orientation, cursorRect, index, viewportSize)
                g4.m(scope, placeable, 0, Math.round(-scroller.a.h()))
                return Unit
            }
            1 -> {
                val node = captured1 as o1.w1_2
                val placeable = captured2 as g4.o1_2
                val scope = value as g4.n1_2
                var scroll = node.q.a.h()
                if (scroll < 0) {
                    scroll = 0
                }
                // Scroll is clamped to the range 0 to index before negating: with index 100, a
                // scroll of 150 gives -100 and a scroll of -5 gives 0.
                val offset = -(if (scroll > index) index else scroll)
                val vertical = node.r
                val x = if (vertical) 0 else offset
                val y = if (!vertical) 0 else offset
                // scope.c is true only for this one placement and is reset right after it.
                scope.c = true
                g4.p(scope, placeable, x, y)
                scope.c = false
                return Unit
            }
            2 -> {
                val scope = captured1 as r2.l1_2
                val instances = captured2 as j1.c0_2
                val composition = value as r2.m_2
                val currentToken = scope.e
                // Pruning runs only when index matches the scope's token, the instances object is
                // the one held in scope.f, and the composition is an r2.p_2.
                if (currentToken == index && instances == scope.f && composition is r2.p_2) {
                    // Walk the hash map's control bytes and drop every entry recorded with another token
                    val metadata = instances.a
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var groupIndex = 0
                        while (true) {
                            var group = metadata[groupIndex]
                            // A group that fails this whole-word bit test is skipped without
                            // visiting any slot.
                            if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                // Every group covers 8 slots except the last, which covers 7: when
                                // groupIndex equals lastGroup, the inverted difference is -1, and
                                // its top bit shifts down to 1.
                                val groupSize = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                                for (slot in 0 until groupSize) {
                                    // Only slots whose low byte is below 128 are examined; the
                                    // group shifts one byte per slot so that the next slot's byte
                                    // comes to the bottom.
                                    if ((group and 0xffL) < 128L) {
                                        val entryIndex = (groupIndex shl 3) + slot
                                        val instance = instances.b[entryIndex]
                                        val stale = instances.c[entryIndex] != index
                                        // A stale entry is first removed from the composition's
                                        // observations through kg.a_2.i0. For an r2.v_2 instance
                                        // it is also passed to j0 with composition.l when no
                                        // observation remains. Only then does f drop it from
                                        // instances.
                                        if (stale) {
                                            val observations = composition.i
                                            kg.a_2.i0(observations, instance, scope)
                                            if (instance is r2.v_2<*>) {
                                                if (!observations.c(instance)) {
                                                    kg.a_2.j0(composition.l, instance)
                                                }
                                                scope.g?.k(instance)
                                            }
                                        }
                                        if (stale) {
                                            instances.f(entryIndex)
                                        }
                                    }
                                    group = group shr 8
                                }
                                if (groupSize != 8) {
                                    break
                                }
                            }
                            if (groupIndex == lastGroup) {
                                break
                            }
                            groupIndex++
                        }
                    }
                }
                return Unit
            }
            3 -> {
                val onStepChange = captured1 as (Any?) -> Any?
                val step = captured2 as Step
                val button = value as StepButton
                // The button list is copied, so the step passed in keeps its old buttons; an index
                // outside the list throws from the set call.
                val list = step.buttons.toMutableList()
                list[index] = button
                onStepChange(Step.copy(step, null, null, list, false, null, null, null, null, null, null, 0, null, null, false, null, 0, 524255))
                return Unit
            }
            4 -> {
                val density = captured1 as f5.c_2
                val positions = captured2 as g3.u_2
                val coordinates = value as g4.d0_2
                val key: Int = index
                val parent = coordinates.P()
                // The offset is read as float bits from the upper 32 bits of the parent's result
                // and is 0 when there is no parent; the width likewise comes from the upper 32
                // bits of z().
                val offset = density.V(Float.fromBits(((parent?.f(coordinates, 0L) ?: 0L) shr 32).toInt()))
                val offsetDp = f5.f_2(offset)
                val width = density.R((coordinates.z() shr 32).toInt())
                val widthDp = f5.f_2(width)
                positions.put(key, Pair(offsetDp, widthDp))
                return Unit
            }
            5 -> {
                val items = captured1 as ArrayList<*>
                val owner = captured2 as eh1
                val text = value as String?
                return ah1.a(items, index, owner, text)
            }
            else -> {
                val target = captured1 as bq0
                val name = captured2 as String?
                val array = value as JSONArray?
                return hu0.a(index, target, name, array)
            }
        }
    }
}
