/** CameraX video internals (its quality-profile provider, encoder lookups and profile scaling, internal to camera-video) under the made-up names app.core2.MultiTypeHolder kind 6 uses: plain declarations with the members called. */
package lookup

object EncoderInfoFinder {
    fun find(config: Any, finder: Any?): encoder.VideoEncoderInfo = throw encoder.EncoderInfoException()
}
