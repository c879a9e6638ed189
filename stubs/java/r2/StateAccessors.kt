/** MutableState's value read and written the way the compiled getter and setter are called (getValue(), setValue(v)). */
package r2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

fun <T> State<T>.getValue(): T = value

fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
