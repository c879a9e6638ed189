package app.node;

import kotlin.jvm.functions.Function0;

/** ComposeUiNode.Constructor's type under the made-up name app.node.NodeFactory. */
public interface NodeFactory extends Function0<Object> {
}
