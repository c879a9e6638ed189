/*
 * Produces a scale value from a pressed flag and an animated State. The result is read fresh on
 * every invoke, so it follows the State's current value.
 */
package app.level;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class ReactionProgressLambda implements Function0 {

    public ReactionProgressLambda(boolean isPressed, boolean enablePressScale, State targetScale, int classId) {
        this.$classId = classId;
        this.$isPressed = isPressed;
        this.$enablePressScale = enablePressScale;
        this.$targetScale = targetScale;
    }

    @Override
    public final Object invoke() {
        // Both cases compute the same value, so classId does not affect the result.
        switch (this.$classId) {
            case 0:
                // Pressed always yields 0.97. When not pressed, the State's value is used, capped
                // at 0.97 unless enablePressScale is true. Example: value 1.0 gives 0.97 with the
                // flag off and 1.0 with it on, and value 0.9 gives 0.9 either way.
                float f = 0.97f;
                if (!this.$isPressed) {
                    boolean z = this.$enablePressScale;
                    State progress = this.$targetScale;
                    if (!z) {
                        float value = ((Number) progress.getValue()).floatValue();
                        if (value > 0.97f) {
                            value = 0.97f;
                        }
                        f = value;
                    } else {
                        f = ((Number) progress.getValue()).floatValue();
                    }
                }
                return f;
            default:
                float f2 = 0.97f;
                if (!this.$isPressed) {
                    boolean z2 = this.$enablePressScale;
                    State progress2 = this.$targetScale;
                    if (!z2) {
                        float value2 = ((Number) progress2.getValue()).floatValue();
                        if (value2 > 0.97f) {
                            value2 = 0.97f;
                        }
                        f2 = value2;
                    } else {
                        f2 = ((Number) progress2.getValue()).floatValue();
                    }
                }
                return f2;
        }
    }

    public final int $classId;
    public final boolean $enablePressScale;
    public final boolean $isPressed;
    public final State $targetScale;
}
