/*
 * Serves as the two-argument callback for several dialog pieces at once. invoke switches on type,
 * casts both arguments to what that branch expects and returns hh.a0_2.a. Type 0 takes two f5.k
 * values and writes into stateHolder a point locating the middle of their overlap relative to the
 * second one. Type 8 writes an hh.k built from a Uri and a String, and type 3 draws the held
 * String as text. Every other type draws one text button whose click action wraps stateHolder, so
 * all branches share that single state object.
 */
package app.ui4

import android.net.Uri
import dialogs.StateAction
import dialogs.StateCallback
import dialogs.StateHandler
import app.theme.TextStyles
import widgets.Buttons
import r2.*
import hh.a
import f5.*
import o2.w0_2

/**
 * Several two-argument lambdas merged into one class; [type] selects which one runs.
 * All of them work on the shared [stateHolder].
 */
class DialogActionLambda(
    @JvmField val stateHolder: r2.MutableState<Any?>,
    @JvmField val type: Int
) : wh.h_2<Any?, Any?, Any?> {

    /**
     * Both arguments arrive as Any?, so a branch given arguments of the wrong type fails at its
     * first cast with ClassCastException. Any type outside 0 to 10 falls through to the else
     * branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        val type = this.type
        val empty = r2.k.a
        val unit = hh.a0_2.a
        val stateHolder = this.stateHolder
        return when (type) {
            0 -> {
                val input = arg0 as f5.k
                val output = arg1 as f5.k
                w0_2.a
                val left = output.a
                val bottom = output.d
                val right = output.c
                val top = output.b
                val inputRight = input.c
                val inputTop = input.b
                val inputBottom = input.d
                val inputLeft = input.a
                // y starts at 1.0f and is overwritten in only two of its three cases. When bottom
                // <= inputTop it keeps 1.0f, the same value x gets explicitly when right <=
                // inputLeft.
                var y = 1.0f
                val x: Float
                // The horizontal case works like this: left >= inputRight gives 0, right <=
                // inputLeft gives 1 and a zero output.d() gives 0. Otherwise x is the midpoint of
                // the shared span, measured from left and divided by output.d(). Example: input
                // spans 0..100 and output spans 50..150; max(0,50)=50, min(100,150)=100,
                // (100+50)/2=75, 75-50=25, so x = 25 / output.d().
                if (left < inputRight) {
                    if (right <= inputLeft) {
                        x = 1.0f
                    } else if (output.d() != 0) {
                        val max = Math.max(inputLeft, left)
                        x = ((Math.min(input.c, right) + max) / 2 - left).toFloat() / output.d()
                    } else {
                        x = 0.0f
                    }
                } else {
                    x = 0.0f
                }
                // The vertical edges b and d go through the same choice, with output.b() as
                // divisor; a zero divisor yields 0 rather than dividing by zero.
                if (top < inputBottom) {
                    if (bottom > inputTop) {
                        if (output.b() != 0) {
                            val max = Math.max(inputTop, top)
                            y = ((Math.min(inputBottom, bottom) + max) / 2 - top).toFloat() / output.b()
                        } else {
                            y = 0.0f
                        }
                    }
                } else {
                    y = 0.0f
                }
                // The pair goes through p3.a0_2.h and is wrapped in p3.s0_2 before being stored,
                // replacing whatever stateHolder held before.
                val newPointState = p3.a0_2.h(x, y)
                stateHolder.setValue(p3.s0_2(newPointState))
                unit
            }
            1 -> {
                val composer = arg0 as r2.e0_2
                val changed = arg1 as Int
                // S gets bit 0 of changed and whether bits 0-1 differ from 2. Example: changed = 2
                // gives S(0, false) and changed = 3 gives S(1, true). When S returns false the
                // branch calls V instead of drawing the button.
                if (composer.S(1 and changed, (changed and 3) != 2)) {
                    // The click action is read back with P and built only when that slot holds the
                    // r2.k.a marker. It is then stored with m0, so later passes that find it reuse
                    // the same StateAction instead of building a new one.
                    var onClick = composer.P()
                    if (onClick === empty) {
                        onClick = StateAction(stateHolder, 16)
                        composer.m0(onClick)
                    }
                    Buttons.textButton("\u041e\u0442\u043c\u0435\u043d\u0430", onClick as Function0<hh.a0_2>, null, false, false, composer, 54, 28)
                } else {
                    composer.V()
                }
                unit
            }
            2 -> {
                val composer = arg0 as r2.e0_2
                val changed = arg1 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    var onClick = composer.P()
                    if (onClick === empty) {
                        // This follows the same pattern as type 1. Only the action class and code
                        // given with stateHolder differ between button branches: 16, 18, 13 and 25
                        // for StateAction, 0 and 2 for StateCallback, and 7, 6 and 9 for
                        // StateHandler.
                        onClick = StateAction(stateHolder, 18)
                        composer.m0(onClick)
                    }
                    Buttons.textButton("\u041e\u0442\u043c\u0435\u043d\u0430", onClick as Function0<hh.a0_2>, null, false, false, composer, 54, 28)
                } else {
                    composer.V()
                }
                unit
            }
            3 -> {
                val composer = arg0 as r2.e0_2
                val changed = arg1 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // The current value of stateHolder is cast to String, so a null or non-String
                    // value here throws. The string passes through fi.l_2.K0 together with 200
                    // before reaching r3_2.b with TextStyles.dialogText.
                    r3_2.b(
                        fi.l_2.K0(200, stateHolder.getValue() as String), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        TextStyles.dialogText, composer, 0, 0, 131070
                    )
                } else {
                    composer.V()
                }
                unit
            }
            4 -> {
                val composer = arg0 as r2.e0_2
                val changed = arg1 as Int
                if (composer.S(1 and changed, (changed and 3) != 2)) {
                    var onClick = composer.P()
                    if (onClick === empty) {
                        onClick = StateAction(stateHolder, 13)
                        composer.m0(onClick)
                    }
                    Buttons.textButton("\u041e\u0442\u043c\u0435\u043d\u0430", onClick as Function0<hh.a0_2>, null, false, false, composer, 54, 28)
                } else {
                    composer.V()
                }
                unit
            }
            5 -> {
                val composer = arg0 as r2.e0_2
                val changed = arg1 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    var onClick = composer.P()
                    if (onClick === empty) {
                        onClick = StateAction(stateHolder, 25)
                        composer.m0(onClick)
                    }
                    Buttons.textButton("\u041e\u0442\u043c\u0435\u043d\u0430", onClick as Function0<hh.a0_2>, null, false, false, composer, 54, 28)
                } else {
                    composer.V()
                }
                unit
            }
            6 -> {
                val composer = arg0 as r2.e0_2
                val changed = arg1 as Int
                if (composer.S(1 and changed, (changed and 3) != 2)) {
                    var onClick = composer.P()
                    if (onClick === empty) {
                        onClick = StateCallback(stateHolder, 0)
                        composer.m0(onClick)
                    }
                    Buttons.textButton("\u041e\u0442\u043c\u0435\u043d\u0430", onClick as Function0<hh.a0_2>, null, false, false, composer, 54, 28)
                } else {
                    composer.V()
                }
                unit
            }
            7 -> {
                val composer = arg0 as r2.e0_2
                val changed = arg1 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    var onClick = composer.P()
                    if (onClick === empty) {
                        onClick = StateCallback(stateHolder, 2)
                        composer.m0(onClick)
                    }
                    Buttons.textButton("\u041f\u043e\u043d\u044f\u0442\u043d\u043e", onClick as Function0<hh.a0_2>, null, false, false, composer, 54,
                        28)
                } else {
                    composer.V()
                }
                unit
            }
            8 -> {
                val uri = arg0 as Uri
                val caption = arg1 as String
                // Both arguments are cast without null checks, so a null Uri or caption throws;
                // the new hh.k replaces the previous state value.
                stateHolder.setValue(hh.k(uri, caption))
                unit
            }
            9 -> {
                val composer = arg0 as r2.e0_2
                val changed = arg1 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    var onClick = composer.P()
                    if (onClick === empty) {
                        onClick = StateHandler(stateHolder, 7)
                        composer.m0(onClick)
                    }
                    Buttons.textButton("\u0417\u0430\u0431\u044b\u043b\u0438 \u043a\u043e\u0434?", onClick as Function0<hh.a0_2>, null, false,
                        false, composer, 54, 28)
                } else {
                    composer.V()
                }
                unit
            }
            10 -> {
                val composer = arg0 as r2.e0_2
                val changed = arg1 as Int
                if (composer.S(1 and changed, (changed and 3) != 2)) {
                    var onClick = composer.P()
                    if (onClick === empty) {
                        onClick = StateHandler(stateHolder, 6)
                        composer.m0(onClick)
                    }
                    Buttons.textButton("\u041e\u0442\u043c\u0435\u043d\u0430", onClick as Function0<hh.a0_2>, null, false, false, composer, 54, 28)
                } else {
                    composer.V()
                }
                unit
            }
            else -> {
                val composer = arg0 as r2.e0_2
                val changed = arg1 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    var onClick = composer.P()
                    if (onClick === empty) {
                        // The else branch covers type 11 and every other value outside 0-10, using
                        // StateHandler with code 9.
                        onClick = StateHandler(stateHolder, 9)
                        composer.m0(onClick)
                    }
                    Buttons.textButton("\u041e\u0442\u043c\u0435\u043d\u0430", onClick as Function0<hh.a0_2>, null, false, false, composer, 54, 28)
                } else {
                    composer.V()
                }
                unit
            }
        }
    }
}
