package modifier;

import androidx.compose.runtime.Composer;

/** compose-ui's Composer.materialize(modifier) (i3.a_2.c) under the made-up facade name modifier.ComposedModifiers. */
public final class ComposedModifiers {
    private ComposedModifiers() {}

    public static androidx.compose.ui.Modifier materialize(androidx.compose.ui.Modifier modifier, Composer composer) {
        return i3.a_2.c(modifier, composer);
    }
}
