/** ViewModelProvider's constructor under the obfuscated name (package qa) and the member the merged ViewModelLazy body of app.api.ApiClient calls; the other classes merged under that name. */
package qa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/** ViewModelProvider(store, factory, extras) as the merged ViewModelLazy body calls it under the obfuscated name. */
fun h_2(store: androidx.lifecycle.ViewModelStore, factory: ViewModelProvider.Factory, extras: androidx.lifecycle.viewmodel.CreationExtras): ViewModelProvider =
    ViewModelProvider(store, factory, extras)

/**
 * The other classes merged under the name qa.h_2, as app.util2.Adapter and app.payment's
 * DispatchLambda read them: a vectorized spring spec (kind 16: j, c, f and u), a pager holder (g),
 * a fetch task (K, c0) and a queue holder (f). Library internals: a plain declaration.
 */
open class h_2(@JvmField val kind: Int, @JvmField val value: Any?) {
    @JvmField var g: Any? = null
    @JvmField var f: Any? = null

    open suspend fun K(): Any? = throw UnsupportedOperationException("merged library class internal")

    open suspend fun c0(url: String): Any? = throw UnsupportedOperationException("merged library class internal")

    open fun j(initial: app.ui2.p_2, target: app.ui2.p_2, velocity: app.ui2.p_2): app.ui2.p_2 = throw UnsupportedOperationException("merged library class internal")

    open fun c(initial: app.ui2.p_2, target: app.ui2.p_2, velocity: app.ui2.p_2): Long = throw UnsupportedOperationException("merged library class internal")

    open fun f(playTimeNanos: Long, initial: app.ui2.p_2, target: app.ui2.p_2, velocity: app.ui2.p_2): app.ui2.p_2 = throw UnsupportedOperationException("merged library class internal")

    open fun u(playTimeNanos: Long, initial: app.ui2.p_2, target: app.ui2.p_2, velocity: app.ui2.p_2): app.ui2.p_2 = throw UnsupportedOperationException("merged library class internal")
}

/** get(key, modelClass). */
@Suppress("UNCHECKED_CAST")
fun ViewModelProvider.O(modelClass: KClass<*>, key: String): ViewModel = get(key, modelClass as KClass<ViewModel>)

/**
 * BasicAlertDialog's override scope as o2.j_2.d builds it under this name (kind 20): Material3
 * internals only that copy reaches, a plain declaration keeping what it is given.
 */
@Suppress("UNUSED_PARAMETER")
fun h_2(onDismissRequest: Any?, modifier: Any?, properties: Any?, content: Any?, kind: Int): List<Any?> =
    listOf(onDismissRequest, modifier, properties, content)
