/**
 * Material3 AlertDialogKt's blocks under the names o2.j_2 builds: e_2 (kind 2) BasicAlertDialog's
 * restart block, which calls it again; k (kind 29) the default of its override local, a plain
 * declaration (an override that draws nothing), as only that copy of the library reaches it.
 */
package a7

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties

@Suppress("UNUSED_PARAMETER")
class e_2(
    private val onDismissRequest: wh.a_2,
    private val modifier: Modifier,
    private val properties: DialogProperties,
    private val content: androidx.compose.runtime.internal.ComposableLambda,
    private val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        o2.j_2.d(onDismissRequest, modifier, properties, content, composer, r2.f_2.J(changed or 1))
}

class k(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = object : o2.i0_2 {
        override fun a(scope: Any?, composer: Composer, changed: Int) {}
    }
}
