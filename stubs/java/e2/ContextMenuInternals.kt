/** foundation's text context-menu internals under obfuscated names (e2.g_2 the popup, e2.c_2 the menu data, e2.d_2 an item's click holder and label): no public counterpart, plain declarations. */
package e2

class g_2 {
    /** Closes the popup (app.ui.DispatchFunction2 kind 14). */
    fun close(): Unit = throw UnsupportedOperationException("Compose foundation internal")
}

class c_2

/** The context menu's item-click holder (internal): d runs the popup's action (app.ui.ActionRunner kind 9). */
class d_2(val d: (g_2) -> Any?) {
    /** The item's label (app.ui.LambdaDispatcher kind 5). */
    val b: String get() = throw UnsupportedOperationException("Compose foundation internal")
}
