package app.node;

/** ComposeUiNode.Companion's node constructor and setters an inlined Layout applies, under the made-up name app.node.NodeSetters (i4.g_2 holds the real ones). */
public final class NodeSetters {
    private NodeSetters() {}

    public static final NodeFactory CONSTRUCTOR = () -> i4.g_2.b.invoke();
    public static final NodeSetter SET_MEASURE_POLICY = (node, value) -> i4.g_2.f.invoke(node, value);
    public static final NodeSetter SET_LOCALS = (node, value) -> i4.g_2.e.invoke(node, value);
    public static final NodeSetter SET_KEY_HASH = (node, value) -> i4.g_2.g.invoke(node, value);
    public static final NodeSetter SET_MODIFIER = (node, value) -> i4.g_2.d.invoke(node, value);
    /** The init step older layouts ran on a new node; Compose 1.9.4 has none (i4.g_2.h does nothing). */
    public static final NodeAction APPLY = node -> i4.g_2.h.invoke(node);

    /** The same, as Kotlin callers (app.ui4.ContentWrapper) read them. */
    public static final kotlin.jvm.functions.Function0<Object> nodeFactory = i4.g_2.b;
    public static final kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> setMeasurePolicy = i4.g_2.f;
    public static final kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> setLocals = i4.g_2.e;
    public static final kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> setKeyHash = i4.g_2.g;
    public static final kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> setModifier = i4.g_2.d;

    public static NodeFactory getConstructor() { return CONSTRUCTOR; }
    public static NodeSetter getSetMeasurePolicy() { return SET_MEASURE_POLICY; }
    public static NodeSetter getSetLocals() { return SET_LOCALS; }
    public static NodeSetter getSetKeyHash() { return SET_KEY_HASH; }
    public static NodeSetter getSetModifier() { return SET_MODIFIER; }
    public static NodeAction getApply() { return APPLY; }
}
