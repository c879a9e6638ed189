/*
 * Calls postStatItem with a stored post and three integers each time it is invoked with a
 * composer.
 */
package app.chat.ui;

import dev.messenger.core.PostStat;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import r2.f_2;

public final class PostStatHandler implements Function2 {
    public final PostStat post;
    public final int left;
    public final int top;
    public final int right;

    public PostStatHandler(PostStat post, int left, int top, int right, int changed) {
        this.post = post;
        this.left = left;
        this.top = top;
        this.right = right;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The flags handed to postStatItem come from f_2.J with the fixed argument 1 and do not
        // depend on the change value given to invoke, which is only cast-checked as an Integer.
        int changedFlags = f_2.J(1);
        ChannelStatsScreensKt.postStatItem(this.post, this.left, this.top, this.right, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
