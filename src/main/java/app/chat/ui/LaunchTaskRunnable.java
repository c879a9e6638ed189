/*
 * Builds an AnimationSequence for the stored Animatable and passes it, with the coroutine scope,
 * to d0_2.w. Kind 0 builds it with first argument 6 and any other kind with 7; that argument is
 * the only difference between the branches.
 */
package app.chat.ui;

import androidx.compose.animation.core.Animatable;
import ii.d0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import app.ui4.AnimationSequence;

public final class LaunchTaskRunnable implements Function0<Unit> {
    public final int kind;
    public final CoroutineScope scope;
    public final Animatable conversation;

    public LaunchTaskRunnable(CoroutineScope scope, Animatable conversation, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.conversation = conversation;
    }

    @Override
    public final Unit invoke() {
        // kind comes straight from the constructor, so any value other than 0 takes the default
        // branch.
        switch (this.kind) {
            case 0: {
                AnimationSequence animationSequence = new AnimationSequence(6, this.conversation, null);
                d0_2.w(this.scope, null, null, animationSequence, 3);
                break;
            }
            default: {
                AnimationSequence animationSequence = new AnimationSequence(7, this.conversation, null);
                d0_2.w(this.scope, null, null, animationSequence, 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
