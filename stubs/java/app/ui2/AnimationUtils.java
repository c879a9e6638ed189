package app.ui2;

import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/** Compose animation-core's infinite transition, tween and infiniteRepeatable under the made-up facade name app.ui2.AnimationUtils (masks as Kotlin's $default bridges take them). */
public final class AnimationUtils {
    private AnimationUtils() {}

    public static InfiniteTransition rememberTransition(String label, Composer composer, int changed) {
        return InfiniteTransitionKt.rememberInfiniteTransition(label, composer, changed, 0);
    }

    public static State<Float> animateFloat(InfiniteTransition transition, float initialValue, float targetValue,
            InfiniteRepeatableSpec<Float> animationSpec, String label, Composer composer, int changed, int defaults) {
        return InfiniteTransitionKt.animateFloat(transition, initialValue, targetValue, animationSpec, label, composer, changed, defaults);
    }

    /** tween(durationMillis, delayMillis = 0, easing): mask bit 4 leaves easing at its default. */
    public static TweenSpec tweenSpec(int durationMillis, int mask, Easing easing) {
        return AnimationSpecs.tween(durationMillis, (mask & 4) != 0 ? null : easing);
    }

    /** infiniteRepeatable(animation, repeatMode): mask bit 2 leaves repeatMode at Restart. */
    public static InfiniteRepeatableSpec repeatable(DurationBasedAnimationSpec animation, RepeatMode repeatMode, int mask) {
        return AnimationSpecs.infiniteRepeatable(animation, (mask & 2) != 0 ? null : repeatMode);
    }

    /** tween(durationMillis, delayMillis = 0, easing), as Kotlin's $default bridge takes it: mask bit 2 leaves the delay at 0, bit 4 the easing at its default. */
    public static TweenSpec<Float> tween(int durationMillis, int mask, Easing easing) {
        return AnimationSpecs.tween(durationMillis, (mask & 4) != 0 ? null : easing);
    }
}
