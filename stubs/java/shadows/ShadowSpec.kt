/** compose-ui's shadow element parameters (internal there) under the made-up name app.payment.DispatchLambda2 kind 22 reads: a plain declaration. */
package shadows

abstract class ShadowSpec {
    abstract val elevation: Float
    abstract val shape: androidx.compose.ui.graphics.Shape
    abstract val clip: Boolean
    abstract val ambientColor: Long
    abstract val spotColor: Long
}
