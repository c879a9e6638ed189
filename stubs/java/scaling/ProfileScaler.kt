/** CameraX video internals (its quality-profile provider, encoder lookups and profile scaling, internal to camera-video) under the made-up names app.core2.MultiTypeHolder kind 6 uses: plain declarations with the members called. */
package scaling

import android.util.Range
import camera.VideoProfile

object ProfileScaler {
    fun toEncoderSettings(profile: VideoProfile): Any = throw UnsupportedOperationException("CameraX internal")

    fun scaleBitrate(
        bitrate: Int, bitDepth: Int, baseBitDepth: Int, frameRate: Int, baseFrameRate: Int, width: Int, baseWidth: Int,
        height: Int, baseHeight: Int, range: Range<Int>,
    ): Int = throw UnsupportedOperationException("CameraX internal")
}
