package kotlin.jvm.internal;

/** Stand-in: a Kotlin runtime internal (an object holder, Ref.ObjectRef) reached only by androidx.lifecycle.p0_2 kinds the real libraries run (0 and 9) and app.ui.ActionRunner kinds 7 and 16. */
public class w_2 {
    public Object c;
}
