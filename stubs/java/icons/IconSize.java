package icons;

import androidx.compose.ui.graphics.Shape;

/** A rounded shape under the made-up name icons.IconSize (IconSizes.get makes it from a corner radius in dp). */
public final class IconSize {
    public final Shape shape;

    public IconSize(Shape shape) {
        this.shape = shape;
    }
}
