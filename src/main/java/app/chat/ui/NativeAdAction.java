/*
 * Two-argument function whose meaning depends on kind. Kind 0 renders a native ad and kind 1 draws
 * a link-text button bound to a callback. Kinds 2 to 4 and the default forward both arguments,
 * with target as the receiver, to combine, select, merge and bind helpers and return their result.
 * Only kinds 0 and 1 read the arguments as a Composer and a changed int.
 */
package app.chat.ui;

import com.yandex.mobile.ads.nativeads.NativeAd;

import java.util.List;

import app.level.ComponentCalls;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import r2.ComposerUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import yads.AdsCombiner;
import yads.AdsContext;
import yads.AdsResult;
import yads.AdsSelector;
import yads.ButtonBinder;
import yads.ButtonState;
import yads.ListMerger;

public final class NativeAdAction implements Function2 {
    public final Object target;
    public final int kind;
    public NativeAdAction(int kind, Object target) { this.kind = kind; this.target = target; }
    /**
     * Stores the ad with kind 0. The flags argument is not kept, and kind 0 always passes a fixed
     * 1 through updateChangedFlags.
     */
    public NativeAdAction(NativeAd ad, int flags) { this.kind = 0; this.target = ad; }
    @Override
    public Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                NativeAd ad = (NativeAd) this.target;
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                int flags = ComposerUtils.updateChangedFlags(1);
                BoostSection.showNativeAd(ad, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 cb = (Function0) this.target;
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                // The body runs unless the low two bits of changed equal 2 and the composer allows
                // skipping. When it skips, skipToGroupEnd moves past the group so later slots stay
                // aligned.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ComponentCalls.LinkText("Отмена", cb, null, false, false, composer, 6, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2:
                return AdsCombiner.combine((AdsCombiner) this.target, (AdsResult) arg1, (AdsResult) arg2);
            case 3:
                // The second argument is unboxed here, so a null Boolean would throw
                // NullPointerException.
                return AdsSelector.select((AdsSelector) this.target, (AdsContext) arg1, ((Boolean) arg2).booleanValue());
            case 4:
                return ListMerger.merge((ListMerger) this.target, (List) arg1, (List) arg2);
            default:
                return ButtonBinder.bind((ButtonState) this.target, (Exception) arg1, (Function0) arg2);
        }
    }
}
