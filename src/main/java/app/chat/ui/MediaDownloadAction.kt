/*
 * Runs one of two actions on a media item when invoked. Kind 0 hands the media URL to the system
 * DownloadManager and reports the outcome with a toast. Any other kind records the item's id as
 * the opened media in the view model.
 */
package app.chat.ui

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import app.media.MainViewModel
import dev.messenger.core.Media

class MediaDownloadAction(
    val viewModel: MainViewModel,
    val media: Media,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val fileName = media.fileName
            val context: Context = viewModel.appContext()
            val result = runCatching {
                // runCatching catches any exception from parsing, getting the service, the !!
                // check or enqueueing. A null file name falls back to a default title and to the
                // name file in Downloads.
                val request = DownloadManager.Request(Uri.parse(viewModel.mediaUrl(media)))
                    .setTitle(fileName ?: "Файл")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName ?: "file")
                // enqueue returns at once and the system service performs the download, so the
                // toast reports the start, not the completion.
                context.getSystemService(DownloadManager::class.java)!!.enqueue(request)
                viewModel.showToast("Скачивание началось — файл появится в «Загрузках»")
            }
            // The failure toast appears only when the block threw.
            if (result.exceptionOrNull() != null) {
                viewModel.showToast("Не удалось скачать файл")
            }
            Unit
        }
        else -> {
            // Setting this id is the whole effect of every non-zero kind.
            viewModel.openedMediaId.value = media.id
            Unit
        }
    }
}
