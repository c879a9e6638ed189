package kotlin.jvm.internal;

/** The Kotlin runtime's bound function reference (FunctionReferenceImpl) under the name and argument order PaymentActionAdapter's constructor uses. */
public class j_2 extends FunctionReferenceImpl {
    public j_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
