/**
 * Material3's tooltip internals under the made-up names app.ui4.n2_2 (SheetDefaults' drag handle,
 * which Material3 builds and runs itself) uses: TooltipDefaults (s3_2), the spacing between a tooltip
 * and its anchor (v3_2.a, 4 dp) and TooltipBox (v3_2.b), the plain tooltip's position provider (w3_2)
 * and the tooltip state (y3_2). They have no public counterpart in this shape: plain declarations with
 * the members called; v3_2.b draws nothing. d_2 kind 1 restarts the drag handle when its scope
 * recomposes.
 */
package app.ui4

import androidx.compose.runtime.Composer

object s3_2 {
    val a get() = this
}

object v3_2 {
    const val a: Float = 4f

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun b(
        positionProvider: w3_2, tooltip: Any?, state: y3_2, modifier: Any?, focusable: Boolean, content: Any?,
        composer: Composer, changed: Int,
    ) {}
}

class w3_2(val spacingPx: Int)

class y3_2(val mutatorMutex: Any?)

@Suppress("UNCHECKED_CAST")
class d_2(val content: Any?, val changed: Int, val kind: Int) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, force: Int): Any? {
        n2_2.dragHandle(content as c3.g_2, composer, runtime.ChangedFlags.update(changed or 1))
        return Unit
    }
}
