/** Compose's Alignment.Horizontal under the made-up name app.ui.HorizontalAlignment (Java cannot name a nested class by another name). */
package app.ui

import androidx.compose.ui.Alignment

interface HorizontalAlignment : Alignment.Horizontal {
    companion object {
        fun of(alignment: Alignment.Horizontal): HorizontalAlignment = object : HorizontalAlignment, Alignment.Horizontal by alignment {}
    }
}
