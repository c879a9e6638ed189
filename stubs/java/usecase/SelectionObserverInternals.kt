/** Compose foundation and UI internals under made-up names as app.ui.SelectionObserver reads them (the text field's tap and a popup's layer), which only the libraries run: plain declarations with the members read. */
package usecase

/** FocusRequester as the tap asks for focus. */
abstract class SendUseCase {
    companion object {
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic fun execute(requester: SendUseCase): Unit = throw UnsupportedOperationException("Compose UI internal")
    }
}
