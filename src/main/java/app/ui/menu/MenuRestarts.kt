/*
 * Each class keeps the arguments of one ComposeHelpers call and, when invoked with a composer,
 * makes that call again with them after setting bit 1 of the saved changed flags.
 */
package app.ui.menu

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** ComposeHelpers.drawThemedAttr's restart block (kinds 0 and 1 restart it the same way). */
class AttrIconLambda(private val attrRes: Int, private val changed: Int, private val tint: Long, val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Neither force nor kind is read, so both kinds call the same way.
     */
    override fun invoke(composer: Composer, force: Int) = ComposeHelpers.drawThemedAttr(attrRes, tint, composer, r2.f_2.J(changed or 1))
}

/** ComposeHelpers.showContent's restart block (kind 2). */
class SlotLambda(private val content: Modifier, private val slot: ComposableLambda, private val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = ComposeHelpers.showContent(content, slot, composer, r2.f_2.J(changed or 1))
}
