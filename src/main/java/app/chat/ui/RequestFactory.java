/*
 * Builds composable content that remembers a click action and passes it to o2.e2_2.d. The content
 * passed along is a ChannelActionContent for the chat and palette, wrapped by c3.m_2.d. The
 * LaunchSendCodeAction is rebuilt only when the scope, view model, chat id, callback or context
 * changed, or when nothing has been remembered yet. Otherwise every recomposition reuses the same
 * instance. The rotation state is passed into the action but is not part of that check.
 */
package app.chat.ui;

import android.content.Context;

import app.media.MainViewModel;
import app.theme.Palette;
import dev.messenger.core.Chat;

public final class RequestFactory implements kotlin.jvm.functions.Function2 {
    public final Chat chat;
    public final long chatId;
    public final MainViewModel viewModel;
    public final Context context;
    public final kotlinx.coroutines.CoroutineScope colors;
    public final kotlin.jvm.functions.Function0 freq;
    public final androidx.compose.runtime.MutableState rotation;
    public final Palette palette;

    public RequestFactory(kotlinx.coroutines.CoroutineScope coroutineScope, MainViewModel mainViewModel, long j, kotlin.jvm.functions.Function0 function0, Context context, androidx.compose.runtime.MutableState state, Chat chat, Palette palette) {
        this.colors = coroutineScope;
        this.viewModel = mainViewModel;
        this.chatId = j;
        this.freq = function0;
        this.context = context;
        this.rotation = state;
        this.chat = chat;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int flags = ((Integer) obj2).intValue();
        if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            composer.skipToGroupEnd();
        } else {
            boolean h = composer.changedInstance(this.colors);
            boolean h2 = composer.changedInstance(this.viewModel) | h;
            // The bitwise | runs every changed check on each recomposition instead of stopping at
            // the first true one.
            boolean e = composer.changed(this.chatId) | h2 | composer.changed(this.freq) | composer.changedInstance(this.context);
            Object remembered = composer.rememberedValue();
            // Recreate the click action only when an input changed
            if (e || remembered == r2.k.a) {
                remembered = new LaunchSendCodeAction(this.colors, this.rotation, this.viewModel, this.chatId, this.freq, this.context, 0);
                composer.updateRememberedValue(remembered);
            }
            o2.e2_2.d((kotlin.jvm.functions.Function0) remembered, null, false, null, null, null, c3.m_2.d(-101054848, new ChannelActionContent(this.chat, this.palette, 1), composer), composer, 805306368, 510);
        }
        return kotlin.Unit.INSTANCE;
    }
}
