/** mutableStateOf(value, policy) under the obfuscated name app.ui.SwitchFunction kind 17 calls. */
package r2

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

@Suppress("UNCHECKED_CAST")
fun d1_2(value: Any?, policy: SnapshotMutationPolicy<*>): androidx.compose.runtime.MutableState<Any?> =
    mutableStateOf(value, policy as SnapshotMutationPolicy<Any?>)
