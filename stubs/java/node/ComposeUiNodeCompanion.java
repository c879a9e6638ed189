package node;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * ComposeUiNode.Companion's constructor and setters under the made-up name node.ComposeUiNodeCompanion
 * (i4.g_2 holds them); initializer is the init step older layouts ran, which Compose 1.9.4 has not.
 */
public final class ComposeUiNodeCompanion {
    private ComposeUiNodeCompanion() {}

    public static final ComposeUiNodeFactory constructor = new ComposeUiNodeFactory();
    public static final Function2<Object, Object, Unit> setMeasurePolicy = i4.g_2.f;
    public static final Function2<Object, Object, Unit> setCompositionLocals = i4.g_2.e;
    public static final Function2<Object, Object, Unit> setCompositeKeyHash = i4.g_2.g;
    public static final Function1<Object, Unit> initializer = i4.g_2.h;
    public static final Function2<Object, Object, Unit> setModifier = i4.g_2.d;
}
