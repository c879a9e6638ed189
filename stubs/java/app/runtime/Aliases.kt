/** Compose runtime classes under their real names in the made-up package app.runtime the decompiled code uses. */
package app.runtime

typealias State<T> = androidx.compose.runtime.State<T>
typealias DisposableScope = androidx.compose.runtime.DisposableEffectScope
