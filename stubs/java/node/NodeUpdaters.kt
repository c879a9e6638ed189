/** ComposeUiNode.Companion's constructor and setters under the made-up name node.NodeUpdaters; SetDefault is the init step (ApplyOnDeferredFlag). */
package node

object NodeUpdaters {
    val Constructor = ComposeUiNode.Constructor
    val SetMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    val SetResolvedCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
    val SetCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
    val SetDefault = ComposeUiNode.ApplyOnDeferredFlag
    val SetModifier = ComposeUiNode.SetModifier
}
