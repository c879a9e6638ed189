/** Compose's SaveableStateRegistry under the obfuscated name (package f3). */
package f3

typealias g_2 = androidx.compose.runtime.saveable.SaveableStateRegistry
