/**
 * Library names the merged kinds of app.ui4.ComposeLambda reach under made-up names in its own
 * package: Material3's ButtonDefaults (v_2: b MinWidth, c MinHeight) and ProvideTextStyle (r3_2.a; b is Text),
 * which hand on to the real ones, and a semantics block of kind 3 (p_2), a library internal with no
 * public counterpart that only that kind builds: a plain declaration that sets nothing.
 */
package app.ui4

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

object v_2 {
    val b: Dp = ButtonDefaults.MinWidth
    val c: Dp = ButtonDefaults.MinHeight
}

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object r3_2 {
    private val provideTextStyleCall: @Composable (TextStyle, ComposableLambda) -> Unit = { style, content ->
        ProvideTextStyle(style) { content.invoke(androidx.compose.runtime.currentComposer, 0) }
    }

    /** ProvideTextStyle(style, content) with the composer passed explicitly. */
    @JvmStatic fun a(style: TextStyle, content: c3.g_2, composer: Composer, changed: Int) {
        (provideTextStyleCall as ComposableLambda).invoke(style, content, composer, 0)
    }

    /** Text(String), TextKt's other member: o2.r3_2.b. */
    @JvmStatic fun b(
        text: String, modifier: androidx.compose.ui.Modifier?, color: Any, fontSize: Long, letterSpacing: Long, textAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = o2.r3_2.b(text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask)
}

@Suppress("UNUSED_PARAMETER")
class p_2(val text: String, val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? = Unit
}
