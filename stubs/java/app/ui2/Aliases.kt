/** Compose runtime classes under their real names in the made-up package app.ui2 the decompiled code uses. */
package app.ui2

typealias Composer = androidx.compose.runtime.Composer
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias MutableIntState = androidx.compose.runtime.MutableIntState
typealias State<T> = androidx.compose.runtime.State<T>
typealias DisposableScope = androidx.compose.runtime.DisposableEffectScope

/** Composer.Empty, the "nothing remembered yet" marker. */
object EmptyMarker {
    @JvmField val value: Any = androidx.compose.runtime.Composer.Empty
}

/** An animated value as the stats chart reads it (its reveal progress, a Float). */
typealias AnimatedState = androidx.compose.runtime.State<*>
