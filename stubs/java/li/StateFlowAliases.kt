/** kotlinx.coroutines MutableStateFlow under the obfuscated names (package li) the merged SavedStateHandle body of app.api.ApiClient uses. */
package li

import kotlinx.coroutines.flow.MutableStateFlow

typealias w_2 = MutableStateFlow<Any?>
typealias o0_2 = MutableStateFlow<Any?>

/** Sets value. */
fun MutableStateFlow<Any?>.i(value: Any?) {
    this.value = value
}
