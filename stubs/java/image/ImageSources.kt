/** Coil's buffered image source and data origin (BackgroundTask kind 3); plain declarations, built only by that library body. */
package image

import okio.Buffer

class BufferSource(val buffer: Buffer, val fileSystem: Any?, val metadata: Any?)

enum class DataOrigin { NETWORK }
