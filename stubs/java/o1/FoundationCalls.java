package o1;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;

/** Foundation composables Kotlin can't call with the composer passed explicitly, as the decompiled callers do. */
final class FoundationCalls {
    private FoundationCalls() {}

    static ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }
}
