package kotlin.jvm.internal;

/** Stand-in: a Kotlin runtime internal (an object holder, Ref.ObjectRef) reached only by androidx.lifecycle.p0_2 kinds the real libraries run (0 and 9). */
public class w_2 {
    public Object c;
}
