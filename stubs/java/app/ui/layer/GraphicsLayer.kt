/** Compose's GraphicsLayer under the made-up package PaymentActionLambda kind 4 imports it from. */
package app.ui.layer

typealias GraphicsLayer = androidx.compose.ui.graphics.layer.GraphicsLayer
