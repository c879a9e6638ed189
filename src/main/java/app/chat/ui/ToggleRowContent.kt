/*
 * Draws ToggleIndicator with the captured enabled flag when composer.S accepts the changed bits;
 * otherwise it calls composer.V.
 */
package app.chat.ui

import r2.e0_2
import r2.*

class ToggleRowContent(val enabled: Boolean) :

    (u1.r1, e0_2, Int) -> Unit {

    override fun invoke(rowScope: u1.r1, composer: e0_2, changed: Int) {

        if (composer.S(changed and 1, changed and 0x11 != 16)) {

            ToggleIndicator(enabled, composer, 0)

        } else {

            composer.V()

        }

    }

}
