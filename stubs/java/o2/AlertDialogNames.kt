/**
 * Material3 AlertDialogKt's names o2.j_2 (a AlertDialogContent, b the buttons' flow row, c
 * AlertDialogImpl, d BasicAlertDialog) calls. Its content column is app.ui4.PairedSlotContent (f_2 builds it)
 * and the flow row's policy app.ui4.FlowRowMeasurePolicy (g_2), the same bodies under the names the
 * first commit gives them; o3_2.a is SurfaceKt's Surface, handed on to the real one; c_2, d_2 and
 * b_2 are the restart blocks of a, b and c, which call them again. AlertDialogImpl's content (i_2)
 * and the override interface (i0_2) are internals only that copy of the library reaches: plain
 * declarations, i_2 draws nothing.
 */
package o2

import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

/** PairedSlotContent, built from the jvm function types AlertDialogKt's slots have (the same classes). */
@Suppress("UNCHECKED_CAST")
fun f_2(
    header: wh.h_2<Any?, Any?, Any?>?, body: wh.h_2<Any?, Any?, Any?>?, headerColor: Long, bodyColor: Long,
    secondaryColor: Long, contentColor: Long, actions: ComposableLambda,
) = app.ui4.PairedSlotContent(
    header as ((Any?, Any?) -> Any?)?, body as ((Any?, Any?) -> Any?)?, headerColor, bodyColor, secondaryColor, contentColor, actions,
)
typealias g_2 = app.ui4.FlowRowMeasurePolicy

/** Surface's arguments, then its default mask (bits 3, 5 and 6: content color, shadow, border). */
private val surfaceCall: @Composable (Modifier, Shape, Long, Long, Float, Float, ComposableLambda, Int) -> Unit =
    { modifier, shape, color, contentColor, tonalElevation, shadowElevation, content, mask ->
        val container = Color(color.toULong())
        Surface(
            modifier, shape, container,
            if (mask and 8 != 0) contentColorFor(container) else Color(contentColor.toULong()),
            tonalElevation.dp, if (mask and 32 != 0) 0.dp else shadowElevation.dp,
        ) { content.invoke(currentComposer, 0) }
    }

@Suppress("UNUSED_PARAMETER")
object o3_2 {
    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content). */
    @JvmStatic fun a(
        modifier: Modifier, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, content: ComposableLambda, composer: Composer, changed: Int, mask: Int,
    ) {
        (surfaceCall as ComposableLambda)
            .invoke(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content, mask, composer, 0)
    }
}

/** BasicAlertDialogOverride: draws the dialog for the scope it is given. */
interface i0_2 {
    fun a(scope: Any?, composer: Composer, changed: Int)
}

class c_2(
    private val actions: ComposableLambda,
    private val modifier: Modifier,
    private val header: wh.h_2<Any?, Any?, Any?>?,
    private val body: wh.h_2<Any?, Any?, Any?>?,
    private val shape: Shape,
    private val containerColor: Long,
    private val elevation: Float,
    private val contentColor: Long,
    private val headerColor: Long,
    private val bodyColor: Long,
    private val secondaryColor: Long,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = j_2.a(
        actions, modifier, header, body, shape, containerColor, elevation, contentColor, headerColor, bodyColor,
        secondaryColor, composer, r2.f_2.J(changed or 1),
    )
}

class d_2(private val content: ComposableLambda, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = j_2.b(content, composer, r2.f_2.J(changed or 1))
}

@Suppress("UNUSED_PARAMETER")
class b_2(
    private val onDismissRequest: wh.a_2,
    private val primaryAction: ComposableLambda,
    private val modifier: Modifier,
    private val secondaryAction: wh.h_2<Any?, Any?, Any?>?,
    private val header: wh.h_2<Any?, Any?, Any?>?,
    private val body: wh.h_2<Any?, Any?, Any?>?,
    private val shape: Shape,
    private val containerColor: Long,
    private val contentColor: Long,
    private val headerColor: Long,
    private val bodyColor: Long,
    private val elevation: Float,
    private val properties: DialogProperties,
    private val changed: Int,
    private val changed1: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = j_2.c(
        onDismissRequest, primaryAction, modifier, secondaryAction, header, body, shape, containerColor,
        contentColor, headerColor, bodyColor, elevation, properties, composer, r2.f_2.J(changed or 1), r2.f_2.J(changed1),
    )
}

@Suppress("UNUSED_PARAMETER")
class i_2(
    header: wh.h_2<Any?, Any?, Any?>?, body: wh.h_2<Any?, Any?, Any?>?, shape: Shape, containerColor: Long,
    elevation: Float, contentColor: Long, headerColor: Long, bodyColor: Long,
    secondaryAction: wh.h_2<Any?, Any?, Any?>?, primaryAction: ComposableLambda,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {}
}
