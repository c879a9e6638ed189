package kotlin.jvm.internal;

/** Stand-in: a Kotlin runtime internal (a boolean holder, Ref.BooleanRef) reached only by PaymentActionAdapter kind 0, a Compose text-field body the real library runs. */
public class s {
    public boolean c;
}
