/** Lifecycle's CreationExtras under the obfuscated name (package c7). */
package c7

typealias b_2 = androidx.lifecycle.viewmodel.CreationExtras
