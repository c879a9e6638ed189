/*
 * Packs many unrelated one-argument functions into one object: id, fixed at construction, selects
 * a branch, and that branch casts obj to the type it expects, so a wrong type throws at the cast.
 * Ids 2 to 7 turn a text state's cursor f and one other position into a y4.e_2 pair of distances,
 * and any id above 28 takes the final branch.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.content.res.Resources
import g3.e
import q4.c
import t4.a
import t4.b
import t4.c
import t4.d
import y4.d

class SwitchFunction(val id: Int) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        when (id) {
            // Ids 0, 1 and 21 do nothing and return Unit.
            0 -> {
                return Unit
            }

            1 -> {
                return Unit
            }

            2 -> {
                val state = obj as m2.p0_2
                val text = state.g.d
                val nextCursorPos =
                    state.f.toInt()
                var cursor = -1
                // At position 0 there is nothing before the cursor, so cursor stays -1 and the
                // branch returns null.
                if (nextCursorPos > 0) {
                    val untranslated = b2.f0.t()
                    // Without the b2.f0.t() helper, and also when the helper answers with a
                    // negative index, the step goes back one code point, so a surrogate pair
                    // counts as one: with f at 5 and a pair at 3 and 4, cursor becomes 3.
                    if (untranslated == null) {
                        cursor = if (nextCursorPos > 0) {
                            Character.offsetByCodePoints(text, nextCursorPos, -1)
                        } else {
                            -1
                        }
                    } else {
                        cursor = untranslated.b(text, nextCursorPos - 1)
                        if (cursor < 0) {
                            cursor = if (nextCursorPos > 0) {
                                Character.offsetByCodePoints(text, nextCursorPos, -1)
                            } else {
                                -1
                            }
                        }
                    }
                }
                // Example: f at 5 and cursor 4 give y4.e_2(1, 0), one position behind f and none
                // ahead.
                return if (cursor != -1) {
                    y4.e_2((state.f.toInt() - cursor), 0)
                } else {
                    null
                }
            }

            3 -> {
                val state = obj as m2.p0_2
                val text = state.g.d
                val cursor = state.f.toInt()
                val untranslated = b2.f0.p(cursor, text)
                // b2.f0.p returns -1 when it finds no position; otherwise f at 2 and a result of 6
                // give y4.e_2(0, 4).
                return if (untranslated != -1) {
                    y4.e_2(0, (untranslated - state.f.toInt()))
                } else {
                    null
                }
            }

            4 -> {
                val state = obj as m2.p0_2
                // Ids 4 to 7 read an optional position and return null when it is absent; e() and
                // c() fill the first slot of the pair, d() and b() the second.
                val untranslatedCursor = state
                    .e()?.toInt() ?: return null
                return y4.e_2((state.f.toInt() - untranslatedCursor), 0)
            }

            5 -> {
                val state = obj as m2.p0_2
                val untranslatedCursorEnd = state.d()?.toInt() ?: return null
                return y4.e_2(0, (untranslatedCursorEnd - state.f.toInt()))
            }

            6 -> {
                val state = obj as m2.p0_2
                val originalCursor = state.c()?.toInt() ?: return null
                return y4.e_2((state.f.toInt() - originalCursor), 0)
            }

            7 -> {
                val state = obj as m2.p0_2
                val originalCursorEnd = state
                    .b()?.toInt() ?: return null
                return y4.e_2(0, (originalCursorEnd - state.f.toInt()))
            }

            8 -> {
                // Item 1 of the list is a Boolean choosing Vertical when true and Horizontal
                // otherwise; item 0 is the Float passed along with it.
                val dim: q1.n1_2 = (obj as List<Any?>).let {
                    if (it[1] as Boolean) q1.n1_2.Vertical else q1.n1_2.Horizontal
                }

                return b2.v2_2(
                    dim, (obj as List<Any?>)[0] as Float
                )
            }

            9 -> {
                val range = obj as t4.e_2
                val text = range.a
                val paragraphStyle = if (text is t4.m_2) text.b() else null
                // A second range is added only when the text is a t4.m_2 whose b() has at least
                // one of a, b, c or d set; otherwise the container holds just the original range.
                val container = if (paragraphStyle != null) {
                    if (paragraphStyle.a != null || paragraphStyle.b != null || paragraphStyle.c != null || paragraphStyle.d != null) {
                        // Adds a second range that carries the link's style
                        val property =
                            (range.a as t4.m_2).b()?.a
                                ?: t4.h0_2()
                        // A new t4.h0_2 stands in when the style's a is null, and the added range
                        // keeps the original b and c bounds.
                        og.a_2.b(arrayOf(range, t4.e_2(property, range.b, range.c)))
                    } else {
                        og.a_2.b(arrayOf(range))
                    }
                } else {
                    og.a_2.b(arrayOf(range))
                }
                return container
            }

            10 -> {
                (obj as q4.z_2).c(q4.v_2.B, Unit)
                return Unit
            }

            11 -> {
                return (obj as bb.k).d()
            }

            12 -> {
                // Masking keeps only the night bits, so only UI_MODE_NIGHT_YES gives true.
                val configUiMode = (obj as Resources).configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                return configUiMode == Configuration.UI_MODE_NIGHT_YES
            }

            13 -> {
                val rinfo = obj as Context
                val resolveInfoList = rinfo.packageManager
                    .queryIntentActivities(
                        Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain"),
                        0
                    )
                val activities = java.util.ArrayList<ResolveInfo>(resolveInfoList.size)
                for (resolveInfo in resolveInfoList) {
                    // Activities from this app's own package are kept even when unexported; others
                    // must be exported and need either no permission or one this app already
                    // holds.
                    val targetProcessActivity = resolveInfo.activityInfo.packageName
                    // Don't allow ACTION_PROCESS_TEXT search apps that aren't exported
                    if (rinfo.packageName == targetProcessActivity
                        || (resolveInfo.activityInfo.exported && (resolveInfo.activityInfo.permission == null || rinfo.checkSelfPermission(
                            resolveInfo.activityInfo.permission!!
                        ) == PackageManager.PERMISSION_GRANTED))
                    ) {
                        activities.add(resolveInfo)
                    }
                }
                return activities
            }

            14 -> return obj as db.h_2
            15 -> {
                val source = obj as ei.j_2
                return source.iterator()
            }

            16 -> return obj == null
            17 -> {
                val converter = y4.y_2.d
                val state = obj as r2.MutableState<*>
                // Only a g3.o_2 is accepted; any other state throws IllegalArgumentException.
                if (state !is g3.o_2) throw IllegalArgumentException("Failed requirement.".toString())
                // The converter's function runs only on a non-null value; null passes through as
                // null.
                val value = if (state.value == null) null else
                    (converter.e as Function1<Any?, Any?>).invoke(state.value!!)
                val result = state.e()
                return r2.d1_2(value, result)
            }

            18 -> {
                val d = obj as Map<*, *>
                return f3.e_2(d)
            }

            19 -> return obj
            20 -> {
                // The lock on g3.m_2.c stays held while each listener in g3.m_2.i runs with obj,
                // in list order.
                synchronized(g3.m_2.c) {
                    val listeners = g3.m_2.i as List<Any?>
                    var i = 0
                    while (i < listeners.size) {
                        (listeners[i] as Function1<Any?, Any?>).invoke(obj)
                        i++
                    }
                }
                return Unit
            }

            21 -> {
                return Unit
            }

            22 -> return (obj as Char) == '-'
            23 -> return (obj as Char) == '-'
            24 -> {
                val charAt = obj as Char
                return charAt == 'T' || charAt == 't'
            }

            25 -> return (obj as Char) == 58.toChar()
            26 -> return (obj as Char) == 58.toChar()
            27 -> {
                // True only for characters from '0' up to, but not including, code 58.
                if ((obj as Char) < '0') {
                    return false
                }
                return obj < 58.toChar()
            }

            28 -> return obj as ha.c_2
            else -> {
                val f: lh.f_2 = obj as lh.f_2
                // An lh.f_2 that is not an ii.w_2 gives null.
                if (f !is ii.w_2) {
                    return null
                }
                return f
            }
        }
    }
}
