/*
 * Runs one of several unrelated jobs, chosen by an integer fixed at construction, using four
 * untyped argument slots that `run` casts to whatever that job needs. A slot whose type does not
 * match the chosen job fails with ClassCastException only when the task runs, not when it is
 * built. Branch 0 releases a preview Surface and detaches the mapper's listener, provider and
 * request. Branch 4 flushes and releases an AudioTrack, then decrements a shared counter of
 * pending releases. Branches 5 to 7 forward camera capture events to a wrapped callback, and the
 * remaining branches pass the slots on to other methods.
 */
package app.dispatch2

import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.AudioTrack
import android.os.Handler
import android.view.Surface
import c0.PreviewSurfaceRequest
import app.media.util.ImageUtils
import appmetrica.I0
import appmetrica.O0
import io.appmetrica.analytics.impl.ep
import io.appmetrica.analytics.plugins.PluginErrorDetails
import k5.SurfaceProvider
import kotlin.jvm.internal.Ref
import app.ui2.AudioListener
import app.core3.AudioRoute
import app.core3.ChatSettingsRequestCompanion
import ru.ok.tracer.lite.crash.report.TracerCrashReportLite
import v.CaptureCallbackWrapper
import yads.b93
import yads.c70
import yads.ca_2
import yads.de4
import yads.nn
import yads.o61
import yads.q24
import yads.r93
import yads.t61
import yads.tt5
import yads.u93
import yads.v93
import yads.vh3

class DispatchRunnable(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val index: Int
) : Runnable {
    // index selects which of the bundled tasks runs
    override fun run() {
        // Any index outside 0 to 11 falls into the final else branch, so an unknown index still
        // runs that last job and casts the slots to its types.
        when (this.index) {
            0 -> {
                val mapper = first as ChatIdMapper
                val surface = second as Surface
                // Provider and request are nullable casts; since they are only compared by
                // identity below, a null here matches only when the mapper already holds null, so
                // nothing changes.
                val finalSurfaceProvider = third as SurfaceProvider?
                val surfaceRequest = fourth as PreviewSurfaceRequest?
                ImageUtils.debug(
                    "TextureViewImpl",
                    "Safe to release surface."
                )
                val textureViewSurface = mapper.surfaceListener
                // The listener is notified and then cleared, so a later run against the same
                // mapper does not notify it a second time.
                if (textureViewSurface != null) {
                    textureViewSurface.notifyReleased()
                    mapper.surfaceListener = null
                }
                surface.release()
                // Identity checks clear the mapper's provider and request only if they are still
                // the objects captured when this task was built; a newer provider or request set
                // in the meantime is left in place.
                if (mapper.surfaceProvider === finalSurfaceProvider) mapper.surfaceProvider = null
                if (mapper.surfaceRequest === surfaceRequest) mapper.surfaceRequest = null
            }
            // Here and in the other forwarding branches the slots are cast and passed in order;
            // the nullable casts let null slots through rather than throwing.
            1 -> TracerCrashReportLite.b(
                first as TracerCrashReportLite?,
                second as String?,
                third as Throwable?,
                fourth as String?
            )
            2 -> I0.a(
                first as I0?,
                second as String?,
                third as String?,
                fourth as String?
            )
            3 -> O0.a(
                first as O0?,
                second as String?,
                third as String?,
                fourth as PluginErrorDetails?
            )
            4 -> {
                val self = first as AudioTrack
                val listener = second as AudioListener?
                val handler = third as Handler
                val route = fourth as AudioRoute?
                try {
                    // The finally block runs even if flush or release throws, so the listener
                    // callback and the counter decrement happen on every path.
                    self.flush()
                    self.release()
                } finally {
                    // A callback is posted only when a listener was given and the handler's looper
                    // thread is still alive; otherwise nothing is posted.
                    if (listener != null && handler.looper.thread.isAlive) {
                        handler.post(ep(20, listener, route))
                    }
                    // Decrement and test happen under one lock so two concurrent releases cannot
                    // both miss zero or both see it. With a count of 2, the first run leaves 1,
                    // and the second reaches 0, shuts the release executor down and sets the field
                    // to null.
                    synchronized(ChatSettingsRequestCompanion.releaseLock) {
                        if (--ChatSettingsRequestCompanion.pendingReleaseCount == 0) {
                            ChatSettingsRequestCompanion.releaseExecutor.shutdown()
                            ChatSettingsRequestCompanion.releaseExecutor = null
                        }
                    }
                }
            }
            // Branches 5, 6 and 7 differ only in the callback method called and the result type
            // expected in the fourth slot; each casts the wrapper's callback to the camera2
            // CaptureCallback first.
            5 -> {
                val wrapper = first as CaptureCallbackWrapper
                val session = second as CameraCaptureSession
                val request = third as CaptureRequest
                val result = fourth as TotalCaptureResult
                val callback = wrapper.callback as CameraCaptureSession.CaptureCallback
                callback.onCaptureCompleted(session, request, result)
            }
            6 -> {
                val wrapper = first as CaptureCallbackWrapper
                val session = second as CameraCaptureSession
                val request = third as CaptureRequest
                val result = fourth as CaptureResult
                val callback = wrapper.callback as CameraCaptureSession.CaptureCallback
                callback.onCaptureProgressed(session, request, result)
            }
            7 -> {
                val wrapper = first as CaptureCallbackWrapper
                val session = second as CameraCaptureSession
                val request = third as CaptureRequest
                val failure = fourth as CaptureFailure
                val callback = wrapper.callback as CameraCaptureSession.CaptureCallback
                callback.onCaptureFailed(session, request, failure)
            }
            8 -> ca_2.a(
                first as q24?,
                second as String?,
                third as Map<*, *>?,
                fourth as de4?
            )
            9 -> nn.a(
                first as nn?,
                second as String?,
                third as Ref.ObjectRef<*>?,
                fourth as Function0<*>?
            )
            10 -> t61.a(
                first as Ref.ObjectRef<*>?,
                second as t61?,
                third as String?,
                fourth as o61?
            )
            // This branch calls a method on the first slot, which is cast as non-null, so a null
            // first slot throws here, unlike the nullable receivers in the other forwarding
            // branches.
            11 -> (first as u93).a(
                second as v93?,
                third as r93?,
                fourth as b93?
            )
            else -> vh3.a(
                first as vh3?,
                second as Context?,
                third as tt5?,
                fourth as c70?
            )
        }
    }
}
