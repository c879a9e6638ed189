/**
 * Members of real library types app.core2.MultiTypeHolder calls under its library's names, handed
 * on to the real ones: ParsableByteArray's limit and reset (resetWith), TimestampAdjuster's
 * adjustTsTimestamp (adjust), Okio Buffer's ranged UTF-8 write and ByteString read, play-services'
 * Status's constructor; and the app-set-id client and its exception (internal to play-services-appset), plain
 * declarations.
 */
package app.core2

import android.content.Context
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.TimestampAdjuster
import okio.Buffer
import okio.ByteString

val ParsableByteArray.limit: Int get() = limit()

fun ParsableByteArray.resetWith(limit: Int, data: ByteArray) = reset(data, limit)

fun TimestampAdjuster.adjust(scr: Long): Long = adjustTsTimestamp(scr)

fun Buffer.writeUtf8Range(start: Int, end: Int, text: String): Buffer = writeUtf8(text, start, end)

fun Buffer.readBytes(count: Long): ByteString = readByteString(count)

/** play-services' Status(code, message, resolution, connection result); the four-argument constructor is package-private there, and the connection result is null where it is called. */
@Suppress("UNUSED_PARAMETER")
fun Status(statusCode: Int, message: String?, resolution: android.app.PendingIntent?, connectionResult: com.google.android.gms.common.ConnectionResult?): com.google.android.gms.common.api.Status =
    com.google.android.gms.common.api.Status(statusCode, message, resolution)

abstract class AppSetIdClient {
    abstract val availability: services.AvailabilityChecker
    abstract val context: Context
    abstract fun doApiCall(method: Int, call: Any): tasks.TaskImpl
}

/** The app-set-id client for a context, as kind 15 builds it: not reached here. */
fun AppSetIdClient(context: Context, availability: services.AvailabilityChecker): AppSetIdClient =
    throw UnsupportedOperationException("play-services-appset internal")

class AppSetIdException(message: String) : Exception(message)
