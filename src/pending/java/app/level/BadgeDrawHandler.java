package app.level;

import app.dispatch.ComposableSlot;

import kotlin.Unit;

import ui.Modifier2;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.jvm.functions.Function2;

/**
 * Restart block that re-invokes SurfaceBox with the captured arguments. The Integer argument is
 * ignored.
 */
public final class BadgeDrawHandler implements Function2 {
    public final Modifier2 modifier;
    public final boolean animated;
    public final ComposableSlot theme;
    public final int changedFlags;
    public final int defaultFlags;

    public BadgeDrawHandler(Modifier2 modifier2, boolean z, ComposableSlot slot, int i, int i2) {
        this.modifier = modifier2;
        this.animated = z;
        this.theme = slot;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in bit 0 makes the re-run count as forced, so it is not skipped.
        ComponentsKt.SurfaceBox(this.modifier, this.animated, this.theme, composer, ComposerUtils.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
