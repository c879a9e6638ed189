package app.chat.ui;

import android.content.Context;

import app.media.MainViewModel;
import app.theme.Palette;
import dev.messenger.core.Chat;

/**
 * Emits a click target whose action is a remembered LaunchSendCodeAction built with kind 0. Its
 * content is ChannelActionContent for the chat, with kind 1.
 */
public final class RequestFactory implements wh.h_2 {
    public final Chat chat;
    public final long chatId;
    public final MainViewModel viewModel;
    public final Context context;
    public final ii.a0_2 colors;
    public final wh.a_2 freq;
    public final r2.u0_2 rotation;
    public final Palette palette;

    public RequestFactory(ii.a0_2 coroutineScope, MainViewModel mainViewModel, long j, wh.a_2 function0, Context context, r2.u0_2 state, Chat chat, Palette palette) {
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
        r2.e0_2 composer = (r2.e0_2) obj;
        int flags = ((Integer) obj2).intValue();
        if (!composer.S(flags & 1, (flags & 3) != 2)) {
            composer.V();
        } else {
            boolean h = composer.h(this.colors);
            boolean h2 = composer.h(this.viewModel) | h;
            // Plain | keeps every comparison call running on each pass instead of stopping at the
            // first true one. Only colors, viewModel, chatId, freq and context are compared, so a
            // change in rotation, chat or palette alone does not rebuild the action.
            boolean e = composer.e(this.chatId) | h2 | composer.f(this.freq) | composer.h(this.context);
            Object remembered = composer.P();
            // Recreate the click action only when an input changed
            if (e || remembered == r2.k.a) {
                remembered = new LaunchSendCodeAction(this.colors, this.rotation, this.viewModel, this.chatId, this.freq, this.context, 0);
                composer.m0(remembered);
            }
            o2.e2_2.d((wh.a_2) remembered, null, false, null, null, null, c3.m_2.d(-101054848, new ChannelActionContent(this.chat, this.palette, 1), composer), composer, 805306368, 510);
        }
        return hh.a0_2.a;
    }
}
