/**
 * Material3's internal ProvideContentColorTextStyle (composer passed explicitly): provides the content
 * color and merges the text style into LocalTextStyle for [content]; hands on to the public locals.
 */
package material

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

private val provideCall: @Composable (Long, TextStyle, ComposableLambda) -> Unit = { color, style, content ->
    CompositionLocalProvider(
        LocalContentColor provides Color(color.toULong()),
        LocalTextStyle provides LocalTextStyle.current.merge(style),
    ) { content.invoke(currentComposer, 0) }
}

@Suppress("UNUSED_PARAMETER")
fun provideContentColorTextStyle(color: Long, style: TextStyle, content: ComposableLambda, composer: Composer, changed: Int) {
    (provideCall as ComposableLambda).invoke(color, style, content, composer, 0)
}
