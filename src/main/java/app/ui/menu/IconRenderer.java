/*
 * Renders platform drawables in Compose through one shared instance. drawIcon loads the Icon with
 * the current Context and remembers the Drawable keyed on icon and Context. It hands that Drawable
 * to drawDrawable, which draws it in a box through a function remembered per Drawable instance.
 * Both methods open a restart group and, when it ends, register a lambda that recomposes them with
 * their original arguments.
 */
package app.ui.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import composejvm.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import u1.u1_2;

/**
 * Draws framework Drawables and Icons in Compose; an Icon is loaded into a Drawable first.
 */
public final class IconRenderer {
    public static final IconRenderer INSTANCE = new IconRenderer();

    public final void drawDrawable(Drawable drawable, Composer composer, int changed) {
        composer.startRestartGroup(257732500);
        // With one parameter, the slot is 4 if the drawable changed and 2 if not. The body is
        // skipped when bit 0 is clear and the slot reads 2.
        int i10 = changed | (composer.changedInstance(drawable) ? 4 : 2);
        if (composer.shouldExecute((i10 & 3) != 2, 1 & i10)) {
            androidx.compose.ui.Modifier modifier = u1_2.j(i3.n_2.b, p1.e_2.j_3);
            boolean changed0 = composer.changedInstance(drawable);
            Object object0 = composer.rememberedValue();
            // A different Drawable instance always rebuilds the remembered draw function.
            if (changed0 || object0 == r2.k.a) {
                object0 = new b2.a_2(5, drawable);
                composer.updateRememberedValue(object0);
            }
            u1.n_2.a(m3.g_2.c(modifier, (kotlin.jvm.functions.Function1) object0), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            ComposeLambda lambda = new ComposeLambda(this, drawable, changed, 2);
            scope.updateScope((kotlin.jvm.functions.Function2) lambda);
        }
        return;
    }

    public final void drawIcon(Icon icon, Composer composer, int changed) {
        composer.startRestartGroup(2116504409);
        int i10 = changed | (composer.changedInstance(icon) ? 4 : 2);
        // Skipping also needs bit 4, which only the caller's changed can supply. With changed 0
        // and an unchanged icon, i10 is 2, and 2 & 0x13 = 2 differs from 0x12, so the body runs.
        if (composer.shouldExecute((i10 & (short) 0x0013) != 0x12, i10 & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            boolean z = composer.changed(icon) | composer.changed(context);
            Object object0 = composer.rememberedValue();
            if (z || object0 == r2.k.a) {
                // loadDrawable returns null when the icon cannot be loaded. A null result is
                // remembered like any other value.
                object0 = icon.loadDrawable(context);
                composer.updateRememberedValue(object0);
            }
            Drawable drawable = (Drawable) object0;
            // A null drawable closes the group early and registers the restart lambda, so nothing
            // is drawn for this icon.
            if (drawable == null) {
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    IconComposeLambda composeLambda = new IconComposeLambda(this, icon, changed, 0);
                    scope.updateScope(composeLambda);
                    return;
                }
                return;
            }

            // drawDrawable receives 48 as its changed value, not this call's mask.
            drawDrawable(drawable, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope cacheToken = composer.endRestartGroup();
        if (cacheToken == null) {
            return;
        }

        // This uses kind 1, against 0 on the null path, but IconComposeLambda runs the same branch
        // for both.
        cacheToken.updateScope(new IconComposeLambda(this, icon, changed, 1));
    }
}
