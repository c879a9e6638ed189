package i4;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * ComposeUiNode.Companion (published-internal in Compose UI 1.9.4, so Kotlin can't name it) under its
 * obfuscated name: the node constructor and setters an inlined Layout applies.
 */
public final class g_2 {
    private g_2() {}

    public static final Function0<Object> b = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Function2<Object, Object, Unit> d = (Function2) ComposeUiNode.Companion.getSetModifier();
    public static final Function2<Object, Object, Unit> e = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<Object, Object, Unit> f = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, Object, Unit> g = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    /**
     * The init step older layouts ran on a new node between the key hash and the modifier; Compose
     * 1.9.4's Layout has no such step, so it does nothing.
     */
    public static final Function1<Object, Unit> h = node -> Unit.INSTANCE;
}
