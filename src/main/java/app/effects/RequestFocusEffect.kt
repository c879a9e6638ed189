/** The image editor's text overlay, once shown, puts the focus in its field (the LaunchedEffect block ImageEditorContent runs; the int is the decompiled kind). */
package app.effects

import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
class RequestFocusEffect(private val focusRequester: FocusRequester, completion: Continuation<*>?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}
