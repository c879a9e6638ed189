/*
 * Bundles the inputs for one of three actions that start background work in a captured coroutine
 * scope. Each constructor fixes the variant and stores its arguments in shared Object fields;
 * invoke casts those fields back to the types that constructor stored. Variant 0 starts the boost
 * work at most once while its flag is set. Variant 1 delegates to BotScreens.launchBotSave, and
 * variant 2 starts the inline-result send.
 */
package app.chat.ui;

import android.content.Context;
import app.chat3.ChatActionsCoroutine;
import app.media.MainViewModel;
import dev.messenger.core.BoostState;
import dev.messenger.core.InlineResult;
import dev.messenger.core.InlineResults;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

/**
 * The generic fields hold different types per variant. For example, target is a BoostState in
 * variant 0, a MutableState in variant 1 and an InlineResults in variant 2.
 */
public final class CoroutineLaunchAction implements Function0 {
    public final Object state;
    public final Object value;
    public final Object action;
    public final MainViewModel viewModel;
    public final long chatId;
    public final Object target;
    public final Object extra;
    public final int variant;
    public final CoroutineScope scope;

    /**
     * Variant 1 stores the three states in state, value and target, the Context in action and the
     * last state in extra. That is the order invoke unpacks them for launchBotSave.
     */
    public CoroutineLaunchAction(CoroutineScope coroutineScope, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, MainViewModel mainViewModel, long j, Context context, androidx.compose.runtime.MutableState mutableState4) {
        this.variant = 1;
        this.scope = coroutineScope;
        this.state = mutableState;
        this.value = mutableState2;
        this.target = mutableState3;
        this.viewModel = mainViewModel;
        this.chatId = j;
        this.action = context;
        this.extra = mutableState4;
    }

    /**
     * Variant 2 puts the InlineResult into state and the InlineResults into target, mirroring the
     * casts in the default branch.
     */
    public CoroutineLaunchAction(CoroutineScope coroutineScope, MainViewModel mainViewModel, long j, InlineResults inlineResults, InlineResult inlineResult, String str, Function0 function0, Context context) {
        this.variant = 2;
        this.scope = coroutineScope;
        this.viewModel = mainViewModel;
        this.chatId = j;
        this.target = inlineResults;
        this.state = inlineResult;
        this.value = str;
        this.action = function0;
        this.extra = context;
    }

    /**
     * Variant 0 uses the first MutableState as the once-only flag. The second state becomes value
     * and the int state goes to extra.
     */
    public CoroutineLaunchAction(BoostState boostState, CoroutineScope coroutineScope, androidx.compose.runtime.MutableState mutableState, MainViewModel mainViewModel, long j, Function0 function0, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableIntState intState) {
        this.variant = 0;
        this.target = boostState;
        this.scope = coroutineScope;
        this.state = mutableState;
        this.viewModel = mainViewModel;
        this.chatId = j;
        this.action = function0;
        this.value = mutableState2;
        this.extra = intState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each case casts the fields with the types its own constructor stored, so a mismatch
        // throws ClassCastException here rather than at construction.
        switch (this.variant) {
            case 0:
                BoostState boostState = (BoostState) this.target;
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.state;
                // Start only once, and only when boosting is allowed
                if (!((Boolean) mutableState.getValue()).booleanValue() && (boostState == null || boostState.getCanBoost())) {
                    // The flag is set to true before the coroutine is built. A second invoke
                    // before anything resets it finds true and does nothing; a null BoostState
                    // counts as allowed.
                    mutableState.setValue(Boolean.TRUE);
                    MainViewModel mainViewModel = this.viewModel;
                    CoroutineScope coroutineScope = this.scope;
                    androidx.compose.runtime.MutableState mutableState2 = (androidx.compose.runtime.MutableState) this.value;
                    long j = this.chatId;
                    Function0 function0 = (Function0) this.action;
                    androidx.compose.runtime.MutableIntState intState = (androidx.compose.runtime.MutableIntState) this.extra;
                    // The same flag state is handed to the coroutine along with the callback, the
                    // second state and the int state, so the coroutine works on the very state
                    // objects the UI holds.
                    ChatActionsCoroutine chatActionsCoroutine = new ChatActionsCoroutine(mainViewModel, j, function0, mutableState2, intState, mutableState, null, 3);
                    // The new coroutine object is passed with the captured scope to ii.d0_2.w;
                    // when the guard above fails, nothing is passed.
                    ii.d0_2.w(coroutineScope, null, null, chatActionsCoroutine, 3);
                    break;
                }
                break;
            case 1:
                androidx.compose.runtime.MutableState mutableState4 = (androidx.compose.runtime.MutableState) this.state;
                androidx.compose.runtime.MutableState mutableState5 = (androidx.compose.runtime.MutableState) this.value;
                androidx.compose.runtime.MutableState mutableState6 = (androidx.compose.runtime.MutableState) this.target;
                MainViewModel mainViewModel2 = this.viewModel;
                long j2 = this.chatId;
                Context context = (Context) this.action;
                androidx.compose.runtime.MutableState mutableState7 = (androidx.compose.runtime.MutableState) this.extra;
                // Unlike the other cases, no coroutine object is built here: all captured values
                // and a trailing null go straight to launchBotSave.
                BotScreens.launchBotSave(this.scope, mutableState4, mutableState5, mutableState6, mainViewModel2, j2, context, mutableState7, null);
                break;
            default:
                InlineResults inlineResults = (InlineResults) this.target;
                InlineResult inlineResult = (InlineResult) this.state;
                String str = (String) this.value;
                Function0 function02 = (Function0) this.action;
                Context context2 = (Context) this.extra;
                // The coroutine object is built from every captured value except the scope, which
                // goes to the call below instead.
                InlineSendCoroutine inlineSendCoroutine = new InlineSendCoroutine(this.viewModel, this.chatId, inlineResults, inlineResult, str, function02, context2, null);
                ii.d0_2.w(this.scope, null, null, inlineSendCoroutine, 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
