package app.chat.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/**
 * Reads a picked picture on the IO dispatcher for androidx.lifecycle.p0_2: [kind] 1 gives its bytes
 * (the chat photo upload), 2 the decoded bitmap (the preview). Null when it cannot be opened or
 * decoded, which the callers turn into their "Не удалось открыть картинку" paths.
 */
class UriLoader(
    private val context: Context,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val bytes = try {
            context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: java.io.IOException) {
            null
        } ?: return null
        return if (kind == 1) bytes else BitmapFactory.decodeByteArray(bytes, 0, bytes.size) as Bitmap?
    }
}
