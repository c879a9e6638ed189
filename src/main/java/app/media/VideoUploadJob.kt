/*
 * Uploads a picked video on behalf of MainViewModel.sendMessage. The optional thumbnail file is
 * uploaded first. The video bytes are then read from the Uri, size-checked and uploaded with the
 * thumbnail's id. Both steps report through the same progress callback, wrapped in
 * ProgressCallback with separate kinds.
 */
package app.media

import android.app.Application
import android.net.Uri
import app.chatlist.ApiException
import app.upload.ProgressCallback
import dev.messenger.core.Media
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoUploadJob(
    private val fileInfo: Pair<File, Pair<Int, Int>>?,
    private val viewModel: MainViewModel,
    private val width: Int,
    private val height: Int,
    private val bitrate: Int,
    private val application: Application,
    private val uri: Uri
) : suspend ((Float) -> Unit) -> Media {
    /** The suspend lambda's constructor as VideoPickContinuation builds it: the probe's file info, then a completion. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    constructor(fileInfo: Pair<*, *>?, viewModel: MainViewModel, width: Int, height: Int, bitrate: Int, application: Application?, uri: Uri, completion: kotlin.coroutines.Continuation<*>?) :
        this(fileInfo as Pair<File, Pair<Int, Int>>?, viewModel, width, height, bitrate, application!!, uri)

    /** MainViewModel.sendMessage runs the upload with the placeholder's progress. */
    override suspend fun invoke(progress: (Float) -> Unit): Media = run(progress)

    suspend fun run(progress: (Float) -> Unit): Media {
        var thumbMedia: Media? = null
        // With no fileInfo, the video is sent without a thumbnail id.
        fileInfo?.let { file ->
            val thumbFile = file.first
            val dim = file.second
            val thumbBytes = withContext(Dispatchers.IO) { ReadFileBytes(thumbFile) }
            thumbMedia = viewModel.app.api.uploadImage(
                thumbBytes, dim.first, dim.second, ProgressCallback(8, progress)
            )
        }
        // Reads the whole video into memory before any size check.
        val videoData = withContext(Dispatchers.IO) { readUriBytes(application, uri) }
        // Exceeding maxVideoBytes throws ApiException with code too_big before the video is sent,
        // though the thumbnail may already have been uploaded.
        if (videoData.size > viewModel.maxVideoBytes) throw ApiException("too_big", "Видео больше 25 МБ", 0)
        return viewModel.app.api.uploadMedia(videoData, "video", "video/mp4", ProgressCallback(9, progress), width, height, bitrate, null, null, thumbMedia?.id)
    }
}
