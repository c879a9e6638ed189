/** Compose's Shape under the made-up name app.graphics.OutlineShape. */
package app.graphics

typealias OutlineShape = androidx.compose.ui.graphics.Shape
