package node;

import kotlin.jvm.functions.Function0;

/** ComposeUiNode.Constructor (i4.g_2.b) under the made-up name node.ComposeUiNodeFactory: creates the node. */
public final class ComposeUiNodeFactory implements Function0<Object> {
    @Override
    public Object invoke() {
        return i4.g_2.b.invoke();
    }
}
