package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose runtime top-level functions under the made-up facade name runtime.ComposerUtils, handing on to the real ones. */
public final class ComposerUtils {
    private ComposerUtils() {}

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Updater.set. */
    public static void set(Object value, Composer composer, Function2 block) {
        r2.UpdaterCallsKt.updaterSet(composer, value, block);
    }

    /** Updater.init. */
    public static void initialize(Composer composer, Function1 block) {
        r2.UpdaterCallsKt.updaterInit(composer, block);
    }

    /** mutableStateOf with the default structural policy. */
    public static <T> MutableState<T> mutableStateOf(T value) {
        return r2.f_2.x(value);
    }

    /** mutableStateOf again, under the name ChatTitleSupplier gives its remembered states' first value. */
    public static <T> MutableState<T> asText(T value) {
        return r2.f_2.x(value);
    }

    /** CompositionLocalProvider(value, content). */
    public static void provideLocal(ProvidedValue<?> value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    public static void provideLocals(ProvidedValue<?>[] values, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }
}
