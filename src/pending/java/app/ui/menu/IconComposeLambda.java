package app.ui.menu;

import android.graphics.drawable.Icon;

import r2.e0_2;

/** Restarts IconRenderer.drawIcon on recomposition. */
public final class IconComposeLambda implements wh.h_2 {
    /**
     * invoke has only a default branch, so every kind restarts drawIcon in the same way.
     */
    private final int kind;
    private final IconRenderer owner;
    private final Icon icon;

    /**
     * resId is ignored, and typeError only becomes kind.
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
                e0_2 composer1 = (e0_2) composer;
                int i11 = r2.f_2.J(49);
                IconRenderer this0 = owner;
                Icon icon0 = icon;
                this0.drawIcon(icon0, composer1, i11);
                return hh.a0_2.a;
            }
        }
    }
}
