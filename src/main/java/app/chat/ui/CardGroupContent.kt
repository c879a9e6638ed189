/*
 * Renders one of three composable rows chosen by variant: 0 gives a section gap followed by an
 * IconTextButton labelled "New bot", 1 gives a FragmentOtherSessions row that ends all other
 * sessions, and any other value gives a FragmentOtherSessions "Log out" row. Each branch builds
 * its click callback from stateHolder only when p2 has none stored, then stores it through p2.m0
 * so later calls reuse that object.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import app.theme.Dimens
import app.ui.FragmentOtherSessions
import app.ui.IconTextButton
import r2.*

class CardGroupContent(
    val stateHolder: MutableState<Boolean>,
    val variant: Int
) : Function3<Any?, r2.e0_2, Int, Unit> {
    override fun invoke(
        p1: Any?,
        p2: r2.e0_2,
        p3: Int
    ) {
        when (this.variant) {
            0 -> {
                // The second argument is false only when bits 0 and 4 of p3 are exactly 0b10000.
                // For example, p3 = 16 gives (16 and 0x11) = 16 and so false, while p3 = 0 or 17
                // give true. When S returns false the branch calls p2.V() instead of emitting
                // content.
                if (p2.S(p3 and 1, (p3 and 0x11) != 16)) {
                    u1.b_2.f(u1.u1_2.f(i3.n_2.b, Dimens.sectionGap), p2)
                    var save = p2.P()
                    // A new StateClickActions is built only when the value read by P equals
                    // r2.k.a. Otherwise the stored value is reused and cast to a no-argument
                    // function, so the button keeps the same callback object.
                    if (save === r2.k.a) {
                        save = StateClickActions(stateHolder, 12)
                        p2.m0(save)
                    }
                    IconTextButton(
                        "Новый бот",
                        save as () -> Unit,
                        null,
                        g0.f_2.s(),
                        false,
                        p2,
                        54,
                        20
                    )
                }
                else {
                    p2.V()
                }
            }
            1 -> {
                if (p2.S(p3 and 1, (p3 and 0x11) != 16)) {
                    var save140 = p2.P()
                    if (save140 === r2.k.a) {
                        save140 = StateSetActions(stateHolder, 17)
                        p2.m0(save140)
                    }
                    FragmentOtherSessions("Завершить все другие сеансы", null, null, null, null, false, false, true, null, null, null, save140 as () -> Unit, p2, 12779526, 384, 3934)
                }
                else {
                    p2.V()
                }
            }
            else -> {
                if (p2.S(p3 and 1, (p3 and 0x11) != 16)) {
                    val v = vk.a_2.v()
                    var save151 = p2.P()
                    if (save151 === r2.k.a) {
                        save151 = StateUpdateActions(stateHolder, 10)
                        p2.m0(save151)
                    }
                    FragmentOtherSessions("Выйти", null, v, null, null, false, false, true, null, null, null, save151 as () -> Unit, p2, 12779526, 384, 3930)
                }
                else {
                    p2.V()
                }
            }
        }
    }
}
