/** Compose runtime's MutableState under the made-up name app.core.MutableState. */
package app.core

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
