package app.node;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The type of a step run on a layout node under the made-up name app.node.NodeAction. */
public interface NodeAction extends Function1<Object, Unit> {
}
