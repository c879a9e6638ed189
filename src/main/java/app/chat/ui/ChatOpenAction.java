/*
 * Performs one of two chat-open steps chosen by kind and always calls the callback afterwards.
 * Kind 0 stores the chat id in the view model's pending draft state. Any other kind reads the
 * chat's id and last sequence number and asks the sync client's cursor provider for a cursor. When
 * a cursor is returned, it passes a ReadReceiptAction with those values to ii.d0_2.w with the
 * client's scope.
 */
package app.chat.ui;

import app.chatlist.ChatSyncClient;
import app.chatlist.ReadReceiptAction;
import app.media.MainViewModel;
import dev.messenger.core.Chat;

public final class ChatOpenAction implements kotlin.jvm.functions.Function0 {
    public final MainViewModel viewModel;
    public final int kind;
    public final Chat chat;
    public final kotlin.jvm.functions.Function0 callback;

    public ChatOpenAction(MainViewModel mainViewModel, Chat chat, kotlin.jvm.functions.Function0 function0, int i) {
        this.kind = i;
        this.viewModel = mainViewModel;
        this.chat = chat;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Long l = this.chat.getId();
                this.viewModel.getPendingDraft().setValue(l);
                this.callback.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                Chat chat = this.chat;
                long j = chat.getId();
                long j2 = chat.getLastSeq();
                ChatSyncClient e = this.viewModel.app.syncClient();
                Long l2 = (Long) e.getCursorProvider().invoke();
                if (l2 != null) {
                    ii.d0_2.w(e.scope, null, null, new ReadReceiptAction(e, j, l2.longValue(), j2, null), 3);
                }
                // The callback runs even when no cursor exists, so a missing cursor only skips the
                // read receipt.
                this.callback.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
