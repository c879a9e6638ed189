/** The VK push SDK's handler, built by kind by app.inject.ModuleInitializer (the SDK is not served by any registry): a plain declaration. */
package handlers

class IndexedHandler(val kind: Int) {
    companion object {
        val defaultValue: Any? = null
    }
}
