/** CameraX video internals (its quality-profile provider, encoder lookups and profile scaling, internal to camera-video) under the made-up names app.core2.MultiTypeHolder kind 6 uses: plain declarations with the members called. */
package resolution

object Resolutions {
    /** The resolution a quality-4 override is built at (720p). */
    val TARGET: android.util.Size = android.util.Size(1280, 720)
}
