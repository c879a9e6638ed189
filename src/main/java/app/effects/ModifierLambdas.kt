package app.effects

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Composed modifier factories, one class for several kinds. Kind 13 ([app.chat.ui.keyedModifier])
 * tags the element with its key; it is the only kind the tree builds.
 */
class ModifierLambdas(private val kind: Int, private val key: String) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = when (kind) {
        else -> modifier.testTag(key)
    }
}
