/*
 * Packages many small UI actions as one zero-argument callable: a case number chosen at
 * construction picks the action, and the two captured values are cast to whatever that case needs
 * only when invoke runs. Most cases forward a value to a captured callback, write a state holder,
 * copy text to the clipboard with a toast, or open a share chooser, while a few build and return a
 * value instead of Unit. Nothing is checked at construction, so a case number paired with the
 * wrong argument types only fails as a ClassCastException on invoke.
 */
package app.chat.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Toast
import com.yandex.mobile.ads.common.AdRequestError
import components.ListItemModel
import dev.messenger.core.Chat
import dev.messenger.core.Forward
import dev.messenger.core.MemberInfo
import dev.messenger.core.SessionInfo
import dev.messenger.core.StickerItem
import dev.messenger.core.StickerPack
import dev.messenger.core.User
import kotlinx.serialization.descriptors.SerialDescriptor
import app.theme.AppColors
import theme.ThemeChoice
import theme.WallpaperOption
import app.media.MainViewModel
import androidx.core.view.WindowInsetsControllerCompat
import e6.I
import e6.J
import x1.d
import viewmodel.OptionItem
import yads.ag_2
import yads.b4_2
import yads.bh3
import yads.ep
import yads.gt5
import yads.hg
import yads.yt5

/** No-argument callbacks with two captured values, dispatched by [caseIndex]. */
class ConfirmAction(val caseIndex: Int, val firstArg: Any?, val secondArg: Any?) : Function0<Any?> {

    /**
     * Fixes case 9 and swaps the order: the callback is stored as firstArg and the row as
     * secondArg, which is the order case 9 reads them back in.
     */
    constructor(viewModel: MessageRow2, onSelect: Function1<Any?, Any?>) : this(9, onSelect, viewModel)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Cases 18, 19, 21, 23 and 24 onward return whatever their last expression produces; every
        // other case returns Unit.
        return when (caseIndex) {
            0 -> {
                (firstArg as Function1<Any?, Any?>).invoke(secondArg as Chat)
                Unit
            }

            1 -> {
                // Replaces whatever the captured state holder held with this member.
                val d = firstArg as MemberInfo
                (secondArg as r2.MutableState<Any?>).value = d
                Unit
            }

            2 -> {
                val d = firstArg as MainViewModel
                val e = secondArg as Chat
                // Toggles the pin: a pinned value of true gives false, while false and null both
                // give true, so a chat whose pin state is unknown gets pinned.
                d.setChatPinned(e.id, e.pinned != true)
                Unit
            }

            3 -> {
                val d = firstArg as String
                val e = secondArg as Context
                // The captured string is copied under the clip label "link", then a fixed toast is
                // shown.
                val systemService = e.getSystemService("clipboard")
                (systemService as ClipboardManager).setPrimaryClip(ClipData.newPlainText("link", d))
                Toast.makeText(e, "\u0421\u043a\u043e\u043f\u0438\u0440\u043e\u0432\u0430\u043d\u043e", Toast.LENGTH_SHORT).show()
                Unit
            }

            4 -> {
                val d = firstArg as r2.MutableState<*>
                val e = secondArg as Context
                // The state must hold a non-null String when this runs, since the !! below throws
                // on null.
                val value = d.value as String?
                val systemService = e.getSystemService("clipboard")
                (systemService as ClipboardManager).setPrimaryClip(ClipData.newPlainText("invite", value!!))
                Toast.makeText(e, "\u0421\u043a\u043e\u043f\u0438\u0440\u043e\u0432\u0430\u043d\u043e", Toast.LENGTH_SHORT).show()
                Unit
            }

            5 -> {
                val d = firstArg as ii.a0_2
                val e = secondArg as w1.v_2
                ii.d0_2.w(d, null, null, ScrollStateTask(e, null, 0), 3)
                Unit
            }

            6 -> {
                val d = firstArg as MainViewModel?
                val e = secondArg as Function0<*>
                // A null view model, or a closable state that is not open, falls through to the
                // fallback callback, so exactly one of close or the callback runs.
                val state = d?.closableState
                if (state != null && state.isOpen()) {
                    state.close()
                } else {
                    e.invoke()
                }
                Unit
            }

            // Passes secondArg through uncast, so any value, including null, reaches the callback.
            7 -> {
                (firstArg as Function1<Any?, Any?>).invoke(secondArg)
                Unit
            }

            8 -> {
                (firstArg as Function1<Any?, Any?>).invoke(secondArg as Forward)
                Unit
            }

            9 -> {
                val e = secondArg as MessageRow2
                val d = firstArg as Function1<Any?, Any?>
                val pending = e.message
                // An id of 0 means nothing is pending.
                if (pending != null && pending.id != 0L) {
                    // The callback receives the message object itself, not its id.
                    d.invoke(pending)
                }
                Unit
            }

            10 -> {
                val d = firstArg as SessionInfo
                (secondArg as r2.MutableState<Any?>).value = d
                Unit
            }

            11 -> {
                val d = firstArg as Function0<*>
                val e = secondArg as Context
                // The captured callback runs before the share chooser starts, and it has already
                // run even if startActivity then throws.
                d.invoke()
                e.startActivity(
                    Intent.createChooser(
                        Intent("android.intent.action.SEND").setType("text/plain")
                            .putExtra(
                                "android.intent.extra.TEXT",
                                "\u041f\u0438\u0448\u0438 \u043c\u043d\u0435 \u0432 \u0414\u0435\u043c\u043e\u0427\u0430\u0442\u0435 \u2014 \u0442\u0451\u043f\u043b\u043e\u043c \u043c\u0435\u0441\u0441\u0435\u043d\u0434\u0436\u0435\u0440\u0435, \u0432 \u043a\u043e\u0442\u043e\u0440\u043e\u043c \u043d\u0438\u0447\u0435\u0433\u043e \u043d\u0435 \u0442\u0435\u0440\u044f\u0435\u0442\u0441\u044f."
                            ),
                        "\u041f\u0440\u0438\u0433\u043b\u0430\u0441\u0438\u0442\u044c"
                    )
                )
                Unit
            }

            12 -> {
                (firstArg as Function1<Any?, Any?>).invoke((secondArg as OptionItem).key)
                Unit
            }

            13 -> {
                val d = firstArg as MainViewModel
                val id = (secondArg as WallpaperOption).id
                // Updates the in-memory state first, then persists the same id under the
                // "wallpaper" key; apply writes asynchronously, so the state change is visible
                // before the write finishes.
                d.wallpaperId.value = id
                val prefs = d.prefs
                val editor = prefs.edit()
                editor.putString("wallpaper", id)
                editor.apply()
                Unit
            }

            14 -> {
                (firstArg as Function1<Any?, Any?>).invoke(secondArg as ThemeChoice)
                Unit
            }

            15 -> {
                val d = firstArg as User?
                val e = secondArg as Context
                val username = d?.username
                // With no user or no username the suffix is empty and the text is just the two
                // fixed parts; otherwise a fixed piece ending in @ and the username is placed
                // between them.
                val s = if (username != null) " \u2014 \u044f @" + username else ""
                val s1 = "\u041f\u0438\u0448\u0438 \u043c\u043d\u0435 \u0432 \u0414\u0435\u043c\u043e\u0427\u0430\u0442\u0435" +
                    s +
                    ". \u0422\u0451\u043f\u043b\u044b\u0439 \u043c\u0435\u0441\u0441\u0435\u043d\u0434\u0436\u0435\u0440, \u0432 \u043a\u043e\u0442\u043e\u0440\u043e\u043c \u043d\u0438\u0447\u0435\u0433\u043e \u043d\u0435 \u0442\u0435\u0440\u044f\u0435\u0442\u0441\u044f."
                e.startActivity(
                    Intent.createChooser(
                        Intent("android.intent.action.SEND").setType("text/plain")
                            .putExtra("android.intent.extra.TEXT", s1),
                        "\u041f\u0440\u0438\u0433\u043b\u0430\u0441\u0438\u0442\u044c"
                    )
                )
                Unit
            }

            16 -> {
                (firstArg as Function1<Any?, Any?>).invoke((secondArg as StickerPack).id)
                Unit
            }

            17 -> {
                (firstArg as Function1<Any?, Any?>).invoke((secondArg as StickerItem).media.id)
                Unit
            }

            18 -> {
                val d = firstArg as wi.y_2
                val e = secondArg as String
                // A non-null d.b is returned as is; only when it is null is a new object built
                // from e and the length of d.a, with k called once per element of d.a using its
                // name and false. The new object is returned but not written back to d.b.
                var b: wi.c1_2? = d.b
                if (b == null) {
                    val a = d.a
                    val length = a.size
                    b = wi.x_2(e, length)
                    for (e1 in a) {
                        b.k(e1.name, false)
                    }
                }
                b
            }

            19 -> {
                val d = firstArg as r2.v_2<*>
                val e = secondArg as x1.u_2
                val value = d.value as x1.h_2
                // e.d.f must hold an IntRange; it is combined with the state's value, and the
                // result of the final call is what this case returns.
                val value1 = e.d.f.value as IntRange
                val keyIndexMap = fj.h_2(value1, value)
                x1.i_2(e, value, keyIndexMap)
            }

            20 -> {
                val d = firstArg as View
                val e = secondArg as AppColors
                val context = d.context
                // A view whose context is not an Activity, or an activity with no window, leaves
                // everything untouched.
                val activity: Activity? = if (context is Activity) context else null
                if (activity != null) {
                    val window = activity.window
                    if (window != null) {
                        val keyboardController = ta.f_2(d)
                        val sdkInt = Build.VERSION.SDK_INT
                        // Chooses the controller by API level: 35 and above, 30 to 34, and
                        // anything lower each get their own construction.
                        val insetsController: WindowInsetsControllerCompat = if (sdkInt >= 35) {
                            e6.d2_2(window, keyboardController)
                        } else if (sdkInt >= 30) {
                            e6.c2_2(window, keyboardController)
                        } else {
                            e6.b2_2(window, keyboardController)
                        }
                        // Both calls get the inverse of isDark, so a dark palette passes false and
                        // a light one passes true.
                        insetsController.J(!e.isDark)
                        insetsController.I(!e.isDark)
                    }
                }
                Unit
            }

            21 -> {
                val d = firstArg as f3.g_2
                val e = secondArg as f3.e_2
                // Passes an empty map as the middle argument and returns the call's result.
                y1.d1_2(d, emptyMap<Any?, Any?>(), e)
            }

            22 -> {
                (firstArg as Function1<Any?, Any?>).invoke((secondArg as ListItemModel).value)
                Unit
            }

            23 -> {
                val d = firstArg as SerialDescriptor
                val e = secondArg as xi.c_2
                // Maps every alternative name to the index of the element that declares it;
                // insertion order follows element order.
                val map = LinkedHashMap<String, Int>()
                yi.j_2.n(d, e)
                val elementsCount = d.elementsCount
                for (i1 in 0 until elementsCount) {
                    val annotations = d.getElementAnnotations(i1)
                    val list = ArrayList<Any?>()
                    for (o1 in annotations) {
                        if (o1 is xi.u_2) {
                            list.add(o1)
                        }
                    }
                    // Names are read only when an element carries exactly one matching annotation;
                    // zero, two or more leave the element without alternative names.
                    val names = (if (list.size == 1) list[0] else null) as xi.u_2?
                    if (names != null) {
                        for (s in names.names) {
                            val s1 = if (d.kind == ui.i_2.l) {
                                "enum value"
                            } else {
                                "property"
                            }
                            // A name may belong to only one element. For example, if element 0
                            // lists names a and b and element 1 lists b, handling b for element 1
                            // finds it mapped to 0 and throws naming both elements.
                            if (map.containsKey(s)) {
                                val s2 = "The suggested name '" + s + "' for " + s1 + " " + d.getElementName(i1) +
                                    " is already one of the names for " + s1 + " " +
                                    d.getElementName(map.getValue(s)) + " in " + d
                                throw si.j_2(s2)
                            }
                            map[s] = i1
                        }
                    }
                }
                // With no alternative names at all, a shared empty map is returned instead of the
                // empty LinkedHashMap.
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }

            // The remaining cases pass both captured values to a single static call and return its
            // result; the else branch also receives every index outside 0 to 28, including
            // negatives, and casts to its own types.
            24 -> ag_2.a(firstArg as hg, secondArg as Context)
            25 -> b4_2.a(firstArg as Context, secondArg as b4_2)
            26 -> bh3.a(firstArg as yt5, secondArg as Context)
            27 -> ep.a(firstArg as Context, secondArg as ep)
            28 -> gt5.a(firstArg as gt5, secondArg as AdRequestError)
            else -> gt5.a(firstArg as gt5, secondArg as com.yandex.mobile.ads.nativeads.g_2)
        }
    }
}
