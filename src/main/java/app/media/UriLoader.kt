/*
 * Moves blocking photo preparation and stream reads from the caller's thread onto Dispatchers.IO.
 */
package app.media

import android.app.Application
import android.net.Uri
import app.media.util.ImageUtils.Companion.saveScaledImage as preparePhotoFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadPhotoFile(application: Application, uri: Uri) =
    withContext(Dispatchers.IO) { preparePhotoFile(application, uri) }

internal suspend fun readUriBytes(application: Application, uri: Uri): ByteArray =
    withContext(Dispatchers.IO) {
        // use closes the stream even if reading throws. A null stream fails at !! before anything
        // is read.
        application.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
    }
