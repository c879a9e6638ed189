/** material3 Text under the made-up name app.ui4.Text: text is o2.r3_2.b (the same arguments and the real Text's mask). */
package app.ui4

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

object Text {
    /**
     * In this stub the caller's changed value is dropped: both the style call and its content run
     * with changed flags of 0. The compiled Material3 ProvideTextStyle instead takes the caller's
     * flags and uses them when deciding whether it may skip.
     */
    private val provideStyleCall: @Composable (TextStyle, ComposableLambda) -> Unit = { style, content ->
        ProvideTextStyle(style) { content.invoke(currentComposer, 0) }
    }

    /** Material3's ProvideTextStyle(style, content), the composer passed explicitly (app.ui.ComposeLambda kind 4). */
    @JvmStatic fun provideStyle(style: TextStyle, content: ComposableLambda, composer: Composer, changed: Int) =
        (provideStyleCall as ComposableLambda).invoke(style, content, composer, 0)

    /** The same call in its Kotlin form, Text(...), as app.text.AnnotatedTextSaver makes it. */
    operator fun invoke(
        text: String, modifier: Modifier?, color: Any, fontSize: Long, letterSpacing: Long, textAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = text(text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask)

    @JvmStatic fun text(
        text: String, modifier: Modifier?, color: Any, fontSize: Long, letterSpacing: Long, textAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = o2.r3_2.b(text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask)

    /** [text] under the capitalised name ConfirmDialogHandler calls. */
    @JvmStatic fun Text(
        text: String, modifier: Modifier?, color: Any, fontSize: Long, letterSpacing: Long, textAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = text(text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask)
}
