package kotlin.jvm.internal;

/** Stand-in: Kotlin's Lambda base class under its obfuscated name (app.util2.Adapter kind 16 keeps its block as one). */
public abstract class m_2<R> extends Lambda<R> {
    public m_2(int arity) {
        super(arity);
    }
}
