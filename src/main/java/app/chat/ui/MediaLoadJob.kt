/*
 * Uploads one picked file for a message draft and records the outcome on it. Variant 0 sends the
 * file as media, and any other variant sends it as video. The upload receives a ValueSetter bound
 * to the draft. The returned item is then stored in selectedItem, progress is cleared, and a null
 * result removes the draft from mediaList.
 */
package app.chat.ui

import android.net.Uri

import app.media.MainViewModel

class MediaLoadJob(
    private val variant: Int,
    private val mediaHolder: MessageDraft,
    private val repository: MainViewModel,
    private val uri: Uri,
    private val mediaList: BitmapSource
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form app.ui.LambdaDispatcher2 kind 6 launches: the block, the view model, the Uri, the blocks, no continuation, the variant. */
    constructor(mediaHolder: MessageDraft, repository: MainViewModel, uri: Uri, mediaList: BitmapSource, continuation: Any?, variant: Int) :
        this(variant, mediaHolder, repository, uri, mediaList)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // The code is 4 for variant 0 and 5 otherwise, matching the upload call chosen below.
        val callback = if (variant == 0) {
            ValueSetter(mediaHolder, 4)
        } else {
            ValueSetter(mediaHolder, 5)
        }

        val media = if (variant == 0) {
            repository.uploadMedia(uri, callback)
        } else {
            repository.uploadVideo(uri, callback)
        }

        mediaHolder.selectedItem.value = media
        // Progress is cleared whether or not the upload returned an item.
        mediaHolder.setProgress(null)
        // A null result leaves nothing to attach, so the draft is dropped from mediaList. A
        // non-null result keeps it.
        if (mediaHolder.selectedItem.value == null) {
            mediaList.remove(mediaHolder)
        }
    }
}
