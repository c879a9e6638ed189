/** The back-callback registry's add (a), internal; app.ui.DispatchFunction2 kind 6 calls it: a plain declaration. */
package l9

object c_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun a(registry: Any?, callback: Any?): Unit = throw UnsupportedOperationException("library internal")
}
