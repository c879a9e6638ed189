/** ViewModelProvider under the obfuscated name (package qa) and the member the merged ViewModelLazy body of app.api.ApiClient calls. */
package qa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

typealias h_2 = ViewModelProvider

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
