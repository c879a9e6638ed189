/*
 * Holds 29 numbered behaviours plus a fallback in one function object, picking the branch from
 * kind on every invoke call. The two captured values, first and second, are cast to whatever that
 * branch needs, and the call argument is cast the same way, so a wrong pairing of kind and values
 * fails with ClassCastException at call time. The object itself holds no mutable state; branches
 * change only what they were handed, such as captured Ref holders, lists or observable values.
 * Most branches return Unit; a few return the result of their last call or a Boolean.
 */
package app.ui

import io.appmetrica.analytics.impl.ep
import app.ui4.k3_2
import app.ui4.y3_2
import yads.m72
import yads.zf3
import fi.b
import fi.c
import fi.d
import i4.a
import m1.d
import o3.a
import o3.g
import p3.f
import p3.g
import p3.j
import p3.m
import p3.p
import p3.q
import q4.c
import r3.C
import r3.i
import s1.b
import t4.a
import t4.b
import t4.c
import t4.d
import t4.i
import t4.j

class DispatchFunction2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : (Any?) -> Any? {

    // the owner is not kept; this form always dispatches to kind 3
    constructor(owner: c3_2, state: t4.e_2, specs: r1) : this(3, state, specs)

    /**
     * Kinds 0 to 28 have their own branches; any other kind, negative included, falls through to
     * the text-and-number branch at the end.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> @Suppress("UNCHECKED_CAST") run {
                val c = first as y4.y_2
                val onPositioned = second as (Any?) -> Any?
                p1 as y4.y_2
                // The callback fires only when the new value is not equal to the captured one, so
                // passing the same value again does nothing.
                if (c != p1) onPositioned.invoke(p1)
            }.let { Unit }

            1 -> @Suppress("UNCHECKED_CAST") run {
                val s = first as p1_2
                val drawInfo = second as p3.p_2
                val drawScope = p1 as i4.j0_2
                // drawScope.a() runs on every call; the extra draw after it happens only when at
                // least one of the two observed flags is true.
                drawScope.a()
                if (s.s.value as Boolean || s.t.value as Boolean) {
                    r3.d_2.C(drawScope, drawInfo, 0L, 0L, 0f, null, 126)
                }
            }.let { Unit }

            2 -> @Suppress("UNCHECKED_CAST") run {
                val placeables = first as List<g4.o1_2>
                val measureResult = second as s1_2
                val scope = p1 as g4.n1_2
                val fm = measureResult.b as () -> Any?
                val xy = f0.l(placeables, fm)
                if (xy != null) {
                    for (i in xy.indices) {
                        val (pl, xn) = xy[i] as Pair<g4.o1_2, (() -> Any?)?>
                        // An entry with no offset supplier is placed at packed offset 0.
                        val x = if (xn != null) (xn.invoke() as f5.j_2).a else 0L
                        g4.k(scope, pl, x)
                    }
                }
            }.let { Unit }

            3 -> @Suppress("UNCHECKED_CAST") run {
                val state = first as t4.e_2
                val specs = second as r1
                // Bits 1, 2 and 4 of flags.h() each opt one optional part into the chain, while
                // part a is always first when present. For flags 5, s1 = a.c(b), s2 = s1.c(null)
                // because bit 2 is off, and the result is s2.c(d).
                val flags = specs.b
                val m = p1 as x1_2
                val m2 = state.a as t4.m_2
                val s0 = m2.b()?.a
                var s1 = if ((flags.h() and 1) != 0) m2.b()?.b else null
                if (s0 != null) s1 = s0.c(s1)
                var s2 = if ((flags.h() and 2) != 0) m2.b()?.c else null
                if (s1 != null) s2 = s1.c(s2)
                val s3 = if ((flags.h() and 4) != 0) m2.b()?.d else null
                val merged = if (s2 != null) s2.c(s3) else s3
                val sVar = kotlin.jvm.internal.Ref.BooleanRef()
                // The new BooleanRef is shared with the a7.f_2 object built here, and the result
                // of m.a.c replaces m.b.
                m.b = m.a.c(a7.f_2(sVar, state, merged, 3))
            }.let { Unit }

            4 -> @Suppress("UNCHECKED_CAST") run {
                val st = first as c3_2
                val ms2 = second as t4.e_2
                val m = p1 as p3.l0
                val ms = st.a.value as t4.m0_2?
                val gt = ms?.a?.a
                // A line is built only when st.b equals the value read from the current state;
                // otherwise nothing is applied to m.
                val line = if (st.b == gt) {
                    (st.a.value as t4.m0_2?)?.let { mms ->
                        c3_2.c(ms2, mms)?.let {
                            mms.i(it.b, it.c).apply {
                                val start = mms.b(it.b)
                                val end = mms.b(it.c - 1)
                                // left is the smaller of the two x values only when mms.b.d gives
                                // the same result for the first and the last index; otherwise it
                                // is 0.
                                val left = if (mms.b.d(it.b) == mms.b.d(it.c - 1))
                                    Math.min(end.a, start.a) else 0f

                                // pack (left, top) with both signs flipped
                                j(((left.toRawBits().toLong() shl 32) or
                                        (start.b.toRawBits().toLong() and 0xFFFF_FFFFL)) xor
                                        0x8000_0000_8000_0000u.toLong())
                            }
                        }
                    }
                } else null
                // When a line was produced, m receives a new b3_2 wrapping it and then f(true); a
                // null line leaves m untouched.
                line?.let {
                    m.m(b3_2(it))
                    m.f(true)
                }
            }.let { Unit }

            5 -> @Suppress("UNCHECKED_CAST") run {
                val prevPlaceables = first as List<Pair<g4.o1_2, f5.j_2>>?
                val nextPlaceables = second as List<Pair<g4.o1_2, (() -> Any?)?>>?
                val t = p1 as g4.n1_2
                // Earlier placeables carry a fixed packed offset, while later ones compute theirs
                // lazily or fall back to 0; the earlier list is placed first.
                prevPlaceables?.forEach { (pl, xn) -> g4.k(t, pl, xn.a) }
                nextPlaceables?.forEach { (pl, xn) ->
                    g4.k(t, pl, if (xn != null) (xn.invoke() as f5.j_2).a else 0L)
                }
            }.let { Unit }

            6 -> @Suppress("UNCHECKED_CAST") run {
                val blockerHolder = first as e.b_2
                val drawerState = second as d.g_2
                val res = p1 as r2.y_2
                val registry = blockerHolder.a
                // With a registry, the drawer state's b is handed over directly. Without one, a
                // new c.x_2 is built, added to bc.a and then handed to the holder, and a missing
                // holder throws IllegalStateException.
                if (registry != null) {
                    l9.c_2.a(registry, drawerState.b)
                } else {
                    val holder = blockerHolder.b ?: throw IllegalStateException("Unreachable")
                    val bc = drawerState.a
                    val oc = c.x_2(bc, c.z_2(null, bc))
                    bc.a.add(oc)
                    l9.c_2.a(holder.b, oc)
                }
                // The branch returns this new a3_2 tagged 1 and built from the same two objects.
                a3_2(1, blockerHolder, drawerState)
            }

            7 -> @Suppress("UNCHECKED_CAST") run {
                val attacher = first as ji.d_2
                val runnable = second as ep
                val err = p1 as Throwable?
                attacher.f.removeCallbacks(runnable)
            }.let { Unit }

            8 -> @Suppress("UNCHECKED_CAST") run {
                val prev = first as kotlin.jvm.internal.Ref.IntRef
                val bounds = second as kotlin.jvm.internal.Ref.IntRef
                val range2 = p1 as fi.f_2
                // prev is written only while it still holds -1, so it keeps the c of the first
                // range seen, while bounds is overwritten each call with the latest d plus 1.
                // Ranges with d values 4 then 9 leave bounds at 10.
                if (prev.element == -1) prev.element = (range2 as fi.i_2).b().c
                bounds.element = (range2 as fi.i_2).b().d + 1
                ""
            }

            9 -> @Suppress("UNCHECKED_CAST") run {
                val pager = first as m1.f0
                val page = second as m1.d0_2
                val c = p1 as r2.y_2
                // The page is added to pager.a before the flag is set to true, and the branch
                // returns an a3_2 tagged 2.
                pager.a.c(page)
                pager.b.value = true
                a3_2(2, pager, page)
            }

            10 -> @Suppress("UNCHECKED_CAST") run {
                val s = first as ii.a0_2
                val measureScope = second as m1.k1_2
                val c = p1 as r2.y_2
                // Passes the scope, the UNDISPATCHED constant and a new m1.i1_2 that wraps
                // measureScope; the branch then returns a fresh m1.j1_2.
                ii.d0_2.w(
                    s,
                    null,
                    ii.b0_2.UNDISPATCHED,
                    m1.i1_2(measureScope, null),
                    1
                )

                m1.j1_2()
            }

            11 -> @Suppress("UNCHECKED_CAST") run {
                val measureScope = first as m1.k1_2
                val sizingIntrinsics = second as m1.h1_2
                val c = p1 as r2.y_2
                // Kinds 11 and 12 first add their second value to list i or list j, then return an
                // a3_2 tagged 5 or 3. Kind 13 adds nothing and returns one tagged 4.
                measureScope.i.add(sizingIntrinsics)
                a3_2(5, measureScope, sizingIntrinsics)
            }

            12 -> @Suppress("UNCHECKED_CAST") run {
                val measureScope = first as m1.k1_2
                val layout = second as m1.k1_2
                val c = p1 as r2.y_2
                measureScope.j.add(layout)
                a3_2(3, measureScope, layout)
            }

            13 -> @Suppress("UNCHECKED_CAST") run {
                val measureScope = first as m1.k1_2
                val sizing = second as m1.e1_2
                val c = p1 as r2.y_2
                a3_2(4, measureScope, sizing)
            }

            14 -> @Suppress("UNCHECKED_CAST") run {
                val f = first as () -> Any?
                val g = second as (() -> Any?)?
                val r = p1 as e2.g_2
                // f always runs first. r is then closed when g is null or when g returns true.
                f()
                if (g?.let { it() as Boolean } ?: true) r.close()
            }.let { Unit }

            15 -> @Suppress("UNCHECKED_CAST") run {
                val finalize = first as s1.i_2
                // Kinds 15 and 20 pass their second value to finalize.b, whatever Throwable is
                // passed in.
                val oss = second as s1.j_2
                val err = p1 as Throwable?
                finalize.b(oss)
            }.let { Unit }

            16 -> @Suppress("UNCHECKED_CAST") run {
                val represent = first as p3.i_2
                val c = second as p3.p_2
                val scope = p1 as i4.j0_2
                scope.a()
                // Kinds 16 and 17 differ only in what is drawn: the captured value itself, or the
                // f field of the captured g0_2.
                r3.d_2.i(scope, represent, c, 0f, null, 60)
            }.let { Unit }

            17 -> @Suppress("UNCHECKED_CAST") run {
                val represent = first as p3.g0_2
                val c = second as p3.p_2
                val scope = p1 as i4.j0_2
                scope.a()
                r3.d_2.i(scope, represent.f, c, 0f, null, 60)
            }.let { Unit }

            18 -> @Suppress("UNCHECKED_CAST") run {
                val modifier = first as z3.b_2
                val changed = second as kotlin.jvm.internal.Ref.BooleanRef
                val scope = p1 as o1.m0_2
                // The result is OR-ed into the shared flag, so once any call reports true it stays
                // true. The branch returns the negation, which is true only while every call so
                // far has returned false.
                val newNode = scope.B(modifier)
                changed.element = changed.element || newNode
                !changed.element
            }

            19 -> @Suppress("UNCHECKED_CAST") run {
                val modifier = first as c4.v_2
                val changed = second as kotlin.jvm.internal.Ref.BooleanRef
                val scope = p1 as o1.m0_2
                val newNode = scope.A0(modifier)
                changed.element = changed.element || newNode
                !changed.element
            }

            20 -> @Suppress("UNCHECKED_CAST") run {
                val finalize = first as s1.i_2
                val labeled = second as s1.h_2
                val err = p1 as Throwable?
                finalize.b(labeled)
            }.let { Unit }

            21 -> @Suppress("UNCHECKED_CAST") run {
                val testTag = first as String
                val applyMap = second as () -> Any?
                val scope = p1 as q4.z_2
                // The value 1f under q4.v_2.u is set before the test tag, and then an action
                // wrapping applyMap is stored under q4.m_2.b.
                scope.c(
                    q4.v_2.u,
                    1f
                )

                q4.x_2.b(scope, testTag)
                scope.c(
                    q4.m_2.b,
                    q4.a_2(null, o2.k1_2(0, applyMap))
                )
            }.let { Unit }

            22 -> @Suppress("UNCHECKED_CAST") run {
                val owner = first as o2.q2_2
                val progress = second as m1.c_2
                val layer = p1 as p3.l0
                val height = owner.d.i.h()
                // low 32 bits of the packed size
                val layerHeight = Float.fromBits((layer.p and 0xFFFF_FFFFL).toInt())
                // Skipping NaN and zero heights keeps the division below finite. With height 100
                // and layerHeight 50, the value passed with 0.5f is (100 + 50) / 50 = 3.
                if (!height.isNaN() && !layerHeight.isNaN() && layerHeight != 0f) {
                    val fraction = (progress.d() as Number).toFloat()
                    layer.g(o2.t1_2.d(layer, fraction))
                    layer.j(o2.t1_2.e(layer, fraction))
                    layer.q(p3.a0_2.h(0.5f, (height + layerHeight) / layerHeight))
                }
            }.let { Unit }

            23 -> @Suppress("UNCHECKED_CAST") run {
                val ctx = first as ii.a0_2
                val cb = second as y3_2
                val div = p1 as n3.x_2
                ii.d0_2.w(ctx, null, null, o2.i3_2(div, cb, null, 2), 3)
                Unit
            }

            24 -> @Suppress("UNCHECKED_CAST") run {
                val slot = first as o7.y_2
                val cardName = second as q1.f_2
                val res = p1 as Throwable?
                (slot.d as s2.b_2).k(cardName)
            }.let { Unit }

            25 -> @Suppress("UNCHECKED_CAST") run {
                val dist = first as o2.j3_2
                val state = second as q1.p0_2
                // When state.Q is true the offset goes through o3.b_2.g with -1f instead of 1f.
                val scrollOffset = (p1 as q1.t_2).a
                val dx = if (state.Q)
                    o3.b_2.g(scrollOffset, -1f)
                else
                    o3.b_2.g(scrollOffset, 1f)

                // take the component along the orientation from the packed offset
                val delta = Float.fromBits(
                    (if (state.M == q1.n1_2.Vertical) dx and 0xFFFF_FFFFL else dx shr 32).toInt()
                )

                // A dist.a of 0 sends delta to a k3_2. Any other value treats dist.b as a p2.o_2
                // and passes frag.e(delta) on with frag.m.
                when (dist.a) {
                    0 -> (dist.b as k3_2).a(delta)
                    else -> {
                        val frag = dist.b as p2.o_2
                        p2.m_2.a(frag.m, frag.e(delta))
                    }
                }
            }.let { Unit }

            26 -> @Suppress("UNCHECKED_CAST") run {
                val r = first as q1.i2_2
                val positions = second as q1.k2_2
                val delta = p1 as q1.t_2
                // slideOut is 1 when delta.b is false and -1 when it is true. It is the factor
                // applied to the offset after o3.b_2.a has taken the axis chosen by positions.d.
                val slideOut = if (!delta.b) 1f else -1f
                val scrollOffset = delta.a
                val dx = if (positions.d == q1.n1_2.Horizontal)
                    o3.b_2.a(scrollOffset, 0f, 1)
                else
                    o3.b_2.a(scrollOffset, 0f, 2)

                r.a(1, o3.b_2.g(dx, slideOut))
            }.let { Unit }

            27 -> @Suppress("UNCHECKED_CAST") run {
                val debounce = first as q1.b3_2
                val dispatch = second as (Any?) -> Any?
                val r = p1 as Long
                val f = debounce.e
                // The stored value is reset to 0 before dispatch, so each value is handed out at
                // most once even if dispatch leads back here.
                debounce.e = 0f
                dispatch(f)
            }.let { Unit }

            28 -> {
                val downloader = first as m72
                val placementId = second as com.monetization.ads.mediation.appopenad.b_2
                val manager = p1 as zf3

                // All three values are forwarded unchanged to the companion call, and its result
                // is returned.
                com.monetization.ads.mediation.appopenad.b_2.a(downloader, placementId, manager)
            }

            else -> @Suppress("UNCHECKED_CAST") run {
                val id = this.first as qg.z1_2
                val newText = second as String
                val i2 = p1 as Float

                // Every entry whose a equals newText is swapped for qg.l_2.a(it, i2), the others
                // are kept, and the whole mapped list is written back through P.j.
                id.P.j(null, (id.P.value as Iterable<qg.l_2>).map {
                    if (it.a == newText) qg.l_2.a(it, i2) else it
                })
            }.let { Unit }
        }
}
