/**
 * OkHttp's header name and value checks (package kg) as the merged Request.Builder body of
 * app.api.ApiClient calls them; R8 merged the icon set's play icon in (c0), Material's stands in, and a
 * cached-icon slot (b).
 */
package kg

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.ui.graphics.vector.ImageVector
import okhttp3.Headers

object a_2 {
    /** The cache slot for the "BookmarkSimple" icon the settings card builds on first use. */
    @JvmField var g: ImageVector? = null

    /** The cache slot for the "ArrowDown" vector the block toolbar builds on first use. */
    @JvmField var b: ImageVector? = null

    /** The icon set's "lock" icon under the same obfuscated facade (ComposeSectionLambda kind 6's passcode rows); Material's stands in. */
    @JvmStatic fun a0(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Outlined.Lock

    /** The play icon (audio and video items). */
    @JvmStatic fun c0(): ImageVector = Icons.Filled.PlayArrow

    /** Compose runtime's scope-map removals (a scope's observation: i0, a derived state's: j0), internal, merged under this name: app.ui.StepLambda kind 2. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun i0(observations: Any?, instance: Any?, scope: Any?): Unit = throw UnsupportedOperationException("Compose runtime internal")

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun j0(observations: Any?, instance: Any?): Unit = throw UnsupportedOperationException("Compose runtime internal")

    fun M(name: String) {
        Headers.headersOf(name, "")
    }

    fun N(value: String, name: String) {
        Headers.headersOf(name, value)
    }

    /** A JSON reader over a stream, as Lottie's network fetch parses one (Okio internals of that library): not reached here. */
    @JvmStatic fun o0(stream: java.io.InputStream): Any? = throw UnsupportedOperationException("Lottie JSON reader internal")

    /** Two floats packed into a Long (x high, y low), as Compose packs a Velocity. */
    @JvmStatic fun H(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
