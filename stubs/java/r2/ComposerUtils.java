package r2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** RecomposeScopeImplKt.updateChangedFlags under the made-up facade name r2.ComposerUtils. */
public final class ComposerUtils {
    private ComposerUtils() {}

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
