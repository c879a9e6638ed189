/*
 * Serves as the restart block that drawIcon registers. Invoking it calls drawIcon again on the
 * stored owner and icon, with changed taken from r2.f_2.J(49), whatever kind it holds.
 */
package app.ui.menu;

import android.graphics.drawable.Icon;

import androidx.compose.runtime.Composer;

/** Restarts IconRenderer.drawIcon on recomposition. */
public final class IconComposeLambda implements kotlin.jvm.functions.Function2 {
    private final int kind;
    private final IconRenderer owner;
    private final Icon icon;

    /**
     * resId is not stored. kind comes from typeError, but every value runs the same default
     * branch.
     */
    public IconComposeLambda(IconRenderer owner, Icon icon, int resId, int typeError) {
        this.kind = typeError;
        this.owner = owner;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        switch (kind) {
            default: {
                Composer composer1 = (Composer) composer;
                int i11 = r2.f_2.J(49);
                IconRenderer this0 = owner;
                Icon icon0 = icon;
                this0.drawIcon(icon0, composer1, i11);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
