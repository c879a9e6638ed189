/**
 * A Compose animation internal (the suspend body BackgroundTask kind 1 launches for each value it
 * receives), which has no public counterpart; a plain declaration with the constructor called, built
 * only by that library body. Kind 16 is the app's own: the article cover upload ScreenLambda2 kind 1
 * runs ([run]).
 */
package androidx.lifecycle

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.media.MainViewModel

@Suppress("UNUSED_PARAMETER")
class n0_2(private val value: Any?, private val animation: Any?, private val arg: Any?, private val state: Any?, continuation: Any?, private val kind: Int) {
    /**
     * Kind 16 uploads the picked cover (value: the view model, animation: the Uri) as the article
     * editor does: arg is its progress, a non-null value while it runs, and state gets the media
     * (null when the upload failed).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        if (kind != 16) return
        val progress = arg as MutableState<Any?>
        (state as MutableState<Any?>).value = (value as MainViewModel).uploadArticleMedia(animation as Uri) { progress.value = it }
        progress.value = null
    }
}
