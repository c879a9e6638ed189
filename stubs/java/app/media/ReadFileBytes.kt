/** kotlin.io's File.readBytes under the made-up name app.media.ReadFileBytes. */
package app.media

import java.io.File

fun ReadFileBytes(file: File): ByteArray = file.readBytes()
