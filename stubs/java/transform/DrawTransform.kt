/** Compose's DrawTransform under the made-up package transform (app.ui.LambdaAdapter kind 16). */
package transform

typealias DrawTransform = androidx.compose.ui.graphics.drawscope.DrawTransform
