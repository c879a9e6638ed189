/** compose-ui's reusable graphics-layer scope (its mutated-field bits are internal there) and a graphics-layer element's parameters, under the made-up names app.payment.DispatchLambda2 kinds 22 and 25 use: plain declarations with the members set and read. */
package graphics

import androidx.compose.ui.graphics.Shape

abstract class LayerScope {
    abstract val density: Float
    abstract var scaleX: Float
    abstract var scaleY: Float
    abstract var alpha: Float
    abstract var translationX: Float
    abstract var translationY: Float
    abstract var shadowElevation: Float
    abstract var cameraDistance: Float
    abstract var transformOrigin: Long
    abstract var shape: Shape
    abstract var clip: Boolean
    abstract var ambientShadowColor: Long
    abstract var spotShadowColor: Long
    abstract var compositingStrategy: Int
    abstract var mutatedFields: Int
}

abstract class LayerParams {
    abstract val scaleX: Float
    abstract val scaleY: Float
    abstract val alpha: Float
    abstract val shadowElevation: Float
    abstract val cameraDistance: Float
    abstract val transformOrigin: Long
    abstract val shape: Shape
    abstract val clip: Boolean
    abstract val ambientShadowColor: Long
    abstract val spotShadowColor: Long
    abstract val compositingStrategy: Int
}
