package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose runtime top-level functions under the made-up facade name runtime.RuntimeHelpers, handing on to the real ones. */
public final class RuntimeHelpers {
    private RuntimeHelpers() {}

    public static <T> State<T> derivedStateOf(Function0<? extends T> calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    public static void launchedEffect(Object key, Composer composer, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** Updater.set. */
    public static void set(Object value, Composer composer, Function2 block) {
        r2.UpdaterCallsKt.updaterSet(composer, value, block);
    }

    /** Updater.reconcile: runs block on the current node on every composition. */
    public static void reconcile(Composer composer, Function1 block) {
        r2.UpdaterCallsKt.updaterReconcile(composer, block);
    }
}
