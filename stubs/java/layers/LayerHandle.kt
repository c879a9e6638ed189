/** compose-ui-graphics' GraphicsLayer under the made-up name app.payment.DispatchLambda2 kind 16 uses. */
package layers

typealias LayerHandle = androidx.compose.ui.graphics.layer.GraphicsLayer
