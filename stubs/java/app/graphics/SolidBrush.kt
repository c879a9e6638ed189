/** Compose's SolidColor brush under the made-up name app.graphics.SolidBrush. */
package app.graphics

typealias SolidBrush = androidx.compose.ui.graphics.SolidColor
