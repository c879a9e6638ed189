/** A Compose holder of the latest callback (c), internal; app.ui.ActionRunner kind 6 updates it, app.ui.DispatchFunction2 kind 6 registers a and b: a plain declaration. */
package d

class g_2 {
    var c: (() -> Any?)? = null
    val a: Callbacks = Callbacks()
    val b: Any? = null

    class Callbacks {
        val a: MutableList<Any?> = mutableListOf()
    }
}
