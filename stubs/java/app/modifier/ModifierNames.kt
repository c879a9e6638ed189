/** Compose's Modifier (UiModifier), Alignment.TopStart (Alignments.topStart) and Composer.materialize under made-up names (app.ui4.ContentWrapper). */
package app.modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

typealias UiModifier = Modifier

object Alignments {
    val topStart: Alignment = Alignment.TopStart
}

fun materializeModifier(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
