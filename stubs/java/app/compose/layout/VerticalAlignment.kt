/** Compose's Alignment.Vertical under the made-up name app.compose.layout.VerticalAlignment (Java cannot name a nested class by another name). */
package app.compose.layout

import androidx.compose.ui.Alignment

interface VerticalAlignment : Alignment.Vertical {
    companion object {
        fun of(alignment: Alignment.Vertical): VerticalAlignment = object : VerticalAlignment, Alignment.Vertical by alignment {}
    }
}
