/*
 * Handles a callback that takes a number and a string. It fetches the sync client from the view
 * model and asks its cursor provider for a cursor. Only when a cursor is returned, it passes a
 * MessageUpdateTask holding the client, the number, the cursor, the string and the stored chat id
 * to ii.d0_2.w with the client's scope. A null cursor makes the call do nothing.
 */
package app.chat.ui;

import app.chatlist.ChatSyncClient;
import app.chatlist.MessageUpdateTask;
import app.media.MainViewModel;

public final class ChatCounterUpdate implements kotlin.jvm.functions.Function2 {
    public final long chatId;
    public final MainViewModel viewModel;

    public ChatCounterUpdate(MainViewModel mainViewModel, long j) {
        this.viewModel = mainViewModel;
        this.chatId = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        String str = (String) obj2;
        ChatSyncClient e = this.viewModel.app.syncClient();
        Long l = (Long) e.getCursorProvider().invoke();
        if (l != null) {
            long longValue2 = l.longValue();
            ii.d0_2.w(e.scope, null, null, new MessageUpdateTask(e, longValue, longValue2, str, this.chatId, null), 3);
        }
        return kotlin.Unit.INSTANCE;
    }
}
