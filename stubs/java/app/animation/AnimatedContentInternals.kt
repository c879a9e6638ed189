/** Compose animation's names under the made-up package `app.animation` as PaymentActionLambda kinds 6, 7, 9 and 10 read them: the public ones handed on, the library's internals as plain declarations (the real library never runs these bodies here). */
package app.animation

import androidx.compose.ui.layout.LayoutCoordinates


/** An enter transition with its data, which the library keeps internal. */
class EnterTransition(val data: TransitionData)

/** An exit transition with its data, which the library keeps internal. */
class ExitTransition(val data: TransitionData)

/** A transition's data: its scale part (its origin is a packed TransformOrigin), or its fade (FadeParams). */
class TransitionData(val scale: ScaleData?, val fade: FadeParams? = null) {
    constructor(fade: FadeParams) : this(null, fade)
}

class ScaleData(val transformOrigin: Long)

/** An animated item: the holder of its foreground state. */
class ItemHolder(val itemHolder: ItemState)

class ItemState(val foregroundState: androidx.compose.runtime.State<Any?>)

/** A shared element's scope: where the element was last placed. */
class SharedElementScope(val state: SharedElementState)

class SharedElementState {
    var coordinates: LayoutCoordinates? = null
    var lookaheadCoordinates: LayoutCoordinates? = null
}
