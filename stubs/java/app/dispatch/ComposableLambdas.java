package app.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/** Compose runtime's rememberComposableLambda (tracked, the composer passed explicitly) under the made-up facade name app.dispatch.ComposableLambdas. */
public final class ComposableLambdas {
    private ComposableLambdas() {}

    public static ComposableLambda composable(int key, Object block, Composer composer) {
        return c3.m_2.d(key, block, composer);
    }

    /** The same, under the name SessionScreenContent calls, as the plain slot lambda it passes on. */
    public static kotlin.jvm.functions.Function3 composableLambda(int key, Object block, Composer composer) {
        return c3.m_2.d(key, block, composer);
    }
}
