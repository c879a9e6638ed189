/** Compose UI's FocusRequester.requestFocus under the made-up facade name n3.SendUseCase, as decompiled Java calls it (its default-argument form takes the requester); Java sees no requestFocus of its own. */
package n3

import androidx.compose.ui.focus.FocusRequester

object SendUseCase {
    @JvmStatic fun execute(requester: FocusRequester) = requester.requestFocus()
}
