package u1;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Layout calls Kotlin can't make from here: composables with the composer passed explicitly, as the
 * decompiled callers make them, and the layout scopes' instances (internal objects in Compose).
 */
final class LayoutCalls {
    private LayoutCalls() {}

    static void spacer(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    static BoxScope boxScope() {
        return BoxScopeInstance.INSTANCE;
    }

    static RowScope rowScope() {
        return RowScopeInstance.INSTANCE;
    }

    /** The weight element RowScope.weight and ColumnScope.weight both make. */
    static Modifier weight(float weight, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill);
    }
}
