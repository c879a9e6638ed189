/*
 * Drives a CameraX video recording tied to Compose state. A caller first sets recording to true
 * and supplies the provider, lifecycle owner and preview view, then calls startCapture.
 * startCapture picks a lens, binds preview and video capture, and starts writing an MP4 into the
 * app's outgoing folder. stopRecording and cancelRecording close the active Recording, and its
 * finalize event then reports through callback, with cancelled deciding whether the result counts
 * as success. releaseResources unbinds everything and resets all shared state, including the
 * cached VideoCapture.
 */
package app.chat.ui

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Rational
import androidx.camera.core.CameraSelector
import androidx.camera.core.MirrorMode
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ViewPort
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import java.io.File

class CameraController(context: Application) {
  var cameraProvider: ProcessCameraProvider? = null
  var videoCapture: VideoCapture<Recorder>? = null
  /**
   * Non-null only from a successful start in startCapture until the next stop, cancel or release.
   * startCapture starts a new recording only while this is null.
   */
  var activeRecording: Recording? = null
  /**
   * Runs on the main thread when a recording finalizes. It gets a success flag (no error, file
   * exists, not cancelled) and the file Uri, which can still be non-null when success is false
   * because of cancellation.
   */
  var callback: ((Boolean, Uri?) -> Unit)? = null
  /**
   * Read when the finalize event arrives, not when recording starts, so stopRecording and
   * cancelRecording set it before closing the recording.
   */
  var cancelled: Boolean = false
  var lifecycleOwner: LifecycleOwner? = null
  var previewView: PreviewView? = null
  val context: Context = context
  /**
   * Acts as a gate: startCapture, stopRecording and cancelRecording each return at once while this
   * is false.
   */
  val recording: MutableState<Boolean> = mutableStateOf(false)
  val stopped: MutableState<Boolean> = mutableStateOf(false)
  val discarded: MutableState<Boolean> = mutableStateOf(false)
  val useFrontCamera: MutableState<Boolean> = mutableStateOf(true)
  val zoomRatio: MutableFloatState = mutableFloatStateOf(0.0f)
  val recordingDuration: MutableLongState = mutableLongStateOf(0L)
  val errorMessage: MutableState<String?> = mutableStateOf(null)

  fun startCapture() {
    val provider = cameraProvider ?: return
    val owner = lifecycleOwner ?: return
    val preview = previewView ?: return
    // The caller must set recording to true before calling, or nothing is bound.
    if (!isRecording()) return

    var selector =
      if (useFrontCamera.value) {
        CameraSelector.DEFAULT_FRONT_CAMERA
      } else {
        CameraSelector.DEFAULT_BACK_CAMERA
      }

    // A query that throws counts as unsupported, which triggers the swap below. If the other lens
    // is also absent, the bind below fails into the error path.
    val selectorSupported = runCatching { provider.hasCamera(selector) }.getOrDefault(false)

    // Fall back to the other lens when the preferred one is missing.
    if (!selectorSupported) {
      selector =
        if (useFrontCamera.value) {
          CameraSelector.DEFAULT_BACK_CAMERA
        } else {
          CameraSelector.DEFAULT_FRONT_CAMERA
        }
    }

    // Cached so that repeat calls rebind the same output, and only releaseResources clears it. The
    // encoder targets 2.2 Mbit/s, and only front-camera video is mirrored.
    val resolvedCapture =
      videoCapture
        ?: VideoCapture.Builder(
            Recorder.Builder()
              .setQualitySelector(
                QualitySelector.from(t0.g_2.e, FallbackStrategy.lowerQualityOrHigherThan(t0.g_2.d))
              )
              .setTargetVideoEncodingBitRate(2_200_000)
              .build()
          )
          .setMirrorMode(MirrorMode.MIRROR_MODE_ON_FRONT_ONLY)
          .build()
          .also { videoCapture = it }

    val preferredPreview =
      Preview.Builder().build().apply {
        setSurfaceProvider(preview.surfaceProvider)
      }

    // Falls back to rotation 0 when the view is not attached to a display.
    val rotation = preview.display?.rotation ?: 0

    try {
      // The 1:1 viewport crops preview and video to the same square field of view. Unbinding first
      // makes a repeat call, such as after switching lens, replace the previous binding.
      provider.unbindAll()
      val group =
        UseCaseGroup.Builder()
          .setViewPort(ViewPort.Builder(Rational(1, 1), rotation).build())
          .addUseCase(preferredPreview)
          .addUseCase(resolvedCapture)
          .build()
      provider.bindToLifecycle(owner, selector, group)
    } catch (e: Exception) {
      // Retries without the shared square viewport. If this also fails, an error message is set
      // and the camera and state are torn down.
      try {
        provider.unbindAll()
        provider.bindToLifecycle(owner, selector, preferredPreview, resolvedCapture)
      } catch (e2: Exception) {
        errorMessage.value = "Не удалось включить камеру"
        stopRecording()
        releaseResources()
        return
      }
    }

    // Only a call made while no recording is active starts a new file. Later calls only rebind the
    // camera.
    if (activeRecording == null) {
      val capture = videoCapture
      if (capture != null) {
        val outgoingDir = File(context.filesDir, "outgoing")
        outgoingDir.mkdirs()
        // nanoTime gives each recording its own name, such as r123456789.mp4, so earlier files are
        // not overwritten.
        val input = File(outgoingDir, "r${System.nanoTime()}.mp4")
        // Without the permission the video is recorded without sound.
        val enabledAudio = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

        val pending = capture.output.prepareRecording(context, FileOutputOptions.Builder(input).build())
        if (enabledAudio) {
          pending.withAudioEnabled()
        }
        // Events arrive on the main executor and only Finalize is handled. Its Uri is null if the
        // recorder reported an error or the file is missing.
        activeRecording =
          pending.start(ContextCompat.getMainExecutor(context)) { event ->
            if (event is VideoRecordEvent.Finalize) {
              val fileUri = if (!event.hasError() && input.exists()) Uri.fromFile(input) else null
              callback?.invoke(!cancelled && fileUri != null, fileUri)
            }
          }
      }
    }
  }

  /**
   * Ends the recording as a success: it clears cancelled, closes the Recording so its finalize
   * event fires, and resets the UI flags. The camera stays bound and videoCapture stays cached. If
   * no recording was started, it releases everything instead.
   */
  fun stopRecording() {
    if (!isRecording()) return

    cancelled = false
    val activeRec = activeRecording
    if (activeRec != null) {
      activeRec.close()
      activeRecording = null
      recording.value = false
      stopped.value = false
      discarded.value = false
      zoomRatio.floatValue = 0.0f
    } else {
      releaseResources()
    }
  }

  /**
   * Works like stopRecording but sets cancelled, so the finalize callback reports failure. When no
   * recording exists yet, it releases the camera and puts a hint into errorMessage.
   */
  fun cancelRecording() {
    if (!isRecording()) return

    cancelled = true
    val activeRec = activeRecording
    if (activeRec != null) {
      activeRec.close()
      activeRecording = null
      recording.value = false
      stopped.value = false
      discarded.value = false
      zoomRatio.floatValue = 0.0f
    } else {
      releaseResources()
      errorMessage.value = "Удерживайте кнопку, чтобы записать кружок"
    }
  }

  fun isRecording(): Boolean = recording.value

  /**
   * Each close and unbind is wrapped so a failure is ignored and the reset below still runs. This
   * is the only place that clears videoCapture and recordingDuration.
   */
  fun releaseResources() {
    activeRecording?.let { runCatching { it.close() } }
    runCatching { cameraProvider?.unbindAll() }

    activeRecording = null
    videoCapture = null
    recording.value = false
    stopped.value = false
    discarded.value = false
    recordingDuration.longValue = 0L
    zoomRatio.floatValue = 0.0f
  }
}
