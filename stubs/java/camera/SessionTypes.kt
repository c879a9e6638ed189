/** CameraX internals (camera-core, camera-video and camera-view, internal or package-private there) under the made-up names encoder.ChatPairMapper's camera kinds use: plain declarations with the members called. */
package camera

abstract class StateSource

abstract class StreamInfo

interface CaptureCallback

abstract class SessionConfig {
    abstract val captureConfigBuilder: CaptureConfigBuilder
    abstract val sessionCaptureCallbacks: MutableList<Any?>

    abstract class CaptureConfigBuilder {
        abstract val cameraCaptureCallbacks: MutableList<Any?>
    }
}

abstract class SessionConfigBuilder : SessionConfig()
