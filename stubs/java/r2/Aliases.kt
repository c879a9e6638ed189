/** Compose runtime 1.9.4 classes under the obfuscated names (package r2) the decompiled code uses. */
package r2

typealias e0_2 = androidx.compose.runtime.Composer
typealias Composer = androidx.compose.runtime.Composer
typealias u0_2 = androidx.compose.runtime.MutableState<Any?>
typealias h2_2 = androidx.compose.runtime.State<Any?>
typealias a1_2 = androidx.compose.runtime.MutableIntState
/**
 * Unlike Compose's read-only IntState, which MutableIntState extends, this name stands for
 * MutableIntState itself.
 */
typealias IntState = androidx.compose.runtime.MutableIntState
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias l1_2 = androidx.compose.runtime.ScopeUpdateScope
typealias r1 = androidx.compose.runtime.Recomposer
typealias o1_2 = androidx.compose.runtime.Recomposer.State
typealias y_2 = androidx.compose.runtime.DisposableEffectScope
