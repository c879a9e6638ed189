/*
 * Writes a transformed callback argument into one shared MutableState, with variant choosing both
 * the cast and the transform. If p1 has the wrong type for the variant, the cast throws
 * ClassCastException.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import dev.messenger.core.Chat
import dev.messenger.core.Message
import n3.c

class StateSetter2(
    val state: MutableState<Any?>,
    val variant: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val intValue = this.variant
        val state = this.state

        when (intValue) {
            0 -> {
                val imageState = p1 as db.h_2
                // Stores a Boolean rather than the image state itself: true only when the value is
                // a db.f_2 or db.d_2 instance.
                state.value = imageState is db.f_2 || imageState is db.d_2
            }
            1 -> {
                state.value = p1 as Message
            }
            2 -> {
                val newValue = p1 as String
                state.value = newValue
            }
            3 -> {
                state.value = (p1 as String).take(64)
            }
            4, 5, 6 -> {
                state.value = p1 as Chat
            }
            7 -> {
                state.value = (p1 as String).take(2048)
            }
            8 -> {
                // Non-digits are dropped before the cut, so "12-34 567" becomes "123456".
                state.value = (p1 as String).filter { it.isDigit() }.take(6)
            }
            9 -> {
                state.value = (p1 as String).take(140)
            }
            10 -> {
                state.value = (p1 as String).take(1024)
            }
            11 -> {
                state.value = (p1 as String).take(80)
            }
            12 -> {
                // Ignores p1 and always clears the value to an empty string.
                state.value = ""
            }
            13, 14 -> {
                state.value = p1 as t4.m0_2
            }
            else -> {
                state.value = (p1 as n3.x_2).c()
            }
        }
    }
}
