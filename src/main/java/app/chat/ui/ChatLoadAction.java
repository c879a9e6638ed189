/*
 * A no-argument action with two modes chosen by kind. One mode halts media playback and stores the
 * media URL of a Row0. The other runs a supplied callback and then stores a ChatItem. Both modes
 * write into the same MutableState.
 */
package app.chat.ui;

import app.chatlist.ChatItem;
import app.media.MainViewModel;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * With kind 0, owner must be a MainViewModel and payload a Row0. Any other kind needs a
 * Function0 owner and a ChatItem payload. A mismatched pairing throws ClassCastException.
 */
public final class ChatLoadAction implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final androidx.compose.runtime.MutableState result;

    public ChatLoadAction(Object obj, Object obj2, androidx.compose.runtime.MutableState setter, int i) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
        this.result = setter;
    }

    public final Object invoke() {
        int i = this.kind;
        androidx.compose.runtime.MutableState setText = this.result;
        Object payload2 = this.payload;
        Object owner2 = this.owner;
        switch (i) {
            case 0:
                // Playback is stopped, video paused and pending audio cleared before the URL is
                // written, so the state change lands only after all three are halted.
                MainViewModel mainViewModel = (MainViewModel) owner2;
                mainViewModel.playbackController.stop();
                mainViewModel.getVideoPlayer().pause();
                mainViewModel.getPendingAudio().setValue(null);
                String url = MainViewModel.Companion.mediaUrl(((Row0) payload2).getMedia());
                List list = ChatScreenKt.getEmojis();
                setText.setValue(url);
                break;
            default:
                ((Function0) owner2).invoke();
                setText.setValue((ChatItem) payload2);
                break;
        }
        return Unit.INSTANCE;
    }
}
