/** Compose UI's Modifier.semantics under the made-up name gestures.Gestures.detectTaps (the badge's spoken "Уровень N"). */
package gestures

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

object Gestures {
    @JvmStatic fun detectTaps(modifier: Modifier, mergeDescendants: Boolean, properties: (SemanticsPropertyReceiver) -> Unit): Modifier =
        modifier.semantics(mergeDescendants, properties)
}
