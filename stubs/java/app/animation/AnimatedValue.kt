/** A Compose State read as an animation's current value, under the made-up name app.animation.AnimatedValue (app.ui4.GraphicsLayerEffect's progress). */
package app.animation

typealias AnimatedValue = androidx.compose.runtime.State<*>
