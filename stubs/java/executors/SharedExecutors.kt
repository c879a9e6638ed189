/** CameraX's CameraXExecutors under the made-up name executors.SharedExecutors: direct is its direct executor. */
package executors

import java.util.concurrent.Executor

object SharedExecutors {
    fun direct(): Executor = androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor()
}
