/** Fragment-ktx's viewModels delegate with a view-model initializer, under the made-up name vk.FragmentViewModels. */
package vk

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels as realViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

object FragmentViewModels {
    /** What the fragment's block says builds its view model. */
    class Builder<VM : ViewModel> {
        var create: (() -> VM)? = null

        fun provider(create: () -> VM) {
            this.create = create
        }
    }

    inline fun <reified VM : ViewModel> viewModels(fragment: Fragment, noinline block: Builder<VM>.() -> Unit): Lazy<VM> =
        fragment.realViewModels {
            val create = Builder<VM>().apply(block).create!!
            viewModelFactory { initializer { create() } }
        }

    /** coerceIn under the name app.lifecycle.ProvidedValueFactory (Coil's disk cache size) calls. */
    @JvmStatic fun clamp(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)
}
