/** Compose's ImageBitmap under the obfuscated name p3.f_2. */
package p3

typealias f_2 = androidx.compose.ui.graphics.ImageBitmap
