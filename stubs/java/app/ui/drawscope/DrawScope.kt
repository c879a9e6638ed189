/** Compose's DrawScope under the made-up package PaymentActionLambda kinds 4 and 5 import it from. */
package app.ui.drawscope

typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
