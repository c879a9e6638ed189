package runtime;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Updater (androidx.compose.runtime) under the made-up facade name runtime.NodeUpdater. */
public final class NodeUpdater {
    private NodeUpdater() {}

    /** Updater.set. */
    public static void set(Object value, Composer composer, Function2 block) {
        r2.UpdaterCallsKt.updaterSet(composer, value, block);
    }

    /** Updater.init: runs block on a node just inserted. */
    public static void runOnNode(Composer composer, Function1 block) {
        r2.UpdaterCallsKt.updaterInit(composer, block);
    }
}
