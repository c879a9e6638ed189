package app.node;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The type of ComposeUiNode's setters (SetMeasurePolicy, SetModifier, ...) under the made-up name app.node.NodeSetter. */
public interface NodeSetter extends Function2<Object, Object, Unit> {
}
