/*
 * Implements one Function2 whose behaviour is fixed by kind at construction, so a single class
 * serves as six composable bodies that differ in what first and second must hold. Each call casts
 * p1 to the composer and p2 to an Int of flag bits, then lets composer.S decide whether the body
 * runs; otherwise the branch ends in composer.V(). Kinds 0, 2 and 3 share one node-emitting
 * sequence and differ in the modifier, the measure policy, the remembered value and how content is
 * called. Kind 1 forwards a captured Typography's bodyLarge, while kind 4 and the fallback call
 * ComponentsKt.EmojiIcon for a chat.
 */
package app.ui4

import dev.messenger.core.Chat
import dev.messenger.core.SearchHit
import app.media.MainViewModel
import app.level.ComponentCalls as ComponentsKt
import r2.*

/**
 * Shared body of several composable lambdas: [kind] selects the lambda, while
 * [first] and [second] hold the values it captured.
 */
class ComposeLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Unit> {
    // p1 must be an r2.e0_2 and p2 a Number, or the casts throw ClassCastException; a Long in p2
    // is truncated by toInt() rather than rejected.
    override fun invoke(p1: Any?, p2: Any?) {
        // Any kind outside 0 through 4, negative values included, takes the else branch and must
        // carry a Chat in first; a first or second of the wrong type fails only when its own
        // branch casts it.
        when (kind) {
            // Row node laid out with the captured padding; content runs in the row scope
            0 -> {
                val composer = p1 as r2.e0_2
                val changed = (p2 as Number).toInt()
                // Only the two low bits of changed reach this gate: changed = 2 gives 0 and false,
                // changed = 3 gives 1 and true, and changed = 6 gives 0 and false because 6 and 3
                // is 2.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // first must be a u1.l1_2, or this cast throws before any node work starts.
                    val modifier = u1.b_2.v(u1.u1_2.a(v_2.b, v_2.c), first as u1.l1_2)
                    val arrangement = u1.h_2.e
                    val alignment = i3.b_2.m
                    val content = second as c3.g_2
                    val measurePolicy = u1.p1_2.a(arrangement, alignment, composer, 54)
                    val hash = r2.f_2.s(composer)
                    val locals = composer.l()
                    val materialized = i3.a_2.c(modifier, composer)
                    val factory = i4.g_2.b
                    // composer.f0() and composer.p(true) enclose the node's setup and its content;
                    // new steps for this node go between them, and an early return in between
                    // would leave p(true) uncalled.
                    composer.f0()
                    // This S is a property read, not the two-argument gate above; when it is true
                    // the node comes from k(factory) instead of p0(), and the same flag also
                    // forces the l2.l_2.p call below.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    r2.f_2.H(measurePolicy, composer, i4.g_2.f)
                    r2.f_2.H(locals, composer, i4.g_2.e)
                    val setHash = i4.g_2.g
                    // The comparison uses !=, so equals decides; hash goes in as both the first
                    // and the third argument, with i4.g_2.g last.
                    if (composer.S || composer.P() != hash) {
                        l2.l_2.p(hash, composer, hash, setHash)
                    }
                    r2.f_2.H(materialized, composer, i4.g_2.d)
                    // Kind 0 passes three arguments to content, u1.s1_2.a first and 6 last,
                    // whereas kinds 2 and 3 pass only the composer and 0.
                    content.invoke(u1.s1_2.a, composer, 6)
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
            // content shown with the typography's bodyLarge style
            1 -> {
                val composer = p1 as r2.e0_2
                val changed = (p2 as Number).toInt()
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // first must be a Typography and second a c3.g_2; only the bodyLarge field is
                    // read, with 0 as the last argument.
                    r3_2.a((first as Typography).bodyLarge, second as c3.g_2, composer, 0)
                } else {
                    composer.V()
                }
            }
            // node whose modifier uses a remembered callback bound to the captured state
            2 -> {
                val composer = p1 as r2.e0_2
                val changed = (p2 as Number).toInt()
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val state = first as r2.u0_2
                    var remembered = composer.P()
                    // A new b2.t_2 is built only when composer.P() returns the very r2.k.a object,
                    // since === tests identity; any other stored value is reused as is, even when
                    // this instance's first differs from the state it was built with.
                    if (remembered === r2.k.a) {
                        remembered = b2.t_2(state, 7)
                        composer.m0(remembered)
                    }
                    // If the reused value is not a wh.e_2 this cast throws; kind 3 relies on the
                    // same cast.
                    val callback = remembered as wh.e_2
                    val modifier = g4.g0_2.m(i3.n_2.b, callback)
                    val content = second as c3.g_2
                    val measurePolicy = u1.n_2.d(i3.b_2.c, false)
                    val hash = r2.f_2.s(composer)
                    val locals = composer.l()
                    val materialized = i3.a_2.c(modifier, composer)
                    val factory = i4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    r2.f_2.H(measurePolicy, composer, i4.g_2.f)
                    r2.f_2.H(locals, composer, i4.g_2.e)
                    val setHash = i4.g_2.g
                    if (composer.S || composer.P() != hash) {
                        l2.l_2.p(hash, composer, hash, setHash)
                    }
                    r2.f_2.H(materialized, composer, i4.g_2.d)
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
            // node whose semantics are built from the captured text, remembered per text
            3 -> {
                val composer = p1 as r2.e0_2
                val changed = (p2 as Number).toInt()
                // Read before the gate, so a non-String first throws even on calls that end in
                // composer.V().
                val text = first as String
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val textChanged = composer.f(text)
                    var remembered = composer.P()
                    // Unlike kind 2, a true result from composer.f(text) also rebuilds the value:
                    // only when f reports false and P() holds something other than r2.k.a is the
                    // old value kept; otherwise p_2(text, 4) is built and handed to m0.
                    if (textChanged || remembered === r2.k.a) {
                        remembered = p_2(text, 4)
                        composer.m0(remembered)
                    }
                    val properties = remembered as wh.e_2
                    val modifier = q4.p_2.a(i3.n_2.b, false, properties)
                    val content = second as c3.g_2
                    val measurePolicy = u1.n_2.d(i3.b_2.c, false)
                    val hash = r2.f_2.s(composer)
                    val locals = composer.l()
                    val materialized = i3.a_2.c(modifier, composer)
                    val factory = i4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    r2.f_2.H(measurePolicy, composer, i4.g_2.f)
                    r2.f_2.H(locals, composer, i4.g_2.e)
                    val setHash = i4.g_2.g
                    if (composer.S || composer.P() != hash) {
                        l2.l_2.p(hash, composer, hash, setHash)
                    }
                    r2.f_2.H(materialized, composer, i4.g_2.d)
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
            // avatar of a search hit's chat, seeded by its avatar seed when present
            4 -> {
                val composer = p1 as r2.e0_2
                val changed = (p2 as Number).toInt()
                // The SearchHit cast and the chat read happen before the gate, so a wrong first
                // throws even when the branch is skipped.
                val chat = (first as SearchHit).chat
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val title = chat.title
                    val avatarSeed = chat.avatarSeed
                    // Only a null avatarSeed falls back to chat.id; any non-null seed is passed to
                    // EmojiIcon unchanged.
                    val seed = avatarSeed ?: chat.id
                    val size = 44f
                    val viewModel = second as MainViewModel
                    val avatarUrl = chat.avatarUrl
                    // The arguments after the size, false, null, the resolved URL, the composer,
                    // 384 and 24, match the else branch exactly, so the two avatars differ only in
                    // seed and in where the chat comes from.
                    ComponentsKt.EmojiIcon(
                        title,
                        seed,
                        size,
                        false,
                        null,
                        viewModel.resolveUrl(avatarUrl),
                        composer,
                        384,
                        24
                    )
                } else {
                    composer.V()
                }
            }
            // avatar of a chat, seeded by its id
            else -> {
                val composer = p1 as r2.e0_2
                val changed = (p2 as Number).toInt()
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Here the Chat cast happens after the gate, and the seed is always chat.id,
                    // with no avatarSeed lookup.
                    val chat = first as Chat
                    val title = chat.title
                    val id = chat.id
                    val viewModel = second as MainViewModel
                    val avatarUrl = chat.avatarUrl
                    ComponentsKt.EmojiIcon(
                        title,
                        id,
                        44f,
                        false,
                        null,
                        viewModel.resolveUrl(avatarUrl),
                        composer,
                        384,
                        24
                    )
                } else {
                    composer.V()
                }
            }
        }
    }
}
