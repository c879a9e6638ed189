/** CameraX Recorder and VideoEncoderSession internals (camera-video, internal there) under made-up names encoder.ChatPairMapper kinds 22 to 24 use: plain declarations with the members called. */
package videosession

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

class EncoderSession(val videoEncoderFactory: Any?, val sequentialExecutor: Executor, val executor: Executor) {
    var state: Any? = 0
    var surfaceRequest: surface.SurfaceRequestHandle? = null
    var readyFuture: ListenableFuture<Any?>? = null
    var releasedFuture: ListenableFuture<Any?>? = null
}
