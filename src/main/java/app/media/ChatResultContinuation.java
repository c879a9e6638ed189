/*
 * Lets MainViewModel.uploadAvatar continue after a suspension: invokeSuspend puts the resumed
 * value into result, sets the top bit of label and calls uploadAvatar with this frame, which also
 * carries an untyped chat field.
 */
package app.media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatResultContinuation extends ContinuationImpl {
    public Object chat;
    public final MainViewModel owner;
    public Object result;
    public int label;

    public ChatResultContinuation(MainViewModel $super, ContinuationImpl $completion) {
        super($completion);
        owner = $super;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE;
        return owner.uploadAvatar(null, this);
    }
}
