/** Compose's SaveableStateHolder under the obfuscated name (package f3). */
package f3

typealias e_2 = androidx.compose.runtime.saveable.SaveableStateHolder
