package app.node.helpers;

import androidx.compose.runtime.Composer;
import app.node.NodeAction;
import app.node.NodeSetter;
import app.runtime.ComposeHelpers;

/** The key-hash set and reconcile an inlined Layout runs on its node, in one call, under the made-up name app.node.helpers.NodeHelpers. */
public final class NodeHelpers {
    private NodeHelpers() {}

    public static void updateKeyHash(int keyHash, Composer composer, NodeSetter setKeyHash, Composer reconcileComposer, NodeAction apply) {
        ComposeHelpers.set(keyHash, composer, setKeyHash);
        ComposeHelpers.reconcile(reconcileComposer, apply);
    }
}
