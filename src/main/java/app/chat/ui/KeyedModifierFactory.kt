package app.chat.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * The composed factory of [keyModifier]: while the element is enabled and visible it carries [key]
 * as its tag. Nothing in the tree calls keyModifier yet.
 */
class KeyedModifierFactory(private val key: String, private val visible: Boolean, private val enabled: Boolean) :
    (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        if (visible && enabled) modifier.testTag(key) else modifier
}
