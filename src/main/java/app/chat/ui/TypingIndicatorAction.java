/*
 * A callback bound to a view model and a long id, with two behaviours chosen by tag. Tag 0 stores
 * the id as the view model's pending share id. Any other tag sends a typing frame for the id
 * through the app's sync client, throttled by a timestamp kept on that client.
 */
package app.chat.ui;

import app.chatlist.ChatSyncClient;
import app.media.MainViewModel;
import dev.messenger.core.ClientFrame;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TypingIndicatorAction implements Function0 {
    public final int $t;
    public final MainViewModel f$0;
    public final long f$1;

    public TypingIndicatorAction(MainViewModel mainViewModel, long j, int i) {
        this.$t = i;
        this.f$0 = mainViewModel;
        this.f$1 = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                Long shareId = Long.valueOf(this.f$1);
                this.f$0.pendingShareId.setValue(shareId);
                return Unit.INSTANCE;
            default:
                ChatSyncClient chatSyncClient = this.f$0.app.syncClient();
                long currentTimeMillis = System.currentTimeMillis();
                // typing frames are throttled to one per 3 seconds
                if (currentTimeMillis - chatSyncClient.connectAttempts >= 3000L) {
                    // The last send time is kept in the client's connectAttempts field, so every
                    // action using that client shares one throttle. For example, calls at 0, 1000
                    // and 3200 ms send frames only at 0 and 3200.
                    chatSyncClient.connectAttempts = currentTimeMillis;
                    chatSyncClient.sendFrame(new ClientFrame.Typing(this.f$1));
                }
                return Unit.INSTANCE;
        }
    }
}
