package app.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.EmojiStatus
import components.VerifiedBadge
import dev.messenger.core.User

/** The helpers ChatScreen (the contacts tab) calls by the name ChatHelpers. */
@Suppress("UNUSED_PARAMETER")
object ChatHelpers {
    /** A flag kept untyped (r2.u0_2) read as the Boolean it holds: the button's loading state. */
    @JvmStatic fun readBoolean(state: MutableState<Any?>): Boolean = state.value as Boolean

    private val userBadgeCall: @Composable (RowScope, User, Int) -> Unit = { _, user, size ->
        if (user.verified) VerifiedBadge(size.dp, Modifier.padding(start = 4.dp))
        user.emojiStatus?.let { EmojiStatus(it, size.dp, Modifier.padding(start = 4.dp)) }
    }

    /**
     * The marks after a user's name in a row: the verified tick and the emoji status, [size] dp each
     * (the badges of components, as the chat's title bar draws them).
     */
    @JvmStatic fun UserBadge(row: RowScope, user: User, size: Int, composer: Composer, changed: Int, mask: Int) {
        (userBadgeCall as ComposableLambda).invoke(row, user, size, composer, 0)
    }
}
