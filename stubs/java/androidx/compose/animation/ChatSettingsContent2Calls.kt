/** animation's SharedTransitionLayout(modifier, content) with the composer passed explicitly, as decompiled Kotlin (ChatSettingsContent2) calls it; a null modifier is the default. */
package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

private val sharedTransitionCall: @Composable (Modifier, @Composable SharedTransitionScope.() -> Unit) -> Unit =
    { modifier, content -> SharedTransitionLayout(modifier, content) }

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun SharedTransitionLayout(modifier: Modifier?, content: Any, composer: Composer, changed: Int) =
    (sharedTransitionCall as ComposableLambda).invoke(modifier ?: Modifier, content as @Composable SharedTransitionScope.() -> Unit, composer, 0)
