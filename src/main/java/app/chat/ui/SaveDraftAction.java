/*
 * Composes a link-style save control whose click handler is a ResetLoadingAction. On each
 * composition it checks whether the scope, view model, chat id, context or onSave callback
 * changed. It builds and remembers a new handler only when one did; otherwise the stored handler
 * is reused, so the same object survives recompositions.
 */
package app.chat.ui;

import android.content.Context;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.media.MainViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.level.ComponentCalls;

public final class SaveDraftAction implements Function2 {
    public final CoroutineScope scope;
    public final MainViewModel viewModel;
    public final long chatId;
    public final Context context;
    public final Function0 onSave;
    public final MutableState titleState;
    public final MutableState subtitleState;
    public final MutableState avatarState;
    public final MutableState filterState;
    public final MutableState errorState;

    public SaveDraftAction(long chatId, Context context, CoroutineScope scope, MainViewModel viewModel,
            MutableState titleState, MutableState subtitleState, MutableState avatarState,
            MutableState filterState, MutableState errorState, Function0 onSave) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.chatId = chatId;
        this.context = context;
        this.onSave = onSave;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.avatarState = avatarState;
        this.filterState = filterState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int flags = (Integer) o1;
        // The first shouldExecute argument is false only when the low two bits of flags equal 2;
        // when the call returns false, the whole body is skipped through skipToGroupEnd.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            CoroutineScope scope = this.scope;
            // The change checks are ORed, so a change in any one of the five keys rebuilds the
            // handler; the five MutableStates are not keys, so replacing only them keeps the old
            // handler.
            boolean changed = composer.changedInstance(scope);
            MainViewModel viewModel = this.viewModel;
            boolean changed2 = changed | composer.changedInstance(viewModel);
            long chatId = this.chatId;
            boolean changed3 = changed2 | composer.changed(chatId);
            Context context = this.context;
            boolean changed4 = changed3 | composer.changedInstance(context);
            Function0 onSave = this.onSave;
            boolean changed5 = changed4 | composer.changed(onSave);
            Object remembered = composer.rememberedValue();
            // A handler is also built when the remembered value is r2.k.a, then stored so later
            // compositions read it back.
            if (changed5 || remembered == r2.k.a) {
                ResetLoadingAction handler = new ResetLoadingAction(chatId, context, scope, viewModel, this.titleState,
                        subtitleState, avatarState, filterState, errorState, onSave);
                composer.updateRememberedValue(handler);
                remembered = handler;
            }
            // The remembered handler is passed as the Function0 argument; the cast relies on the
            // slot holding the ResetLoadingAction stored above.
            ComponentCalls.LinkText("\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c", (Function0) remembered,
                    null, false, false, composer, 6, 28);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
