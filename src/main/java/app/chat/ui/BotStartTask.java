/*
 * Action that starts a bot. Each invoke builds a fresh ActionDispatcher from the scope, view model
 * and bot info. When needsConfirm is false the dispatcher runs at once. When it is true, the
 * dispatcher is handed to BotScreens.launchBotSave inside a DispatchingSupplier, together with the
 * four MutableStates, the target id and the context.
 */
package app.chat.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.dispatch.ActionDispatcher;
import app.media.MainViewModel;
import app.util3.DispatchingSupplier;
import dev.messenger.core.BotInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class BotStartTask implements Function0 {
    public final boolean needsConfirm;
    public final CoroutineScope scope;
    public final MainViewModel viewModel;
    public final BotInfo botInfo;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final long targetId;
    public final Context context;
    public final MutableState lastState;

    public BotStartTask(boolean needsConfirm, CoroutineScope scope, MainViewModel viewModel, BotInfo botInfo, MutableState firstState, MutableState secondState, MutableState thirdState, long targetId, Context context, MutableState lastState) {
        this.needsConfirm = needsConfirm;
        this.scope = scope;
        this.viewModel = viewModel;
        this.botInfo = botInfo;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.targetId = targetId;
        this.context = context;
        this.lastState = lastState;
    }

    @Override
    public final Object invoke() {
        ActionDispatcher actionDispatcher = new ActionDispatcher(this.scope, this.viewModel, this.botInfo, 10);
        // Without confirmation the dispatcher runs directly here, and launchBotSave and the states
        // are never touched.
        if (!this.needsConfirm) {
            actionDispatcher.invoke();
            return Unit.INSTANCE;
        }
        // The dispatcher is not run on this path; it is passed on inside the supplier, leaving to
        // launchBotSave whether and when it runs.
        BotScreens.launchBotSave(this.scope, this.firstState, this.secondState, this.thirdState, this.viewModel, this.targetId, this.context, this.lastState, new DispatchingSupplier(7, actionDispatcher));
        return Unit.INSTANCE;
    }
}
