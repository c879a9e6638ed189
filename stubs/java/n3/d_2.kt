/** Compose UI's FocusRequesterModifierKt under its obfuscated name n3.d_2: j is Modifier.focusRequester. */
package n3

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.semantics

object d_2 {
    @JvmStatic fun j(modifier: Modifier, requester: FocusRequester): Modifier = modifier.focusRequester(requester)

    /** Modifier.semantics (SemanticsModifierKt, not merging descendants). */
    @JvmStatic fun s(modifier: Modifier, properties: (Any?) -> Unit): Modifier =
        modifier.then(Modifier.semantics { properties(this) })
}
