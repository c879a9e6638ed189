/** A Compose foundation holder of the latest callback (c), internal; app.ui.ActionRunner kind 6 updates it: a plain declaration. */
package d

class g_2 {
    var c: (() -> Any?)? = null
}
