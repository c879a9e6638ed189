package app.dispatch

import androidx.compose.runtime.Composer
import app.ui.menu.ComposeLambda

/**
 * The body rememberComposableLambda wraps for a message's own content (MessageRow, when
 * Message.hasCustomContent, i.e. a locked paid post): the first commit's [ComposeLambda] of kind
 * [site] (17 there: the paid-post card, PaidPostStub, of the chat [primary] gives, whose button runs
 * [secondary]).
 */
class ComposableSlot(val site: Int, private val primary: () -> Any?, private val secondary: () -> Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ComposeLambda(site, primary, secondary).invoke(composer, changed)
    }

    /**
     * Compose's composable lambda redrawn with two or three values, as the library's own restarts
     * (CompositeLambda kind 2, DelegatingLambda kind 1) call it; the library runs its own, so these
     * never run here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun renderWith(first: Any?, second: Any?, composer: Composer, changed: Int): Any? = throw UnsupportedOperationException("library internal")

    @Suppress("UNUSED_PARAMETER")
    fun renderWithThree(first: Any?, second: Any?, third: Any?, composer: Composer, changed: Int): Any? =
        throw UnsupportedOperationException("library internal")
}
