/*
 * A composable lambda that draws one chat header, choosing between two layouts by a captured flag.
 * When the flag is set it draws the favorites row; otherwise it draws an info card from the
 * captured chat's title, id and avatar, with the avatar URL resolved through MainViewModel.
 */
package app.chat.ui;

import app.level.ComponentsKt;
import app.media.MainViewModel;
import dev.messenger.core.Chat;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ChatItemContent implements Function2 {
    public final boolean f$0;
    public final Chat f$1;
    public final MainViewModel f$2;

    public ChatItemContent(boolean z, Chat chat, MainViewModel mainViewModel) {
        this.f$0 = z;
        this.f$1 = chat;
        this.f$2 = mainViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the incoming changed mask feed shouldExecute; when it returns false
        // the whole body is skipped with skipToGroupEnd.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (this.f$0) {
                // Each branch opens a replace group with its own key, so the two layouts stay
                // distinct across recompositions; the single endReplaceGroup below closes
                // whichever group was opened.
                composer.startReplaceGroup(-1747735878);
                ChatUiHelpers.FavoritesRow(44, null, composer, 6, 2);
            } else {
                composer.startReplaceGroup(-1747735058);
                Chat chat = this.f$1;
                String str = chat.getTitle();
                // The card's id is the peer id when the chat has one, and falls back to getId()
                // when getPeerId() is null.
                Long l = chat.getPeerId();
                ComponentsKt.InfoCard(str, l != null ? l.longValue() : chat.getId(), 44, false, null, MainViewModel.Companion.resolveAvatarUrl(chat.getAvatarUrl()), composer, 384, 24);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
