/**
 * Material3 AlertDialogKt's private values under the made-up name app.ui4.AnimationDefaults, as its
 * buttons' flow row (FlowRowMeasurePolicy) and body (PairedSlotContent) read them: the spacing
 * between buttons in a row and between rows, and the dialog's padding (24 dp); and its box's width
 * limits (DialogMinWidth, DialogMaxWidth) as ContentSwitchLambda kind 0 sizes it. No public
 * counterpart; a plain declaration with the values called.
 */
package app.ui4

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object AnimationDefaults {
    val mainAxisSpacing = 8.dp
    /** The button spacing as app.ui.ViewTask kind 1 (the rows' placement) names it. */
    val itemSpacing get() = mainAxisSpacing
    val defaultSpacing get() = mainAxisSpacing
    val crossAxisSpacing = 12.dp
    val contentPadding = PaddingValues(24.dp)
    val minWidth = 280.dp
    val maxWidth = 560.dp
    /** Read by app.lifecycle.ProvidedValueFactory's last case only so that this holder is initialized; no value is known. */
    @JvmField val defaultDimension: Float = Float.NaN

    /** The dialog's restart as DelegatingLambda kind 2 re-runs it; the library runs its own, so this never runs here. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun PanelLayout(
        onDismiss: Function0<*>, modifier: androidx.compose.ui.Modifier, layout: j5.PopupLayout, content: app.dispatch.ComposableSlot,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) {
        throw UnsupportedOperationException("library internal")
    }
}
