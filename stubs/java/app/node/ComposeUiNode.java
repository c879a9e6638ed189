package app.node;

/** ComposeUiNode's companion under the made-up name app.node.ComposeUiNode (the compiled code touches it before reading the node setters). */
public final class ComposeUiNode {
    private ComposeUiNode() {}

    public static final androidx.compose.ui.node.ComposeUiNode.Companion COMPANION = androidx.compose.ui.node.ComposeUiNode.Companion;
}
