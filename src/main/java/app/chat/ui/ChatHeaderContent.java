/*
 * Compose content that draws a button. The button's click runs a ChatLeaveLambda built from the
 * view model, chat id, user id and two states, and its label is a ContentLambda coloured from the
 * stored palette. invoke follows the Compose calling shape: it receives the Composer and change
 * flags, then either renders or skips.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.dispatch.ComposableLambdas;
import material.ButtonKt;
import androidx.compose.runtime.Composer;
import runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import app.theme.Palette;
import app.media.MainViewModel;

public final class ChatHeaderContent implements Function2 {
    public final MainViewModel viewModel;
    public final MutableState nameState;
    public final MutableState avatarState;
    public final Palette content;
    public final long chatId;
    public final long userId;

    public ChatHeaderContent(MainViewModel mainViewModel, long j, long j2, MutableState mutableState, MutableState mutableState2, Palette palette) {
        this.viewModel = mainViewModel;
        this.chatId = j;
        this.userId = j2;
        this.nameState = mutableState;
        this.avatarState = mutableState2;
        this.content = palette;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Skips only when the low bits say no parameter changed ((intValue & 3) == 2) and the
        // composer allows skipping.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // The click lambda is rebuilt only when one of its five captured inputs changes or
            // nothing is remembered yet. Otherwise the Button keeps getting the same instance
            // across recompositions.
            boolean changed = (((composer.changedInstance(this.viewModel) | composer.changed(this.chatId)) | composer.changed(this.userId)) | composer.changed(this.nameState)) | composer.changed(this.avatarState);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == ComposerKt.EMPTY) {
                rememberedValue = new ChatLeaveLambda(this.viewModel, this.chatId, this.userId, this.nameState, this.avatarState);
                composer.updateRememberedValue(rememberedValue);
            }
            ButtonKt.Button((Function0) rememberedValue, null, false, null, null, null, ComposableLambdas.composableLambda(857487425, new ContentLambda(new app.theme.AppColors(this.content), 11), composer), composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
