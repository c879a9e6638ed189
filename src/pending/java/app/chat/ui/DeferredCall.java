/*
 * Compose callback that re-invokes one of five composables, picked by kind, with values captured
 * at construction. Two untyped fields, target and callback, hold different objects per kind and
 * invoke casts them back; count and mask also change meaning, each being either the changed flags
 * or a plain argument depending on the branch. The general constructor takes kind explicitly,
 * while the three typed ones fix it at 1, 3 or 4.
 */
package app.chat.ui;

import a2.BoxStyle;
import app.level.ComponentsKt;
import app.media.MainViewModel;
import app.theme.AvatarPreset;
import app.theme.WallpaperCardKt;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import r2.ComposerUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeferredCall implements Function2 {
    public final int kind;
    /**
     * A Modifier for kinds 0, 1, 3 and 4, a MainViewModel for kind 2.
     */
    public final Object target;
    /**
     * A BoxStyle for kind 0, Function0 for 1, Function1 for 2, AvatarPreset for 3 and String for
     * 4; a mismatch with kind throws ClassCastException in invoke.
     */
    public final Object callback;
    public final int count;
    public final int mask;

    public DeferredCall(Object target, Object callback, int value, int mask, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
        this.count = value;
        this.mask = mask;
    }

    public DeferredCall(Modifier modifier, int count, Function0 callback, int mask) {
        this.kind = 1;
        this.target = modifier;
        this.count = count;
        this.callback = callback;
        this.mask = mask;
    }

    public DeferredCall(AvatarPreset callback, int count, Modifier target, int missed, int mask) {
        kind = 3;
        this.callback = callback;
        this.count = count;
        this.target = target;
        this.mask = mask;
    }

    public DeferredCall(String str, Modifier modifier, int i, int i2) {
        kind = 4;
        this.callback = str;
        this.target = modifier;
        this.count = i;
        this.mask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Modifier modifier = (Modifier) this.target;
                BoxStyle style = (BoxStyle) this.callback;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Kinds 0, 2 and 4 turn count into the changed flags with its lowest bit set and
                // pass mask through; kind 1 does the reverse, passing count as an argument and
                // mask as the flags.
                ChannelStatsScreensKt.skeletonBox(modifier, style, composer, ComposerUtils.updateChangedFlags(count | 1), mask);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier2 = (Modifier) this.target;
                Function0 function0 = (Function0) this.callback;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                BoostSection.TabEmptyState(modifier2, count, function0, composer2, ComposerUtils.updateChangedFlags(this.mask | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                MainViewModel viewModel = (MainViewModel) this.target;
                Function1 function1 = (Function1) this.callback;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                BoostSection.ViewModelPanel(viewModel, function1, composer3, ComposerUtils.updateChangedFlags(count | 1), mask);
                return Unit.INSTANCE;
            }

            case 3: {
                AvatarPreset preset = (AvatarPreset) this.callback;
                Modifier modifier = (Modifier) this.target;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Kind 3 builds its flags from 1 alone, with count as an ordinary argument and
                // mask passed last.
                WallpaperCardKt.WallpaperCard(preset, count, modifier, composer, ComposerUtils.updateChangedFlags(1), mask);
                return Unit.INSTANCE;
            }

            // Default serves kind 4 and any other unlisted kind, so the String constructor's kind
            // 4 lands here.
            default: {
                String str = (String) this.callback;
                Modifier modifier = (Modifier) this.target;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ComponentsKt.UppercaseLabel(str, modifier, composer, ComposerUtils.updateChangedFlags(count | 1), mask);
                return Unit.INSTANCE;
            }
        }
    }

}
