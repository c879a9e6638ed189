/** ComposeUiNode.Companion's node constructor and setters under the made-up name app.ui.node.UiNodeUpdaters (i4.g_2 holds them). */
package app.ui.node

object UiNodeUpdaters {
    val factory = i4.g_2.b
    val setMeasurePolicy = i4.g_2.f
    val setLocals = i4.g_2.e
    val setKeyHash = i4.g_2.g
    /** The init step older layouts ran on a new node; Compose 1.9.4 has none (i4.g_2.h does nothing). */
    val keyHashApplier = i4.g_2.h
    val setModifier = i4.g_2.d
}
