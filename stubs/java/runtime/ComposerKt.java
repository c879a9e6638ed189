package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose runtime top-level functions and Composer.Empty under the made-up facade name runtime.ComposerKt. */
public final class ComposerKt {
    private ComposerKt() {}

    /** Composer.Empty: what rememberedValue() gives before anything was remembered. */
    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object emptyValue = EMPTY;

    /** updateChangedFlags under a wrong name. */
    public static int changedInstance(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Updater.set. */
    public static void set(Object value, Composer composer, Function2 block) {
        r2.UpdaterCallsKt.updaterSet(composer, value, block);
    }

    /** Updater.init. */
    public static void setDefault(Composer composer, Function1 block) {
        r2.UpdaterCallsKt.updaterInit(composer, block);
    }

    public static <T> State<T> derivedStateOf(Function0<? extends T> calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /**
     * The runtime's slot-table release step for a remembered or disposable slot (ComposeLambda kind 7),
     * internal to the runtime with no public counterpart: a plain declaration.
     */
    public static void drawIcon(Object table, int index, Object slot) {
    }
}
