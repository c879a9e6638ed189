/** Compose's SolidColor brush under the made-up package graphics. */
package graphics

typealias SolidColor = androidx.compose.ui.graphics.SolidColor
