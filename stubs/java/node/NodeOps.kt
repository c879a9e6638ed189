/** ComposeUiNode.Companion's node constructor and setters under the made-up name node.NodeOps (i4.g_2 holds them); reconcile is the init step Compose 1.9.4 no longer has (i4.g_2.h does nothing). */
package node

object NodeOps {
    val constructor = i4.g_2.b
    val setMeasurePolicy = i4.g_2.f
    val setLocals = i4.g_2.e
    val setKeyHash = i4.g_2.g
    val reconcile = i4.g_2.h
    val setModifier = i4.g_2.d
}
