/** Compose UI's FocusRequesterModifierKt under its obfuscated name n3.d_2: j is Modifier.focusRequester. */
package n3

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

object d_2 {
    @JvmStatic fun j(modifier: Modifier, requester: FocusRequester): Modifier = modifier.focusRequester(requester)
}
