package app.level

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** BundledEmoji's arguments as one array (emoji, size, modifier, loop, iterations, mask). */
private val emojiCall: @Composable (Array<Any?>) -> Unit = { args ->
    val mask = args[5] as Int
    BundledEmoji(
        args[0] as String, (args[1] as Float).dp, if (mask and 4 != 0) Modifier else args[2] as Modifier? ?: Modifier,
        args[3] as Boolean, if (mask and 16 != 0) 1 else args[4] as Int,
    )
}

/** ComponentsKt's composables as callers with the composer in hand reach them (MessageActionsSheet). */
/**
 * The calls go through ComposableLambda's invoke with the composer: a cast to a Kotlin function
 * type would check the lambda's arity, which Compose's wrapper does not report as such.
 */
@Suppress("UNUSED_PARAMETER")
object Components {
    /** [BundledEmoji] at [size] dp; mask bits 4 and 16 leave the modifier and the iterations at their defaults. */
    @JvmStatic fun Emoji(emoji: String, size: Float, modifier: Modifier?, loop: Boolean, iterations: Int, composer: Composer, changed: Int, mask: Int) {
        (emojiCall as ComposableLambda).invoke(arrayOf(emoji, size, modifier, loop, iterations, mask), composer, 0)
    }
}
