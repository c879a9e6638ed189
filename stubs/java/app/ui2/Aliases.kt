/** Compose runtime classes under their real names in the made-up package app.ui2 the decompiled code uses. */
package app.ui2

typealias Composer = androidx.compose.runtime.Composer
typealias State<T> = androidx.compose.runtime.State<T>
typealias DisposableScope = androidx.compose.runtime.DisposableEffectScope

/** Composer.Empty, the "nothing remembered yet" marker. */
object EmptyMarker {
    @JvmField val value: Any = androidx.compose.runtime.Composer.Empty
}

/** An animated Float (the stats chart's reveal progress, the wallet's balance pulse): compose's Animatable, which the code animates and snaps. */
typealias AnimatedState = androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
