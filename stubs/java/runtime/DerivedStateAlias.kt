/** Compose runtime's DerivedState under the made-up name runtime.DerivedState, as a State (the runtime's DerivedState interface is internal). */
package runtime

typealias DerivedState = androidx.compose.runtime.State<*>
