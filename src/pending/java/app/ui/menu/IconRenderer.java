package app.ui.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import r2.e0_2;
import r2.l1_2;

import app.compose.layout.u1_2;

/**
 * Draws framework Drawables and Icons in Compose; an Icon is loaded into a Drawable first.
 */
public final class IconRenderer {
    /**
     * All callers share this one stateless instance.
     */
    public static final IconRenderer INSTANCE = new IconRenderer();

    public final void drawDrawable(Drawable drawable, e0_2 composer, int changed) {
        composer.d0(257732500);
        int i10 = changed | (composer.h(drawable) ? 4 : 2);
        if (composer.S(1 & i10, (i10 & 3) != 2)) {
            i3.q_2 modifier = u1_2.j(i3.n_2.b, p1.e_2.j_3);
            boolean changed0 = composer.h(drawable);
            Object object0 = composer.P();
            // The draw callback is rebuilt only when the drawable changes under h.
            if (changed0 || object0 == r2.k.a) {
                object0 = new b2.a_2(5, drawable);
                composer.m0(object0);
            }
            u1.n_2.a(m3.g_2.c(modifier, (wh.e_2) object0), composer, 0);
        } else {
            composer.V();
        }

        l1_2 scope = composer.t();
        if (scope != null) {
            ComposeLambda lambda = new ComposeLambda(this, drawable, changed, 2);
            scope.d = lambda;
        }
        return;
    }

    public final void drawIcon(Icon icon, e0_2 composer, int changed) {
        composer.d0(2116504409);
        int i10 = changed | (composer.h(icon) ? 4 : 2);
        if (composer.S(i10 & 1, (i10 & (short) 0x0013) != 0x12)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            // The loaded drawable is remembered per icon and context, so loadDrawable is not
            // called again on each recomposition.
            boolean z = composer.f(icon) | composer.f(context);
            Object object0 = composer.P();
            if (z || object0 == r2.k.a) {
                object0 = icon.loadDrawable(context);
                composer.m0(object0);
            }
            Drawable drawable = (Drawable) object0;
            // loadDrawable can return null. Then nothing is drawn, and the restart block is stored
            // here because the return skips the one at the end.
            if (drawable == null) {
                l1_2 scope = composer.t();
                if (scope != null) {
                    IconComposeLambda composeLambda = new IconComposeLambda(this, icon, changed, 0);
                    scope.d = composeLambda;
                    return;
                }
                return;
            }

            // The fixed flag 48 is passed instead of the caller's changed bits.
            drawDrawable(drawable, composer, 48);
        } else {
            composer.V();
        }
        l1_2 cacheToken = composer.t();
        if (cacheToken == null) {
            return;
        }

        cacheToken.d = new IconComposeLambda(this, icon, changed, 1);
    }
}
