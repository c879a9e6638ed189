/*
 * Sends a status action for one pending message and then clears a piece of UI state. Both kinds
 * get the sync client from the view model and build a ClientStatusAction for the message's
 * clientId. They pass it to ii.d0_2.w with the client's scope, then set state to null. They differ
 * only in the last argument given to ClientStatusAction, 0 for kind 0 and 1 for any other kind.
 */
package app.chat.ui;

import app.cache.sql.PendingMessage;
import app.chatlist.ChatSyncClient;
import app.chatlist.ClientStatusAction;
import app.media.MainViewModel;

public final class ChatDeleteAction implements kotlin.jvm.functions.Function0 {
    public final PendingMessage message;
    public final int kind;
    public final androidx.compose.runtime.MutableState state;
    public final MainViewModel viewModel;

    public ChatDeleteAction(MainViewModel mainViewModel, PendingMessage pendingMessage, androidx.compose.runtime.MutableState state, int i) {
        this.kind = i;
        this.viewModel = mainViewModel;
        this.message = pendingMessage;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            case 0: {
                String clientId = this.message.clientId;
                MainViewModel mainViewModel = this.viewModel;
                mainViewModel.getClass();
                ChatSyncClient client = mainViewModel.app.syncClient();
                ii.d0_2.w(client.scope, null, null, new ClientStatusAction(client, clientId, null, 0), 3);
                // The state is cleared as soon as ii.d0_2.w returns, whatever the status action
                // later does.
                this.state.setValue(null);
                return unit;
            }
            default: {
                String clientId = this.message.clientId;
                MainViewModel mainViewModel = this.viewModel;
                mainViewModel.getClass();
                ChatSyncClient client = mainViewModel.app.syncClient();
                ii.d0_2.w(client.scope, null, null, new ClientStatusAction(client, clientId, null, 1), 3);
                this.state.setValue(null);
                return unit;
            }
        }
    }
}
