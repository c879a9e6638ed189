/**
 * The static helpers (package vk) that the merged CameraX body of app.api.ApiClient calls; R8 merged
 * Material icons into the same class (v, the log-out row's icon in CardGroupContent; s, the contacts
 * tab's "Написать" button: which icon it was is not known, the send arrow stands in), cached-icon
 * slots (f, g), Kotlin's coerceIn (i) and fragment's createViewModelLazy (q, the pay sheet's
 * ExternalPaymentResultFragment: the view model's store and factory come from its producers).
 */
package vk

import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Group
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import java.util.concurrent.Executor
import kotlin.reflect.KClass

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

    fun <VM : ViewModel> q(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> ViewModelStore,
        factoryProducer: () -> Any,
    ): Lazy<VM> = fragment.createViewModelLazy(
        viewModelClass,
        storeProducer,
        factoryProducer = { factoryProducer() as ViewModelProvider.Factory },
    )
}
