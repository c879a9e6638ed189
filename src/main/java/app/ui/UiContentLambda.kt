/*
 * Packs many unrelated callbacks into one three-argument function object: kind selects the branch
 * and arg holds its single captured value, which each branch casts to its own type. Branches cover
 * composable content bodies, modifier factories, a selection update, a measure block and plain
 * callbacks. Composable branches pass bits of the changed mask to composer.S and call composer.V()
 * instead of emitting children when it returns false. Values read with composer.P() are rebuilt
 * and passed to composer.m0() when an input check returned true or the read value is r2.k.a.
 */
package app.ui

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

import dev.messenger.core.BotProfile
import dev.messenger.core.ChannelStats
import dev.messenger.core.SessionInfo
import dev.messenger.core.User

import java.io.File
import java.util.NoSuchElementException

import app.ui.callbacks.ControllerCallback
import app.level.Components as ComponentsKt
import app.ui.icons.ImageResource
import app.chat.ui.BoostSection
import app.chat.ui.CameraController
import app.chat.ui.ChannelStatsScreensKt
import app.ui.semantics.SharedElementLocals
import app.ui.semantics.SharedElementSettings
import app.theme.Clickable

import app.ui4.k3_2

import yads.co3
import yads.d9_2
import yads.vn2
import yads.yd3
import r2.*
import l2.*
import l1.a
import v3.b
import t4.d

class UiContentLambda(
    val kind: Int,
    val arg: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds kind 5 with mutex as arg. marker is not kept.
     */
    constructor(mutex: ri.c_2, marker: ri.b_2) : this(5, mutex)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> invokeVideoPick(arg as VideoPickViewModel, p2 as r2.e0_2)
        // Selection update: p1 and p2 are the two offsets. When p3 is false, both are first passed
        // through f.x.k.
        1 -> {
            val f = arg as k2.f_2
            var i: Int = p1 as Int
            var j: Int = p2 as Int
            val z = p3 as Boolean
            if (!z) {
                i = f.x.k(i)
            }
            if (!z) {
                j = f.x.k(j)
            }
            // Returns false with no change when f.v is false or the pair equals f.t.b, whose high
            // 32 bits are compared with i and low 32 bits with j. Example: f.t.b = (3 shl 32) or 7
            // matches i = 3, j = 7.
            if (!f.v || (i == (f.t.b shr 32).toInt() && j == (f.t.b and 0xFFFFFFFFL).toInt())) {
                false
            } else {
                // The bounds check uses the ordered pair, so i = 7, j = 3 passes when the text
                // length is at least 7.
                val rangeStart = minOf(i, j)
                val rangeEnd = maxOf(i, j)

                if (rangeStart >= 0 && rangeEnd <= f.t.a.d.length) {
                    // A non-collapsed range with unmapped offsets calls f.y.h(true). A collapsed
                    // range, or offsets given as already mapped, calls t(false) and q(None)
                    // instead.
                    if (!z && i != j) {
                        f.y.h(true)
                    } else {
                        f.y.t(false)
                        f.y.q(ControlState.None)
                    }
                    // The new value keeps f.t.a and builds its range from i and j in their given
                    // order, then the branch reports true.
                    f.u.v.invoke(y4.y_2(f.t.a, t4.g0_2.b(i, j), null))
                    true
                } else {
                    // Out-of-range offsets make the same two resets and report false, and no value
                    // is sent.
                    f.y.t(false)
                    f.y.q(ControlState.None)
                    false
                }
            }
        }
        2 -> invokeShowContacts(arg as m2.z0_2, p1 as i3.q_2, p2 as r2.e0_2)
        3 -> invokeBoostDetector(arg as (() -> Unit), p2 as r2.e0_2)
        4 -> invokeScrollableTabRow(arg as k3_2, p1 as MeasureScope, p2 as Measurable, p3 as Constraints)
        5 -> {
            val c = arg as ri.c_2
            ri.c_2.h.set(c, null)
            c.g(null)
            Unit
        }
        6 -> {
            val h = arg as ri.h_2
            h.c()
            Unit
        }
        7 -> {
            val profile = arg as BotProfile
            val composer = p2 as r2.e0_2
            val changed = p3 as Int
            // S gets the low bit of changed and whether changed masked with 0x11 differs from 16.
            // Example: changed = 16 gives 0 and false, while changed = 17 gives 1 and true.
            if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                // Emits one list item per command, passing "/" plus its name and its description.
                // An empty command list emits nothing.
                for (command in profile.commands) {
                    ComponentsKt.ListItem(
                        "/${command.name}",
                        null,
                        Clickable.textColor(),
                        command.description,
                        null,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        196608,
                        0,
                        8146,
                    )
                }
            } else {
                composer.V()
            }
            Unit
        }
        8 -> {
            val stats = arg as ChannelStats
            val composer = p2 as r2.e0_2
            val changed = p3 as Int
            if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                // Takes the highest view count over every post. An empty posts list throws
                // NoSuchElementException before any row is drawn.
                val iterator = stats.posts.iterator()
                if (!iterator.hasNext()) throw NoSuchElementException()
                var i = iterator.next().views
                while (iterator.hasNext()) {
                    val views = iterator.next().views
                    if (i < views) i = views
                }

                // If every post has 0 views, rows receive 1 instead of 0 as the maximum.
                if (i < 1) i = 1

                var index = 0
                // Only the first 20 posts get a row, each given the overall maximum,
                // stats.viewCount and its 0-based index.
                for (item in stats.posts.take(20)) {
                    ChannelStatsScreensKt.PostStatRow(item, i, stats.viewCount, index++, composer, 0)
                }
            } else {
                composer.V()
            }
            Unit
        }
        9 -> {
            // The captured callback receives the three arguments in their given order.
            val callback = arg as (File, Int, String) -> Unit
            callback(p1 as File, p2 as Int, p3 as String)
            Unit
        }
        10 -> {
            val info = arg as SessionInfo
            val composer = p2 as r2.e0_2
            val changed = p3 as Int
            if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                BoostSection.SessionCard(info, null, composer, 48)
            } else {
                composer.V()
            }
            Unit
        }
        11 -> {
            val user = arg as User
            val rowScope = p1 as u1.r1
            val composer = p2 as r2.e0_2
            var i2 = p3 as Int
            // When the bits under mask 6 are clear, the row scope's state is added: 4 if
            // composer.f(rowScope) returned true, else 2. Example: i2 = 0 becomes 4 or 2.
            if ((i2 and 6) == 0) {
                i2 = i2 or (if (composer.f(rowScope)) 4 else 2)
            }
            // The mask widens to 0x13 against 18 to include that added bit. Only i2 and 0xe are
            // passed on to UserRow.
            if (composer.S(i2 and 1, (i2 and 0x13) != 18)) {
                BoostSection.UserRow(rowScope, user, 0.0f, composer, i2 and 0xe, 2)
            } else {
                composer.V()
            }
            Unit
        }
        12 -> {
            val kd = arg as CameraController
            val composer = p2 as r2.e0_2
            val i2 = p3 as Int
            if (composer.S(i2 and 1, (i2 and 0x11) != 16)) {
                // The icon comes from invokeCameraRotation, which builds it on first use and
                // returns the cached copy afterwards.
                val boost = invokeCameraRotation()

                // A new ControllerCallback(9, kd) is made and stored when composer.h(kd) returns
                // true or the read value is r2.k.a. Otherwise the stored one is reused.
                val cL = composer.h(kd)
                var a = composer.P()
                if (cL || a === r2.k.a) {
                    a = ControllerCallback(9, kd)
                    composer.m0(a)
                }
                BoostSection.RoundIconButton(boost, false, a as (() -> Any?), composer, 48)
            } else {
                composer.V()
            }
            Unit
        }
        13 -> {
            val s = arg as String
            var m = p1 as i3.q_2
            val composer = p2 as r2.e0_2
            var z = true
            // Each path through this branch calls composer.b0 and composer.p(false) the same
            // number of times. Any call added to one side needs its partner.
            composer.b0(-1410959176)
            val owner = composer.j(SharedElementLocals.transitionScope) as l1.w1_2?
            val owner1 = composer.j(SharedElementLocals.visibilityScope) as l1.f0?
            if (owner != null && owner1 != null) {
                composer.b0(1277901887)
                // z starts true, so outside either scope the modifier is returned unchanged.
                // Inside both scopes, z takes the Boolean read from xg.f_2.a.
                z = composer.j(xg.f_2.a) as Boolean
            } else {
                composer.b0(960203162)
            }
            composer.p(false)
            // The shared element is only applied inside both scopes and when it is not switched off.
            if (!z && !SharedElementSettings.skipAnimations.value) {
                composer.b0(960301784)
                // owner and owner1 are non-null here, since z can only be false after the branch
                // that checked both.
                owner!!
                composer.b0(800730162)
                composer.b0(-148945892)
                val c = composer.f(s)
                var a = composer.P()
                // The holder is kept per string: a new l1.t1_2(s) is made when composer.f(s)
                // returns true or the read value is r2.k.a.
                if (c || a === r2.k.a) {
                    a = l1.t1_2(s)
                    composer.m0(a)
                }
                val holder = a as l1.t1_2
                // Each pass resets holder.b.value and wraps m with an l1.v1_2 built from the
                // holder, owner1.a(), owner and fixed values.
                holder.b.value = l1.p1_2.a
                composer.p(false)
                composer.p(false)
                val it = l1.a2_2.b
                val visibility = owner1!!.a()
                m = i3.a_2.a(m, l1.v1_2(holder, visibility, owner, l1.q1_2.b, it, l1.e0_2.a_3))
                composer.p(false)
            } else {
                composer.b0(1277902940)
                composer.p(false)
            }
            composer.p(false)
            m
        }
        else -> vn2.a(arg as vn2, p1 as co3, p2 as d9_2, p3 as yd3)
    }

    /**
     * Builds a pointer-input modifier on i3.n_2.b. Two values from r2.f_2.o(composer) and
     * r2.f_2.x(null) are stored once and reused, and a StateEffect over the second is passed to
     * r2.f_2.d. The QuestionSender handler is rebuilt when any of its change checks returns true.
     */
    private fun invokeVideoPick(k: VideoPickViewModel, composer: r2.e0_2): Any? {
        composer.b0(-102778667)
        var scope = composer.P()
        if (scope === r2.k.a) {
            scope = r2.f_2.o(composer)
            composer.m0(scope)
        }
        val coroutine = scope as ii.a0_2

        var state = composer.P()
        if (state === r2.k.a) {
            state = r2.f_2.x(null)
            composer.m0(state)
        }
        val ref = state as r2.u0_2
        val touchState = r2.f_2.F(k, composer)
        val rememberedValue = composer.f(null)
        var value = composer.P()
        if (rememberedValue || value === r2.k.a) {
            value = StateEffect(ref, 2)
            composer.m0(value)
        }

        r2.f_2.d(null, value as (Any?) -> Any?, composer)

        val sBU = composer.h(coroutine) or composer.f(null) or composer.f(touchState)
        var sValue = composer.P()
        if (sBU || sValue === r2.k.a) {
            sValue = QuestionSender(coroutine, ref, touchState)
            composer.m0(sValue)
        }

        val inst = c4.k0_2.a(i3.n_2.b, null, sValue as PointerInputEventHandler)
        composer.p(false)
        return inst
    }

    /**
     * Combines modifier with c5.a_2 over two stored callbacks that share one holder made from
     * r2.f_2.x(f5.l_2(0L)). The StateProvider is renewed when composer.h(z) returns true, and the
     * m2.c1_2 is renewed when the density check returns true.
     */
    private fun invokeShowContacts(z: m2.z0_2, modifier: i3.q_2, composer: r2.e0_2): Any? {
        composer.b0(1980580247)
        val density = composer.j(j4.k1_2.h) as f5.c_2
        var scope = composer.P()
        if (scope === r2.k.a) {
            scope = r2.f_2.x(f5.l_2(0L))
            composer.m0(scope)
        }
        val globalScope = scope as r2.u0_2
        val scopeBool = composer.h(z)
        var value = composer.P()
        if (scopeBool || value === r2.k.a) {
            value = StateProvider(14, z, globalScope)
            composer.m0(value)
        }
        val value2 = value as (() -> Any?)

        val rememberedDensity = composer.f(density)
        var rememberedValue = composer.P()
        if (rememberedDensity || rememberedValue === r2.k.a) {
            rememberedValue = m2.c1_2(density, globalScope, 0)
            composer.m0(rememberedValue)
        }
        val rememberedValue2 = rememberedValue as ((Any?) -> Any?)

        val donotuseProperty = c5.a_2(1, value2, rememberedValue2)
        val modifire = i3.a_2.a(modifier, donotuseProperty)
        composer.p(false)
        return modifire
    }

    /**
     * Exactly one of thisCallback and callback2 is non-null when o1.n_2.i builds the modifier. The
     * s1.i_2 fallback is created once and stored, only when o1.y0_2.a yields null. Either path
     * makes two b0 calls and two p(false) calls.
     */
    private fun invokeBoostDetector(shouldReset: () -> Unit, composer: r2.e0_2): Any? {
        composer.b0(-756081143)

        val thisCallback = composer.j(o1.y0_2.a) as o1.b1_2?
        var callback2: s1.i_2? = null
        if (thisCallback != null) {
            composer.b0(-1604682242)
        } else {
            composer.b0(-1604549624)
            var thisCallbackRem = composer.P()
            if (thisCallbackRem === r2.k.a) {
                thisCallbackRem = s1.i_2()
                composer.m0(thisCallbackRem)
            }
            callback2 = thisCallbackRem as s1.i_2
        }
        composer.p(false)

        val finalModifier = o1.n_2.i(i3.n_2.b, callback2, thisCallback, true, shouldReset)

        composer.p(false)
        return finalModifier
    }

    /**
     * Measures the child with the given constraints and reports it at its own size, with one
     * alignment line o2.h3_2.e and placement handed to PlaceableAction(placeable, 6).
     */
    private fun invokeScrollableTabRow(viewModel: k3_2, layoutScope: MeasureScope, measurable: Measurable, constraints: Constraints): Any? {
        val placeable = measurable.measure(constraints)

        // With an unspecified offset the alignment line sits in the middle of the cross axis.
        val proxTab = if (Dp(Float.NaN) == Dp(Float.NaN)) {
            // Example: a 100 by 40 placeable gives 50 when viewModel.n is Vertical, else 20. Odd
            // sizes round down.
            if (viewModel.n == q1.n1_2.Vertical) {
                placeable.width / 2
            } else {
                placeable.height / 2
            }
        } else {
            with(layoutScope) { Dp(Float.NaN).roundToPx() }
        }

        val propaTabs: Map<AlignmentLine, Int> = mapOf(
            Pair(o2.h3_2.e, proxTab)
        )

        val ftab = layoutScope.layout(placeable.width, placeable.height, propaTabs, PlaceableAction(placeable, 6))

        return ftab
    }

    /**
     * Builds the CameraRotate vector on first call, at 24 by 24 with a 256 by 256 viewport, and
     * stores it in ImageResource.cameraRotate. Later calls return the stored value.
     */
    private fun invokeCameraRotation(): v3.f_2 {
        var iCamRot = ImageResource.cameraRotate
        if (iCamRot == null) {
            val ib = v3.e_2("CameraRotate", 24.0f, 24.0f, 256.0f, 256.0f, 0L, 0, false, 224)
            val vs = p3.q0_2(p3.a0_2.d(4278190080L))
            val qb = l2.l_2.w(208.0f, 56.0f, 180.28f, 56.0f)
            qb.u(166.65f, 35.56f)
            qb.i(8.0f, 8.0f, false, false, 160.0f, 32.0f)
            qb.u(96.0f, 32.0f)
            qb.j(8.0f, 8.0f, false, false, -6.65f, 3.56f)
            qb.u(75.71f, 56.0f)
            qb.u(48.0f, 56.0f)
            qb.i(24.0f, 24.0f, false, false, 24.0f, 80.0f)
            qb.u(24.0f, 192.0f)
            qb.j(24.0f, 24.0f, false, false, 24.0f, 24.0f)
            qb.u(208.0f, 216.0f)
            qb.j(24.0f, 24.0f, false, false, 24.0f, -24.0f)
            qb.u(232.0f, 80.0f)
            qb.i(24.0f, 24.0f, false, false, 208.0f, 56.0f)
            qb.l()
            qb.w(216.0f, 192.0f)
            qb.j(8.0f, 8.0f, false, true, -8.0f, 8.0f)
            qb.u(48.0f, 200.0f)
            qb.j(8.0f, 8.0f, false, true, -8.0f, -8.0f)
            qb.u(40.0f, 80.0f)
            qb.j(8.0f, 8.0f, false, true, 8.0f, -8.0f)
            qb.u(80.0f, 72.0f)
            qb.j(8.0f, 8.0f, false, false, 6.66f, -3.56f)
            qb.u(100.28f, 48.0f)
            qb.t(55.43f)
            qb.v(13.63f, 20.44f)
            qb.i(8.0f, 8.0f, false, false, 176.0f, 72.0f)
            qb.t(32.0f)
            qb.j(8.0f, 8.0f, false, true, 8.0f, 8.0f)
            qb.l()
            qb.w(176.0f, 96.0f)
            qb.B(24.0f)
            qb.j(8.0f, 8.0f, false, true, -8.0f, 8.0f)
            qb.u(144.0f, 128.0f)
            qb.j(8.0f, 8.0f, false, true, 0.0f, -16.0f)
            qb.t(5.15f)
            qb.j(32.12f, 32.12f, false, false, -40.34f, -1.61f)
            qb.i(8.0f, 8.0f, false, true, 99.19f, 97.6f)
            qb.i(48.21f, 48.21f, false, true, 160.0f, 100.23f)
            qb.u(160.0f, 96.0f)
            qb.j(8.0f, 8.0f, false, true, 16.0f, 0.0f)
            qb.l()
            qb.w(158.39f, 155.2f)
            qb.j(8.0f, 8.0f, false, true, -1.58f, 11.2f)
            qb.i(48.21f, 48.21f, false, true, 96.0f, 163.77f)
            qb.u(96.0f, 168.0f)
            qb.j(8.0f, 8.0f, false, true, -16.0f, 0.0f)
            qb.u(80.0f, 144.0f)
            qb.j(8.0f, 8.0f, false, true, 8.0f, -8.0f)
            qb.t(24.0f)
            qb.j(8.0f, 8.0f, false, true, 0.0f, 16.0f)
            qb.t(-5.15f)
            qb.j(32.12f, 32.12f, false, false, 40.34f, 1.61f)
            qb.i(8.0f, 8.0f, false, true, 158.39f, 155.2f)
            qb.l()
            // Each subpath ends with qb.l(). The finished path is added to ib with vs before
            // ib.b() produces the image.
            v3.e_2.a(ib, qb.a, vs)
            iCamRot = ib.b()
            ImageResource.cameraRotate = iCamRot
        }
        return iCamRot
    }
}
