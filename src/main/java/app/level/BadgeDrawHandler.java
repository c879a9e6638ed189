/*
 * Captures the arguments of one SectionCard call so the composition runtime can replay it: invoke
 * casts its first argument to the Composer, discards the second, and re-runs SectionCard with the
 * stored modifier, flag, slot and masks.
 */
package app.level;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart block that re-invokes SectionCard (SurfaceBox in the first commit's calls) with the captured arguments. The Integer argument is
 * ignored.
 */
public final class BadgeDrawHandler implements Function2 {
    public final Modifier modifier;
    public final boolean animated;
    public final Function3 theme;
    public final int changedFlags;
    public final int defaultFlags;

    public BadgeDrawHandler(Modifier modifier2, boolean z, Function3 slot, int i, int i2) {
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
        // The stored changed mask gets its lowest bit set before updateChangedFlags, while the
        // default mask is passed through as captured.
        ComponentsKt.SectionCard(this.modifier, this.animated, this.theme, composer, ComposerUtils.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
