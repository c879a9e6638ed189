package app.chat.ui

import androidx.compose.runtime.MutableState

/**
 * The member of the FeedActions file facade (missing) that ChatUserLookupCoroutine calls; only it is
 * written.
 */
object FeedActions {
    /** A delegated `var … by remember { mutableStateOf(…) }`'s setter, as its file facade keeps it. */
    @JvmStatic fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
