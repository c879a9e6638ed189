package buttons;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import icons.IconSize;

/** Compose's clip under the made-up facade name buttons.IconButtonKt: the badge is clipped to its size's rounded shape. */
public final class IconButtonKt {
    private IconButtonKt() {}

    public static Modifier iconButton(Modifier modifier, IconSize size) {
        return ClipKt.clip(modifier, size.shape);
    }
}
