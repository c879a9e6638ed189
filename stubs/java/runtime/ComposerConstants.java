package runtime;

import androidx.compose.runtime.Composer;

/** Composer.Empty under the made-up names runtime.ComposerConstants.EMPTY. */
public final class ComposerConstants {
    private ComposerConstants() {}

    public static final Object EMPTY = Composer.Companion.getEmpty();
}
