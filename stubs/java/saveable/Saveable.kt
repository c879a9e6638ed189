/** Compose runtime-saveable's SaverScope under the made-up package saveable. */
package saveable

typealias SaverScope = androidx.compose.runtime.saveable.SaverScope
