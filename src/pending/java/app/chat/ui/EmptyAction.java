package app.chat.ui;

/**
 * Holds no state, so the single INSTANCE can be shared everywhere.
 */
public final class EmptyAction implements wh.a_2 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final Object invoke() {
        return hh.a0_2.a;
    }
}
