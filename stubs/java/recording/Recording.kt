/** CameraX Recorder and VideoEncoderSession internals (camera-video, internal there) under made-up names encoder.ChatPairMapper kinds 22 to 24 use: plain declarations with the members called. */
package recording

import java.util.concurrent.Executor

abstract class MediaSettings

class SessionResolver(val session: videosession.EncoderSession, val kind: Int) : androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>): Any? =
        throw UnsupportedOperationException("CameraX internal")
}

class ConfigureTask(
    val session: videosession.EncoderSession, val request: surface.SurfaceRequestHandle, val streamInfo: camera.StreamInfo?,
    val encoderProvider: Any?, val settings: MediaSettings?,
) : androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>): Any? =
        throw UnsupportedOperationException("CameraX internal")
}

abstract class SurfaceUpdateCallback

abstract class AudioStreamCallback
