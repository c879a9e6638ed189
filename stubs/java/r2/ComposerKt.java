package r2;

import androidx.compose.runtime.Composer;

/** Composer.Empty under the made-up facade name r2.ComposerKt. */
public final class ComposerKt {
    private ComposerKt() {}

    public static final Object Empty = Composer.Companion.getEmpty();
}
