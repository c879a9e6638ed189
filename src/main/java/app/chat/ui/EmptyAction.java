/*
 * Provides one shared no-argument callback that does nothing and returns Unit.
 */
package app.chat.ui;

public final class EmptyAction implements kotlin.jvm.functions.Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
