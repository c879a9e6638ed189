package app.video

import android.app.Application
import android.net.Uri
import app.ui.probeVideo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A picked video's probe as VideoPickContinuation runs it on the IO dispatcher: its duration, size
 * and a first-frame thumbnail (MediaThumbnailCoroutine.kt's body for it), or null when it can't be read.
 */
@Suppress("UNUSED_PARAMETER")
class VideoProbeTask(private val app: Application, private val uri: Uri, completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = probeVideo(app, uri)
}
