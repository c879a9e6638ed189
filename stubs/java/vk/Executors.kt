/**
 * The static helpers (package vk) that the merged CameraX body of app.api.ApiClient calls; R8 merged
 * Material icons into the same class (v, the log-out row's icon in CardGroupContent; s, the contacts
 * tab's "Написать" button: which icon it was is not known, the send arrow stands in), cached-icon
 * slots (f, g) and Kotlin's coerceIn (i).
 */
package vk

import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Group
import androidx.compose.ui.graphics.vector.ImageVector
import java.util.concurrent.Executor

object a_2 {
    fun A(): Executor = CameraXExecutors.directExecutor()
    fun v(): ImageVector = Icons.AutoMirrored.Filled.Logout
    fun s(): ImageVector = Icons.AutoMirrored.Filled.Send
    /** The new-chat sheet's "Создать группу" icon. */
    @JvmStatic fun x(): ImageVector = Icons.Filled.Group

    /** The cache slot for the caret AnimatedCancelButton builds on first use. */
    @JvmField var f: ImageVector? = null

    /** The cache slot for the download icon MediaCard builds on first use. */
    @JvmField var g: ImageVector? = null

    /** RangesKt.coerceIn(value, min, max) for floats. */
    @JvmStatic fun i(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
