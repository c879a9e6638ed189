/** ComposeUiNode's constructor and setters under the made-up name app.node.NodeSetters (i4.g_2 holds the same). */
package app.node

object NodeSetters {
    val nodeFactory = i4.g_2.b
    val setMeasurePolicy = i4.g_2.f
    val setLocals = i4.g_2.e
    val setKeyHash = i4.g_2.g
    val setModifier = i4.g_2.d
}
