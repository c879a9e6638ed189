/**
 * Modifier.clickable with an explicit indication (foundation), and Material3's child-semantics
 * element under made-up names (ChildConfig its properties block, ConfigElement the element, both
 * internal: the element adds nothing here), as app.ui4.ContentWrapper builds a clickable Surface.
 */
package app.foundation

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

fun clickable(modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean, onClick: () -> Unit): Modifier =
    modifier.clickable(interactionSource, indication, enabled, onClick = onClick)

@Suppress("UNUSED_PARAMETER")
class ChildConfig(val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? = Unit
}
