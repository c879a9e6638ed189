package app.avatar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private val avatarCall: @Composable (String, Long, Int, Boolean, Modifier?, String?) -> Unit = { name, id, size, online, modifier, url ->
    app.level.Avatar(name, id, size.dp, online, modifier ?: Modifier, url)
}

/**
 * The avatar as the decompiled rows call it (ChatItemLambda's bot row): a plain function taking the
 * composer, handed on to the app's [app.level.Avatar] (size in dp) through a composable lambda.
 */
@Suppress("UNUSED_PARAMETER")
fun Avatar(name: String, id: Long, size: Int, online: Boolean, modifier: Modifier?, imageUrl: String?, composer: Composer, changed: Int, mask: Int) {
    (avatarCall as ComposableLambda).invoke(name, id, size, online, modifier, imageUrl, composer, 0)
}
