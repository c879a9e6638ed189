/*
 * Composable lambda that shows FeedActions.ChatInfoScreen for one chat id, using the view model
 * and the five stored callbacks in the order they were received. invoke receives the composer and
 * an Integer. The Integer is only cast and dereferenced, so a null or non-Integer value throws.
 * The flags passed on come from r2.f_2.J(9), not from that argument. Both kind branches make the
 * identical call.
 */
package app.chat.ui;

import app.media.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReplyHandler implements Function2 {
    public final int kind;
    public final MainViewModel viewModel;
    public final long chatId;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;

    public ReplyHandler(MainViewModel viewModel, long chatId, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, int flags, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.chatId = chatId;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    // The flags for ChatInfoScreen are computed from the constant 9 each time,
                    // independent of obj2 and of the constructor's flags parameter.
                    int flags = r2.f_2.J(9);
                    FeedActions.ChatInfoScreen(this.viewModel, this.chatId, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, composer, flags);
                    break;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    int flags = r2.f_2.J(9);
                    FeedActions.ChatInfoScreen(this.viewModel, this.chatId, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
