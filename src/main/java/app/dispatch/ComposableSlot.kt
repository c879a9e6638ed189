package app.dispatch

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.theme.LocalAppColors

/**
 * The body rememberComposableLambda wraps for a message's own content (MessageRow, when
 * Message.hasCustomContent): its two actions, [primary] and [secondary], as buttons. [site] is the
 * decompiled lambda's case number (17 there).
 */
class ComposableSlot(val site: Int, private val primary: () -> Unit, private val secondary: () -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        (CustomContentActions as ComposableLambda).invoke(primary, secondary, composer, 0)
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

/** The compiler makes every composable lambda a ComposableLambda, so ComposableSlot can call it with its composer. */
private val CustomContentActions: @Composable (() -> Unit, () -> Unit) -> Unit = { primary, secondary ->
    Row {
        TextButton(onClick = primary) { Text("Открыть", color = LocalAppColors.current.accent) }
        TextButton(onClick = secondary) { Text("Скрыть", color = LocalAppColors.current.accent) }
    }
}
