/** Lifecycle and ViewModel classes under the obfuscated names the merged bodies of app.api.ApiClient use. */
package androidx.lifecycle

typealias d1_2 = ViewModel
typealias f1_2 = ViewModelProvider.Factory
typealias h1_2 = ViewModelStore
typealias x_2 = LifecycleOwner
typealias z_2 = LifecycleRegistry
typealias p_2 = Lifecycle.State

/** LifecycleRegistry.currentState. */
val LifecycleRegistry.c: Lifecycle.State get() = currentState

/** Lifecycle.addObserver. */
fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)
