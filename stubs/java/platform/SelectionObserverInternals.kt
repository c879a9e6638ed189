/** Compose foundation and UI internals under made-up names as app.ui.SelectionObserver reads them (the text field's tap and a popup's layer), which only the libraries run: plain declarations with the members read. */
package platform

interface DraftListener

interface ListListener {
    fun show()
}
