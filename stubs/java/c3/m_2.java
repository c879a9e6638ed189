package c3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Compose runtime's ComposableLambdaKt under its obfuscated name: d is rememberComposableLambda, tracked, the composer passed explicitly. */
public final class m_2 {
    private m_2() {}

    public static ComposableLambda d(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
