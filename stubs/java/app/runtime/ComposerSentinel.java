package app.runtime;

import androidx.compose.runtime.Composer;

/** Composer.Empty, the value rememberedValue returns for an empty slot, under the made-up name app.runtime.ComposerSentinel. */
public final class ComposerSentinel {
    private ComposerSentinel() {}

    public static final Object EMPTY = Composer.Companion.getEmpty();
}
