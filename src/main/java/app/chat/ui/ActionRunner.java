/*
 * Packs three click handlers into one Function0, chosen by the constructor that built the object:
 * a bot button press, a complaint send and a channel action. Each constructor fixes kind and puts
 * its arguments into the shared Object fields in its own arrangement. invoke casts those fields
 * back according to kind, so a field's runtime type depends on which constructor ran. Work that
 * needs suspension is handed to a coroutine launched in the stored scope, and invoke itself
 * returns Unit at once.
 */
package app.chat.ui;

import android.content.Context;

import kotlin.Pair;
import kotlin.Unit;
import ii.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import dev.messenger.core.Button;
import dev.messenger.core.Message;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.runtime.MutableState;
import app.chat.upload.ComplaintSendContinuation;
import app.media.MainViewModel;

public final class ActionRunner implements Function0 {
    /**
     * Only 0, 1 or 2, set by the constructors. invoke's switch reads it and returns Unit without
     * acting for any other value.
     */
    public final int kind;
    /**
     * Holds a Message for kind 0, a nullable Long for kind 1 and a MutableState for kind 2.
     * handler, payload and state are shared across kinds in the same way.
     */
    public final Object message;
    public final Object handler;
    public final Object payload;
    public final MainViewModel viewModel;
    public final CoroutineScope scope;
    public final Object state;
    public final long chatId;

    /**
     * Kind 0: the button's kind and data choose the action, message supplies the id or the sender,
     * and mutableState is the flag raised for a phone button.
     */
    public ActionRunner(Button button, MainViewModel mainViewModel, long j, Message message, UriHandler urlHandler, CoroutineScope coroutineScope, MutableState mutableState) {
        this.kind = 0;
        this.payload = button;
        this.viewModel = mainViewModel;
        this.chatId = j;
        this.message = message;
        this.handler = urlHandler;
        this.scope = coroutineScope;
        this.state = mutableState;
    }

    /**
     * Kind 1: function0 runs before the complaint coroutine is launched, and l may be null.
     */
    public ActionRunner(Function0 function0, CoroutineScope coroutineScope, MainViewModel mainViewModel, long j, Long l, String str, Context context) {
        this.kind = 1;
        this.payload = function0;
        this.scope = coroutineScope;
        this.viewModel = mainViewModel;
        this.chatId = j;
        this.message = l;
        this.handler = str;
        this.state = context;
    }

    /**
     * Kind 2: mutableState is raised before the launch, and context plus the two further states go
     * to the coroutine.
     */
    public ActionRunner(CoroutineScope coroutineScope, MutableState mutableState, MainViewModel mainViewModel, long j, Context context, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 2;
        this.scope = coroutineScope;
        this.state = mutableState;
        this.viewModel = mainViewModel;
        this.chatId = j;
        this.payload = context;
        this.message = mutableState2;
        this.handler = mutableState3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Button button = (Button) this.payload;
                Message message = (Message) this.message;
                UriHandler urlHandler = (UriHandler) this.handler;
                MutableState mutableState = (MutableState) this.state;
                String str = button.getKind();
                String str2 = button.getData();
                // Dispatches the bot button by its kind
                switch (str.hashCode()) {
                    // Switching on hashCode and then checking equals is how a string switch works.
                    // An unlisted kind, or one whose hash matches but whose text differs, does
                    // nothing.
                    case -172220347:
                        // A callback button reports the press with the chat id, the message id and
                        // the button data. Null data skips it, as it does for every kind here
                        // except phone.
                        if (str.equals("callback") && str2 != null) {
                            this.viewModel.sendButtonPress(this.chatId, message.getId(), str2);
                        }
                        break;
                    case 3052376:
                        if (str.equals("chat") && str2 != null) {
                            BuildersKt.launch(this.scope, null, null, new UsernameSaveCoroutine(this.viewModel, str2, null, 0), 3);
                        }
                        break;
                    case 96801:
                        if (str.equals("app") && str2 != null) {
                            long longValue;
                            // The target is the bot the message came via, and the author when
                            // getViaBot returns null. For example, a message by author 7 via bot
                            // 42 stores Pair(42, data).
                            Long l = message.getViaBot();
                            if (l != null) {
                                longValue = l.longValue();
                            } else {
                                longValue = message.getAuthorId();
                            }
                            this.viewModel.getPendingUser().setValue(new Pair(Long.valueOf(longValue), str2));
                        }
                        break;
                    case 106642798:
                        // A phone button needs no data and only sets the flag held in mutableState
                        // to true.
                        if (str.equals("phone")) {
                            mutableState.setValue(Boolean.valueOf(true));
                        }
                        break;
                    case 116079:
                        if (str.equals("url") && str2 != null) {
                            // Any Throwable from openUri is logged and not rethrown, so a failed
                            // open ends the click quietly.
                            try {
                                urlHandler.openUri(str2);
                            } catch (Throwable th) {
                                android.util.Log.w("ActionRunner", th);
                            }
                        }
                        break;
                    default:
                        break;
                }
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.payload).invoke();
                BuildersKt.launch(this.scope, null, null, new ComplaintSendContinuation(this.viewModel, this.chatId, (Long) this.message, (String) this.handler, (Context) this.state, null), 3);
                return Unit.INSTANCE;
            case 2:
                MutableState mutableState2 = (MutableState) this.state;
                Context context = (Context) this.payload;
                MutableState mutableState3 = (MutableState) this.message;
                MutableState mutableState4 = (MutableState) this.handler;
                // The flag is set to true before the launch, and the same state object is passed
                // to ChannelActionCoroutine along with the other two states.
                mutableState2.setValue(Boolean.valueOf(true));
                BuildersKt.launch(this.scope, null, null, new ChannelActionCoroutine(this.viewModel, this.chatId, context, mutableState3, mutableState4, mutableState2, null), 3);
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
