package app.chat.ui

import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation

/**
 * The code step's LaunchedEffect body (kind 1, the only kind it is made with): moves focus to the
 * code field once it is shown. It never suspends, so the effect runs it as a plain function of
 * (scope, continuation); the completion it is made with is always null.
 */
class FocusRequestEffect(
    val requester: FocusRequester,
    val completion: Continuation<*>?,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        requester.requestFocus()
        return Unit
    }
}
