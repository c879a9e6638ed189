/*
 * A click action that sets isLoading to false and then starts a bot save through
 * BotScreens.launchBotSave. The save gets the title, subtitle and avatar states, the view model,
 * chat id, context, loading state and the supplied block wrapped in BlockWrapper(3, ...).
 */
package app.chat.ui;

import android.content.Context;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import material.BlockWrapper;
import androidx.compose.runtime.MutableState;
import app.media.MainViewModel;

public final class ResetLoadingAction implements Function0 {
    public final long chatId;
    public final Function0 block;
    public final CoroutineScope scope;
    public final MainViewModel repository;
    public final Context context;
    public final MutableState isLoading;
    public final MutableState avatarState;
    public final MutableState subtitleState;
    public final MutableState titleState;
    public final MutableState loadingState;

    /**
     * The arguments map out of order: mutableState to isLoading, 2 to title, 3 to subtitle, 4 to
     * avatar and 5 to loadingState.
     */
    public ResetLoadingAction(long j, Context context, CoroutineScope coroutineScope, MainViewModel mainViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, Function0 function0) {
        this.isLoading = mutableState;
        this.block = function0;
        this.scope = coroutineScope;
        this.titleState = mutableState2;
        this.subtitleState = mutableState3;
        this.avatarState = mutableState4;
        this.repository = mainViewModel;
        this.chatId = j;
        this.context = context;
        this.loadingState = mutableState5;
    }

    @Override
    public final Object invoke() {
        // isLoading is cleared before the save is launched, not after it finishes.
        this.isLoading.setValue(Boolean.valueOf(false));
        BotScreens.launchBotSave(this.scope, this.titleState, this.subtitleState, this.avatarState, this.repository, this.chatId, this.context, this.loadingState, new BlockWrapper(3, this.block));
        return Unit.INSTANCE;
    }
}
