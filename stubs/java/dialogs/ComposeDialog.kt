/** Compose's dialog window and popup host (ui's DialogWrapper and PopupLayout, internal), which app.ui.LambdaAdapter kinds 18 and 20 show and dispose: plain declarations. */
package dialogs

abstract class ComposeDialog(context: android.content.Context) : android.app.Dialog(context) {
    /** Disposes the dialog's composition. */
    abstract fun disposeComposition()
}

interface PopupHost {
    fun disposeComposition()

    fun dismiss()
}
