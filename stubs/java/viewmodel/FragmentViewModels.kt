/** Fragment-ktx's createViewModelLazy (a store producer and a factory producer) under the made-up name viewmodel.FragmentViewModels. */
package viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

object FragmentViewModels {
    fun <VM : ViewModel> viewModelLazy(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> ViewModelStore,
        factoryProducer: () -> Any,
    ): Lazy<VM> = vk.a_2.q(fragment, viewModelClass, storeProducer, factoryProducer)
}
