package app.level

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * [AnimatedEmoji] (compiled as ComponentsKt.EmojiImage) as ComposeLambda kind 21 calls it: the size in
 * dp, the caller's composer and change flags, and the default mask (bits 2 to 4 leave out the
 * modifier, loop and iterations). Kotlin cannot name the file facade, so the caller reaches it
 * without the ComponentsKt qualifier.
 */
@Suppress("UNUSED_PARAMETER")
fun EmojiImage(emoji: String, size: Float, modifier: Modifier?, loop: Boolean, iterations: Int, composer: Composer, changed: Int, mask: Int) {
    (emojiImageCall as ComposableLambda).invoke(
        arrayOf(emoji, size, if (mask and 4 != 0) Modifier else modifier ?: Modifier, mask and 8 == 0 && loop, if (mask and 16 != 0) 1 else iterations),
        composer, 0,
    )
}

private val emojiImageCall: @Composable (Array<Any?>) -> Unit = { a ->
    AnimatedEmoji(a[0] as String, (a[1] as Float).dp, a[2] as Modifier, a[3] as Boolean, a[4] as Int)
}
