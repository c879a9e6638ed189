/*
 * Provides composable content for a chat header, and the constructor used fixes kind. The
 * two-argument constructor sets kind 0, which draws an avatar from the chat's title, id and
 * resolved avatar url. The three-argument constructor sets kind 1, which hands the view model and
 * chat to BoostSection.ChatHeader.
 */
package app.chat.ui;

import app.level.ComponentCalls;
import app.media.MainViewModel;
import dev.messenger.core.Chat;

public final class ChatTitleContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Chat chat;
    public final MainViewModel viewModel;

    public ChatTitleContent(Chat chat, MainViewModel mainViewModel) {
        this.kind = 0;
        this.chat = chat;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    Chat chat = this.chat;
                    String str = chat.getTitle();
                    long j = chat.getId();
                    String str2 = chat.getAvatarUrl();
                    this.viewModel.getClass();
                    // The avatar url goes through viewModel.resolveUrl before it reaches Avatar.
                    // The values 40, 384 and 24 are passed as given.
                    ComponentCalls.Avatar(str, j, 40, false, null, this.viewModel.resolveUrl(str2), composer, 384, 24);
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 1 ignores the incoming flags and always passes r2.f_2.J(9) instead.
                BoostSection.ChatHeader(this.viewModel, this.chat, composer2, r2.f_2.J(9));
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The int argument is not stored, so kind is always 1 with this constructor.
     */
    public ChatTitleContent(MainViewModel mainViewModel, Chat chat, int i) {
        this.kind = 1;
        this.viewModel = mainViewModel;
        this.chat = chat;
    }
}
