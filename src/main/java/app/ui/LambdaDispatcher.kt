/*
 * Implements one two-argument function object that stands in for many small callbacks: the
 * constructor stores a case index and one captured value, and each call to invoke switches on that
 * index, casts the captured value and both arguments to the types that case expects, and runs the
 * matching body. Some bodies only compute a value, such as text search matches, anchor maps,
 * packed offsets or coroutine-context counts. Others act on the captured object under its lock and
 * resume a waiting continuation afterward, or draw text and icons through the composer passed as
 * the first argument. An index that does not match the captured type fails with ClassCastException
 * on the first cast.
 */
package app.ui

import android.app.RemoteAction
import android.graphics.RectF
import android.view.textclassifier.TextClassification
import app.cache.sql.PendingMessage
import app.level.ComponentCalls as ComponentsKt
import dev.messenger.core.BotInfo
import dev.messenger.core.SessionInfo
import dev.messenger.core.User
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import app.ui4.r3_2
import screens.TintedIcon
import app.theme.AppColors
import app.theme.TextStyles
import app.theme.ThemePalettes
import r2.*
import f5.a
import i3.a
import o3.a
import p3.a
import p3.c
import p3.h

// Two-argument function whose body is chosen by [caseIndex]; [captured] is the value that body works on.
class LambdaDispatcher(
    @JvmField val caseIndex: Int,
    @JvmField val captured: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Ignores unusedFlags and swaps the order so the primary constructor receives (caseIndex,
     * captured).
     */
    constructor(captured: Any?, unusedFlags: Int, caseIndex: Int) : this(caseIndex, captured)

    /**
     * Any index outside 0 to 28 falls to the final else branch, which expects a SessionInfo;
     * bodies that only have side effects return Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (this.caseIndex) {
        0 -> {
            f0.i(this.captured as m2.z0_2, first as r2.e0_2, r2.f_2.J(1))
            Unit
        }
        1 -> {
            (this.captured as a2_2).e((second as o3.b_2).a)
            Unit
        }
        2 -> {
            (this.captured as c3_2).a(r2.f_2.J(1), first as r2.e0_2)
            Unit
        }
        // Searches for any of the captured chars starting at index second and returns (index, 1),
        // or null when none is found at or after that index.
        3 -> (this.captured as CharArray).let { chars ->
            (first as CharSequence).indexOfAny(chars, second as Int, false).takeIf { it >= 0 }?.let { it to 1 }
        }
        // Returns (start, matched length) for the first captured string found in first at or after
        // second, or null if none matches.
        4 -> (this.captured as List<*>).let { list ->
            val cs = first as CharSequence
            var pos = second as Int
            // A single string uses a plain indexOf; a negative start is not clamped on this path.
            if (list.size == 1) {
                val s = list.first() as String
                val i = cs.indexOf(s, pos, false)
                if (i >= 0) i to s.length else null
            } else {
                // Each position from pos to cs.length is tried in turn, and the list order decides
                // ties at a position; for example, with ["ab","c"], "xcab" and pos 0, nothing
                // matches at 0, "c" matches at 1, and the result is (1, 1).
                if (pos < 0) pos = 0
                ((pos..cs.length) as IntProgression).let { rng ->
                    val step = rng.step; val end = rng.last
                    var res: Pair<Int, String>? = null
                    if (cs is String) {
                        // The guard skips the loop when the range is empty, so res stays null; the
                        // loop stops on the first match or after checking end.
                        if ((step > 0 && pos <= end) || (step < 0 && end <= pos)) while (true) {
                            res = list.firstOrNull { s -> (s as String).regionMatches(0, cs, pos, s.length, false) }?.let { pos to it as String }
                            if (res != null || pos == end) break; pos += step
                        }
                    } else {
                        if ((step > 0 && pos <= end) || (step < 0 && end <= pos)) while (true) {
                            res = list.firstOrNull { s -> (s as String).regionMatches(0, cs, pos, s.length, false) }?.let { pos to it as String }
                            if (res != null || pos == end) break; pos += step
                        }
                    }
                    res?.let { it.first to it.second.length }
                }
            }
        }
        5 -> {
            val holder = this.captured as e2.d_2
            val composer = first as r2.e0_2
            // The composer calls with fixed numbers bracket the read of holder.b, so b0 and
            // p(false) must stay paired.
            composer.b0(666084174)
            val label = holder.b
            composer.p(false)
            label
        }
        6 -> {
            val classification = this.captured as TextClassification
            val composer = first as r2.e0_2
            composer.b0(950061013)
            val label: CharSequence? = classification.label
            // A null label becomes the string "null" through Kotlin's nullable toString.
            val text = label.toString()
            composer.p(false)
            text
        }
        7 -> {
            val action = this.captured as RemoteAction
            val composer = first as r2.e0_2
            composer.b0(-1376593684)
            val title = action.title.toString()
            composer.p(false)
            title
        }
        8 -> (this.captured as g3.y_2).let { src ->
            val registered = first as Set<*>
            // Compare-and-set retry loop: the new registration is merged with whatever src.b
            // holds, and the loop repeats if another thread changed src.b in between.
            while (true) {
                val current = src.b.get()
                // Null holds the set alone, a single Set turns into a two-element list, and a List
                // gains one more entry.
                val merged: Collection<Any?> = when (current) {
                    null -> registered
                    is Set<*>  -> listOf(current, registered)
                    is List<*> -> current + listOf(registered)
                    else -> r2.l_2.b("Unexpected notification")
                }
                if (src.b.compareAndSet(current, merged)) {
                    // src.a is invoked only after the merge has been published and src.b() returns
                    // true.
                    if (src.b())
                        src.a.invoke(androidx.lifecycle.x0(15, src))
                    break
                }
            }
        }
        9 -> {
            (this.captured as m1.f0).a(r2.f_2.J(1), first as r2.e0_2)
            Unit
        }
        10 -> (this.captured as Ref.LongRef).let { r ->
            val change = first as c4.v_2
            val offset = second as o3.b_2
            change.a()
            r.element = offset.a
        }
        // Folds over coroutine context elements; acc counts elements identical to those recorded
        // in self.n, and any mismatch outside the special key sets acc to Int.MIN_VALUE, which
        // later increments cannot bring back near the real count.
        11 -> (this.captured as mi.q_2).let { self ->
            var acc = first as Int
            val element = second as CoroutineContext.Element
            val key = element.key
            val knownReference = self.n[key]
            if (key === ii.f1_2.c) {
                val elementSafe = knownReference as ii.g1_2?
                var foundSafe: Any? = null
                // Walks up the parent chain from the element, passing ni.r_2 links, until it
                // reaches the recorded element or any element that is not ni.r_2.
                var current: ii.g1_2? = element as ii.g1_2?
                while (current != null) {
                    if (current === elementSafe || current !is ni.r_2) {
                        foundSafe = current
                        break
                    }
                    current = (ii.o1_2.d.get(current) as ii.o_2?)?.parent
                }
                // Throws IllegalStateException when the walk stops anywhere other than the
                // recorded element; a null recorded element only matches a chain that ends in
                // null.
                if (foundSafe !== elementSafe)
                    throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $foundSafe, expected child of $elementSafe.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                if (elementSafe != null)
                    acc += 1
            } else
                acc = if (element !== knownReference) Int.MIN_VALUE else acc + 1
            acc
        }
        12 -> {
            (this.captured as o2.a1_2).a(r2.f_2.J(1), first as r2.e0_2)
            Unit
        }
        // Builds a map of anchors from the height h and c.a; for example, h=1000 and c.a=800 give
        // Hidden=1000, PartiallyExpanded=500 when this.a is false, and Expanded=max(0,
        // 1000-800)=200.
        13 -> (this.captured as o2.q2_2).run {
            val c = first as f5.l_2
            val h = f5.a_2.g((second as f5.a_2).a).toFloat()
            val m = LinkedHashMap<o2.r2_2, Float>()
            m[o2.r2_2.Hidden] = h
            if (c.a.toInt() > h / 2 && !this.a) m[o2.r2_2.PartiallyExpanded] = h / 2f
            if (c.a.toInt() != 0) m[o2.r2_2.Expanded] = java.lang.Math.max(0f, h - c.a.toInt())
            // The current value keeps its state when that anchor exists and otherwise falls back,
            // ending at Hidden, which is always present.
            Pair(p2.d0_2(m), when (this.d.h.value as o2.r2_2) {
                o2.r2_2.Expanded -> if (m.containsKey(o2.r2_2.Expanded)) o2.r2_2.Expanded else o2.r2_2.Hidden
                o2.r2_2.PartiallyExpanded -> if (m.containsKey(o2.r2_2.PartiallyExpanded)) o2.r2_2.PartiallyExpanded else if (m.containsKey(o2.r2_2.Expanded)) o2.r2_2.Expanded else o2.r2_2.Hidden
                o2.r2_2.Hidden -> o2.r2_2.Hidden
            })
        }
        14 -> (this.captured as Ref.FloatRef).let { r ->
            val change = first as c4.v_2
            val value = second as Float
            change.a()
            r.element = value
        }
        15 -> (this.captured as q1.d2_2).let { node ->
            ii.d0_2.w(node.H0(), null, null, q1.c2_2(node, first as Float, second as Float, null, 0), 3)
            // Launches the work built from the two floats and reports true without waiting for it.
            true
        }
        16 -> (this.captured as c3.n_2).let { dispatcher ->
            if (second is r2.g_2)
                (dispatcher.h ?: j1.l0<Any?>().also { dispatcher.h = it }).k(second).also { dispatcher.f.c(second) }
            if (second is r2.u1_2)
                dispatcher.e(second)
            if (second is r2.l1_2)
                second.d()
        }
        17 -> (first as r2.e0_2).let { su ->
            val changed = second as Int
            // Bit 0 of changed and whether the low two bits equal 2 feed S; for example, changed=2
            // passes 0 and false, and V runs when S returns false.
            if (!su.S(changed and 1, changed and 3 != 2)) su.V()
            Unit
        }
        18 -> (this.captured as r2.t0_2).let { holder ->
            val changed = first as Set<*>
            // Keys are visited and every waiter in holder.e is resumed while holder.b is held, and
            // holder.e.b() then runs under the same lock.
            synchronized(holder.b) {
                val foundKeys = holder.c
                foundKeys.forEachKey(qg.s1_2(2, changed, holder))
                val waiters = holder.e
                waiters.forEach({ k -> (k as ki.w_2).l(Unit) })
                holder.e.b()
            }
            Unit
        }
        19 -> (this.captured as r2.r1).let { recomposer ->
            val changed = first as Set<*>
            var invalidateNotifier: Any? = null
            synchronized(recomposer.c) {
                // Changes are recorded only when the state is at least Idle; a g3.e0_2 value is
                // skipped when a(1) returns false.
                if ((recomposer.u.value as r2.o1_2) >= r2.o1_2.Idle) {
                    val invalidations = recomposer.h
                    if (changed is s2.d_2) {
                        changed.c.forEach { value ->
                            if (value !is g3.e0_2 || value.a(1)) {
                                invalidations.a(value)
                            }
                        }
                    } else {
                        changed.forEach { value ->
                            if (value !is g3.e0_2 || value.a(1)) {
                                invalidations.a(value)
                            }
                        }
                    }
                    // y() is read inside the lock, but the continuation is resumed after the lock
                    // is released, so resumed code never runs while recomposer.c is held.
                    invalidateNotifier = recomposer.y()
                }
            }
            if (invalidateNotifier != null) {
                val contN = invalidateNotifier as ii.l_2
                contN.resumeWith(Result.success(Unit))
            }
        }
        20 -> (this.captured as r2.z1_2).let { holder ->
            val changed = first as Set<*>
            var continuationToResume: ki.w_2? = null
            synchronized(holder.b) {
                val waiterSet = holder.e
                // Without a waiter set, holder.c and the changed set are checked with ih.n_2.g0;
                // otherwise the first waiter found in changed selects holder.g, and return@search
                // ends the scan early.
                if (waiterSet == null) {
                    if (ih.n_2.g0(changed, holder.c)) {
                        continuationToResume = holder.g
                    }
                } else {
                    run search@{
                        waiterSet.forEach { obj ->
                            if (changed.contains(obj)) {
                                continuationToResume = holder.g
                                return@search
                            }
                        }
                    }
                }
            }
            // Resumes outside holder.b; it does nothing when no match was found.
            continuationToResume?.l(Unit)
            Unit
        }
        21 -> (this.captured as n7.f_2).let { self ->
            val floatThis: RectF = first as RectF; val that: RectF = second as RectF
            val bounds = p3.a0_2.C(floatThis);  val rect = p3.a0_2.C(that)
            // Only self.c equal to 16 takes the h branch; every other value combines the two rects
            // the other way.
            when (self.c) {
                16 -> bounds.h(rect)
                else -> rect.a(bounds.c())
            }
        }
        22 -> (this.captured as i3.g_2).let { alignment ->
            val size = first as f5.l_2
            val direction = second as f5.m_2
            // Passes the upper 32 bits of size.a to the alignment and places its result in the
            // upper half with a zero lower half; a result of 5 gives 5 shl 32.
            f5.j_2((0L and 0xFFFFFFFFL) or (alignment.a(0, (size.a shr 32).toInt(), direction).toLong() shl 32))
        }
        23 -> (this.captured as i3.h_2).let { alignment ->
            val size = first as f5.l_2
            // Uses the lower 32 bits of size.a and places the result in the lower half with a zero
            // upper half.
            f5.j_2((0L shl 32) or (alignment.a(0, (size.a and 0xFFFFFFFFL).toInt()).toLong() and 0xFFFFFFFFL))
        }
        24 -> {
            val bot = this.captured as BotInfo
            val composer = first as r2.e0_2
            val changed = second as Int
            // Uses the same S/V guard as case 17, then draws a title built around the bot name
            // with the titleMedium style.
            if (composer.S(changed and 1, changed and 3 != 2))
                r3_2.b("Удалить бота «" + bot.name + "»?", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.titleMedium, composer, 0, 0, 131070)
            else composer.V()
            Unit
        }
        25 -> {
            val item = this.captured as TintedIcon
            val composer = first as r2.e0_2
            val changed = second as Int
            if (composer.S(changed and 1, changed and 3 != 2)) {
                val icon = item.icon
                val tint = item.tint
                o2.m0_2.b(icon, null, u1.u1_2.j(i3.n_2.b, 18), tint, composer, 432)
            }
            else composer.V()
            Unit
        }
        26 -> {
            val message = this.captured as PendingMessage
            val composer = first as r2.e0_2
            val changed = second as Int
            if (composer.S(changed and 1, changed and 3 != 2)) r3_2.b(
                message.errorText ?: "Сообщение не удалось отправить",
                null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.bodyLarge, composer, 0, 0, 131070
            )
            else composer.V()
            Unit
        }
        27 -> {
            val icon = this.captured as v3.f_2
            val composer = first as r2.e0_2
            val changed = second as Int
            if (composer.S(changed and 1, changed and 3 != 2)) {
                // The tint is read from the palette provided through the composer, not from the
                // captured icon.
                val tint = (composer.j(ThemePalettes.localPalette) as AppColors).iconTint
                o2.m0_2.b(icon, null, u1.u1_2.j(i3.n_2.b, 20), tint, composer, 432)
            }
            else composer.V()
            Unit
        }
        28 -> {
            val user = this.captured as User
            val composer = first as r2.e0_2
            val changed = second as Int
            if (composer.S(changed and 1, changed and 3 != 2)) ComponentsKt.Avatar(
                user.name,
                user.id,
                44,
                false,
                null,
                null,
                composer,
                384,
                56
            )
            else composer.V()
            Unit
        }
        else -> {
            val session = this.captured as SessionInfo
            val composer = first as r2.e0_2
            val changed = second as Int
            if (composer.S(changed and 1, changed and 3 != 2))
                // Here the text style argument is null, and the final flag value differs from the
                // other text calls.
                r3_2.b("«${session.device}» сразу выйдет из аккаунта.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            else composer.V()
            Unit
        }
    }
}
