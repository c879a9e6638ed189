/** Compose's ImageBitmap (the selection handle's image) under the name AnimatedFloatLambda imports. */
package graphics

typealias ViewState = androidx.compose.ui.graphics.ImageBitmap
