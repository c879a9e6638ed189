/** CameraX video internals (its quality-profile provider, encoder lookups and profile scaling, internal to camera-video) under the made-up names app.core2.MultiTypeHolder kind 6 uses: plain declarations with the members called. */
package ranges

object Ranges {
    val DEFAULT_BITRATE: android.util.Range<Int> = android.util.Range(1, Int.MAX_VALUE)
}
