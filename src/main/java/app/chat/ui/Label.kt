/*
 * Bundles a text with an anchor position, colour and size as one immutable value.
 */
package app.chat.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

data class Label(
    val text: String,
    @get:JvmName("getAnchor") val anchor: Offset,
    val color: Color,
    val size: Float,
)
