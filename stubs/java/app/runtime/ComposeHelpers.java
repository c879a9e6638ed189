package app.runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import app.node.NodeAction;
import app.node.NodeSetter;
import kotlin.jvm.functions.Function2;

/** Compose runtime helpers the compiled code calls (Updater.set/reconcile, LaunchedEffect, mutableStateOf, the key hash) under the made-up name app.runtime.ComposeHelpers. */
public final class ComposeHelpers {
    private ComposeHelpers() {}

    /** Updater.set: applies setter to the current node when value changed. */
    public static void set(Object value, Composer composer, NodeSetter setter) {
        runtime.RuntimeHelpers.set(value, composer, setter);
    }

    /** Updater.reconcile: runs action on the current node on every composition. */
    public static void reconcile(Composer composer, NodeAction action) {
        runtime.RuntimeHelpers.reconcile(composer, action);
    }

    public static long getCompositeKeyHash(Composer composer) {
        return composer.getCompositeKeyHashCode();
    }

    public static void launchedEffect(Object key, Composer composer, Function2 block) {
        runtime.RuntimeHelpers.launchedEffect(key, composer, block);
    }

    public static <T> MutableState<T> mutableStateOf(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
