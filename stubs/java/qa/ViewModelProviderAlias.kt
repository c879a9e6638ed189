/** ViewModelProvider under the obfuscated name (package qa) and the member the merged ViewModelLazy body of app.api.ApiClient calls. */
package qa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

typealias h_2 = ViewModelProvider

/** get(key, modelClass). */
@Suppress("UNCHECKED_CAST")
fun ViewModelProvider.O(modelClass: KClass<*>, key: String): ViewModel = get(key, modelClass as KClass<ViewModel>)
