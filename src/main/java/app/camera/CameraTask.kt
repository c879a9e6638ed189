package app.camera

import androidx.camera.lifecycle.ProcessCameraProvider
import app.chat.ui.CameraController
import com.google.common.util.concurrent.ListenableFuture

/**
 * Runs on the main thread once the camera provider future completes (MultiLambda kind 17 adds it
 * when it makes the preview view): kind 9 hands the provider to [CameraController] and binds the
 * camera, which its startCapture does only while a recording was asked for.
 */
class CameraTask(
    private val kind: Int,
    private val camera: CameraController,
    private val future: ListenableFuture<ProcessCameraProvider>,
) : Runnable {
    override fun run() {
        camera.cameraProvider = future.get()
        camera.startCapture()
    }
}
