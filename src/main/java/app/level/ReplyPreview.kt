/*
 * Immutable value holding a reply's author, text and display color.
 */
package app.level

import androidx.compose.ui.graphics.Color

data class ReplyPreview(val author: String, val text: String, val color: Color)
