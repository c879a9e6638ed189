/**
 * Coil's SingletonAsyncImageKt under the obfuscated name db.p_2: a is AsyncImage(model,
 * contentDescription, modifier, transform, contentScale) with the composer passed explicitly (the
 * call leaves the transform out).
 */
package db

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

private val asyncImageCall: @Composable (Any?, String?, Modifier, ContentScale) -> Unit = { model, description, modifier, scale ->
    AsyncImage(model = model, contentDescription = description, modifier = modifier, contentScale = scale)
}

@Suppress("UNUSED_PARAMETER")
object p_2 {
    @JvmStatic fun a(model: Any?, contentDescription: String?, modifier: Modifier, transform: Any?, contentScale: ContentScale, composer: Composer, changed: Int, mask: Int) {
        (asyncImageCall as ComposableLambda).invoke(model, contentDescription, modifier, contentScale, composer, 0)
    }
}
