/*
 * One Function0 class serves six chat actions. Each constructor fixes kind (0 to 5) and spreads
 * its arguments over the generic slots owner, model, subject, holder, extra and source, and invoke
 * casts them back according to kind. Kinds 0, 1, 2, 4 and 5 write the busy or result state and
 * then launch a coroutine in the stored scope through ii.d0_2.w. Kind 3 runs synchronously: it
 * dismisses, then sends or edits the text. The slot each argument lands in differs per
 * constructor, so a constructor and its case in invoke must be changed together.
 */
package app.chat.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.chat2.ChatActionCoroutine;
import app.media.MainViewModel;
import dev.messenger.core.BotInfo;
import dev.messenger.core.Chat;
import dev.messenger.core.Message;
import dev.messenger.core.User;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Action shared by several chat screens; {@link #kind} selects which one runs. */
public final class ChatSendTask implements Function0 {
    /**
     * kind picks both the slot layout and the branch in invoke: 0 to 4 have their own cases, and 5
     * falls to default.
     */
    public final int kind;
    /**
     * owner holds the coroutine scope for every kind except 3, where it holds the dismiss
     * callback.
     */
    public final Object owner;
    /**
     * For kinds 0, 1, 2, 4 and 5, busy is a Boolean state. In kind 3 it instead holds the
     * attachment list that is passed to onEdit or onSend and then to setSearchText.
     */
    public final MutableState busy;
    /**
     * result is set true by kind 0, cleared to null by kind 1, and set to "" by kind 3 after an
     * edit; kinds 2, 4 and 5 hand it to their coroutine.
     */
    public final MutableState result;
    public final Object model;
    public final Object subject;
    public final Object holder;
    public final Object extra;
    public final Object source;

    /**
     * Kind 5, handled by the default branch: user in subject, view model in model, and three
     * further states in holder, extra and source.
     */
    public ChatSendTask(CoroutineScope scope, MutableState busy, User user, MainViewModel viewModel, MutableState result, MutableState holder, MutableState extra, MutableState source) {
        kind = 5;
        this.owner = scope;
        this.busy = busy;
        this.subject = user;
        this.model = viewModel;
        this.result = result;
        this.holder = holder;
        this.extra = extra;
        this.source = source;
    }

    /**
     * Kind 3: dismiss in owner, the message being edited in extra (null for a new message), text
     * in subject, onEdit in model and onSend in source.
     */
    public ChatSendTask(Function0 dismiss, Message message, Function2 onEdit, String text, Function2 onSend, MutableState busy, MutableState result, MutableState holder) {
        kind = 3;
        this.owner = dismiss;
        this.extra = message;
        this.model = onEdit;
        this.subject = text;
        this.source = onSend;
        this.busy = busy;
        this.result = result;
        this.holder = holder;
    }

    /**
     * Kind 1: callback in subject; this is the only kind that launches UpdateCoroutine rather than
     * ChatActionCoroutine.
     */
    public ChatSendTask(CoroutineScope scope, MutableState busy, MutableState result, Function1 callback, MainViewModel viewModel, MutableState holder, MutableState extra, MutableState source) {
        kind = 1;
        this.owner = scope;
        this.busy = busy;
        this.result = result;
        this.subject = callback;
        this.model = viewModel;
        this.holder = holder;
        this.extra = extra;
        this.source = source;
    }

    /**
     * Kind 2: chat in extra, text in subject and context in source.
     */
    public ChatSendTask(CoroutineScope scope, MutableState busy, MainViewModel viewModel, Chat chat, String text, Context context, MutableState result, MutableState holder) {
        kind = 2;
        this.owner = scope;
        this.busy = busy;
        this.model = viewModel;
        this.extra = chat;
        this.subject = text;
        this.source = context;
        this.result = result;
        this.holder = holder;
    }

    /**
     * Kind 4: chat goes in holder rather than extra, the callback in extra, and the
     * MutableIntState counter in subject.
     */
    public ChatSendTask(CoroutineScope scope, MutableState busy, MainViewModel viewModel, Chat chat, Context context, Function0 callback, androidx.compose.runtime.MutableIntState counter, MutableState result) {
        kind = 4;
        this.owner = scope;
        this.busy = busy;
        this.model = viewModel;
        this.holder = chat;
        this.source = context;
        this.extra = callback;
        this.subject = counter;
        this.result = result;
    }

    /**
     * Kind 0: bot info in subject and context in source; the states go in holder and extra.
     */
    public ChatSendTask(Context context, BotInfo botInfo, CoroutineScope scope, MainViewModel viewModel, MutableState busy, MutableState result, MutableState holder, MutableState extra) {
        kind = 0;
        this.owner = scope;
        this.busy = busy;
        this.result = result;
        this.model = viewModel;
        this.subject = botInfo;
        this.holder = holder;
        this.extra = extra;
        this.source = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    CoroutineScope scope = (CoroutineScope) owner;
                    MainViewModel viewModel = (MainViewModel) model;
                    BotInfo botInfo = (BotInfo) subject;
                    MutableState holderState = (MutableState) holder;
                    MutableState extraState = (MutableState) extra;
                    Context context = (Context) source;
                    Boolean no = Boolean.FALSE;
                    // Unlike the other launching branches, kind 0 sets busy to false and result to
                    // true, and both writes happen before the launch.
                    this.busy.setValue(no);
                    Boolean yes = Boolean.TRUE;
                    MutableState resultState = this.result;
                    resultState.setValue(yes);
                    ii.d0_2.w(scope, null, null, new ChatActionCoroutine(viewModel, botInfo, holderState, extraState, context, resultState, null), 3);
                    break;
                }
            case 1:
                {
                    CoroutineScope scope = (CoroutineScope) owner;
                    Function1 callback = (Function1) subject;
                    MainViewModel viewModel = (MainViewModel) model;
                    MutableState holderState = (MutableState) holder;
                    MutableState extraState = (MutableState) extra;
                    MutableState sourceState = (MutableState) source;
                    Boolean yes = Boolean.TRUE;
                    MutableState busyState = this.busy;
                    // Busy is set true and result reset to null before launching, so any earlier
                    // result is gone while UpdateCoroutine runs; the busy state itself is passed
                    // into the coroutine.
                    busyState.setValue(yes);
                    MutableState resultState = this.result;
                    resultState.setValue(null);
                    ii.d0_2.w(scope, null, null, new UpdateCoroutine(callback, viewModel, holderState, extraState, sourceState, resultState, busyState, null), 3);
                    break;
                }
            case 2:
                {
                    CoroutineScope scope = (CoroutineScope) owner;
                    MainViewModel viewModel = (MainViewModel) model;
                    Chat chat = (Chat) extra;
                    String text = (String) subject;
                    Context context = (Context) source;
                    MutableState holderState = (MutableState) holder;
                    Boolean yes = Boolean.TRUE;
                    MutableState busyState = this.busy;
                    busyState.setValue(yes);
                    // The chat, the text and the same busy state set true just above go to the
                    // coroutine together with result.
                    ii.d0_2.w(scope, null, null, new ChatActionCoroutine(viewModel, chat, text, context, this.result, holderState, busyState, null, 8), 3);
                    break;
                }
            case 3:
                {
                    Function0 dismiss = (Function0) owner;
                    Message message = (Message) extra;
                    Function2 onEdit = (Function2) model;
                    String text = (String) subject;
                    Function2 onSend = (Function2) source;
                    MutableState holderState = (MutableState) holder;
                    // Dismiss runs first, before either callback, whether or not a message is
                    // being edited.
                    dismiss.invoke();
                    MutableState attachments = this.busy;
                    // A non-null message means an edit: onEdit gets the text and the attachments,
                    // and result is then set to "". With null, onSend gets the same pair and
                    // result is left unchanged.
                    if (message != null) {
                        onEdit.invoke(text, (List) attachments.getValue());
                        this.result.setValue("");
                    } else {
                        onSend.invoke(text, (List) attachments.getValue());
                    }
                    // On both paths, setSearchText then runs with the holder state, the attachment
                    // state and "".
                    ChatScreenKt.setSearchText(holderState, attachments, "");
                    break;
                }
            case 4:
                {
                    CoroutineScope scope = (CoroutineScope) owner;
                    MainViewModel viewModel = (MainViewModel) model;
                    // Kind 4 reads the chat from holder, not from extra as kind 2 does, matching
                    // its constructor.
                    Chat chat = (Chat) holder;
                    Context context = (Context) source;
                    Function0 callback = (Function0) extra;
                    androidx.compose.runtime.MutableIntState counter = (androidx.compose.runtime.MutableIntState) subject;
                    Boolean yes = Boolean.TRUE;
                    MutableState busyState = this.busy;
                    busyState.setValue(yes);
                    ii.d0_2.w(scope, null, null, new ChatActionCoroutine(viewModel, chat, context, callback, counter, this.result, busyState, null, 9), 3);
                    break;
                }
            default:
                {
                    CoroutineScope scope = (CoroutineScope) owner;
                    User user = (User) subject;
                    MainViewModel viewModel = (MainViewModel) model;
                    MutableState holderState = (MutableState) holder;
                    MutableState extraState = (MutableState) extra;
                    MutableState sourceState = (MutableState) source;
                    Boolean yes = Boolean.TRUE;
                    MutableState busyState = this.busy;
                    busyState.setValue(yes);
                    // The default branch covers kind 5 and any other value, building the user
                    // variant of ChatActionCoroutine.
                    ii.d0_2.w(scope, null, null, new ChatActionCoroutine(user, viewModel, this.result, holderState, extraState, sourceState, busyState, null, 11), 3);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
