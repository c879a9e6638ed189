/** A content-draw block under the made-up name app.payment.DispatchLambda2 kind 21 runs before the content. */
package overlays

typealias OverlayDrawer = (androidx.compose.ui.graphics.drawscope.ContentDrawScope) -> Unit
