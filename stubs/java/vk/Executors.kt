/** The static helpers (package vk) that the merged CameraX body of app.api.ApiClient calls. */
package vk

import androidx.camera.core.impl.utils.executor.CameraXExecutors
import java.util.concurrent.Executor

object a_2 {
    fun A(): Executor = CameraXExecutors.directExecutor()
}
