/** The VK push SDK's arbiter source (which push host serves the app); none is installed here, so it has none. A plain declaration, as the SDK is not served by any registry. */
package uc

object ArbiterSource {
    fun current(): Any? = null
}

/** [ArbiterSource] under its obfuscated name. */
object i_2 {
    fun i(): Any? = ArbiterSource.current()

    /** Another member merged under this name: the event-time source CameraX's encoder reads (app.util2.Adapter kind 1), internal to camera-video. */
    @JvmStatic fun o(): Long = throw UnsupportedOperationException("CameraX encoder internal")
}
