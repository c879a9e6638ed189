/** Compose's DrawContext under the obfuscated name app.media.k. */
package app.media

typealias k = androidx.compose.ui.graphics.drawscope.DrawContext
