package r2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * The Compose runtime's top-level functions under the obfuscated facade name r2.f_2, each handing on
 * to the real one; composable ones take the composer explicitly, as the decompiled callers pass it.
 */
public final class f_2 {
    private f_2() {}

    /** Updater.set: applies value to the current node when inserting or when it changed. */
    public static void H(Object value, Composer composer, Function2 block) {
        UpdaterCallsKt.updaterSet(composer, value, block);
    }

    /** Updater.init: runs block on a node just inserted. */
    public static void D(Composer composer, Function1 block) {
        UpdaterCallsKt.updaterInit(composer, block);
    }

    public static int J(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static <T> MutableState<T> x(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** The scope rememberCoroutineScope keeps: cancelled when it leaves the composition. */
    public static CoroutineScope o(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    public static <T> State<T> F(T value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    public static void d(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    public static void h(Object key, Composer composer, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void g(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    public static <T> State<T> B(T initialValue, Composer composer, Function2 producer) {
        return SnapshotStateKt.produceState(initialValue, producer, composer, 0);
    }

    public static void b(ProvidedValue<?>[] values, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }

    public static <T> Flow<T> I(Function0<? extends T> block) {
        return SnapshotStateKt.snapshotFlow(block);
    }

    /** currentCompositeKeyHash: the composite key hash code folded to an Int. */
    public static int s(Composer composer) {
        return Long.hashCode(composer.getCompositeKeyHashCode());
    }
}
