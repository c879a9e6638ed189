/*
 * Builds a user info card. The card shows the user's name, the username prefixed with "@" when
 * present, an avatar and a verified-badge slot. It also carries a click action stored through
 * `composer.P` and `composer.m0`. When the check on `changed` fails, only `composer.V` runs.
 */
package app.chat.ui

import app.ui.cards.InfoCard
import dev.messenger.core.User
import r2.*

class UserCardContent(
    val user: User,
    val verifiedState: g3.r_2,
    val initial: Boolean,
) : Function3<u1.x_2, r2.e0_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        column: u1.x_2,
        composer: r2.e0_2,
        changed: Int
    ) {
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val name = user.name
            // A null username gives a null handle instead of a bare "@".
            val handle = user.username?.let { "@$it" }
            val avatar = c3.m_2.d(-24679765, o2.h0_2(4, user), composer)
            val badge = c3.m_2.d(2130096849, VerifiedBadgeContent(initial), composer)
            val inputsChanged = composer.g(initial) or composer.h(user)
            var onClick = composer.P()
            // Rebuilt when `initial` or `user` reports a change, or on first composition.
            if (inputsChanged || onClick === r2.k.a) {
                onClick = UserCardClickAction(user, verifiedState, initial)
                composer.m0(onClick)
            }
            InfoCard(
                name, null, null, handle, null, false, false, false, avatar, badge, null,
                onClick as () -> Unit, composer, 805502976, 6, 2518
            )
        } else {
            composer.V()
        }
    }
}
