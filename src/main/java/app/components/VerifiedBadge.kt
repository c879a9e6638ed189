package app.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The verified tick ([components.VerifiedBadge]) as ChatHeaderItem calls it, the composer in hand and the size in dp as an Int. */
object VerifiedBadge {
    @JvmStatic fun show(size: Int, modifier: Modifier, composer: Composer, changed: Int) {
        (verifiedCall as ComposableLambda).invoke(size, modifier, composer, 0)
    }
}

private val verifiedCall: @Composable (Int, Modifier) -> Unit = { size, modifier -> components.VerifiedBadge(size.dp, modifier) }
