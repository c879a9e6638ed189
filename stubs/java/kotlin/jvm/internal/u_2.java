package kotlin.jvm.internal;

/** Stand-in: a Kotlin runtime internal (a boolean holder) reached only by SuspendTask kinds the real library never runs. */
public class u_2 {
    public boolean element;
}
