/*
 * Renders one row of a lazy chat list. It looks up the ChatItem at the given index, picks the
 * title and the leading slot content, and draws a TitledListItem whose click hands the Chat to
 * onSelect. The change flags follow the Compose calling shape and decide whether the row is
 * recomposed or skipped.
 */
package app.chat.ui;

import actions.ActionLambda;
import kotlin.Unit;
import app.chatlist.ChatItem;
import app.level.ComponentCalls;
import dev.messenger.core.Chat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import app.dispatch.ComposableLambdas;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.lazy.LazyItemScope;
import app.model.ChatKind;
import androidx.compose.runtime.Composer;
import runtime.ComposerKt;
import app.media.MainViewModel;

import java.util.ArrayList;

public final class ChatListItemContent implements Function4 {
    /**
     * Read by index with no bounds check, so it must hold an entry for every index the lazy list
     * asks for.
     */
    public final ArrayList chats;
    /**
     * Compared with a direct chat's peer id to decide whether the fixed favorites label replaces
     * the title.
     */
    public final long chatId;
    public final Function1 onSelect;
    public final MainViewModel viewModel;

    public ChatListItemContent(ArrayList arrayList, long j, Function1 function1, MainViewModel mainViewModel) {
        this.chats = arrayList;
        this.chatId = j;
        this.onSelect = function1;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // When the caller leaves the scope's bits at zero, they are computed here: 4 means the
        // scope changed and 2 means it did not. The index uses 32 and 16 in the same way.
        if ((intValue2 & 6) == 0) {
            i = (composer.changed(lazyItemScope) ? 4 : 2) | intValue2;
        } else {
            i = intValue2;
        }
        if ((intValue2 & 48) == 0) {
            i |= composer.changed(intValue) ? 32 : 16;
        }
        // 147 masks the two parameter pairs plus bit 128 and bit 1, and 146 means both parameters
        // are unchanged. For example, an unchanged scope with a new index gives i = 34 and 34 &
        // 147 = 2, which is not 146, so the row recomposes.
        if (!composer.shouldExecute((i & 147) != 146, i & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // get throws IndexOutOfBoundsException if the index is past the end of chats.
        ChatItem chatItem = (ChatItem) this.chats.get(intValue);
        composer.startReplaceableGroup(580917040);
        Chat chat = chatItem.getChat();
        // A direct chat with the current user is shown as favorites
        boolean z = true;
        Long peerId;
        // z stays true only for a DIRECT chat whose peer id is non-null and equals chatId. A group
        // chat or a missing peer keeps the chat title.
        if (chat.getKind() != ChatKind.DIRECT || (peerId = chat.getPeerId()) == null || peerId.longValue() != this.chatId) {
            z = false;
        }
        String str = z ? "\u0418\u0437\u0431\u0440\u0430\u043d\u043d\u043e\u0435" : chat.getTitle();
        ComposableLambda slot = ComposableLambdas.composable(-46511352, new ChatItemContent(z, chat, this.viewModel), composer);
        // The click lambda is rebuilt when onSelect or the chat instance changes. Otherwise the
        // remembered one is reused.
        boolean changed = composer.changed(this.onSelect) | composer.changedInstance(chat);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == ComposerKt.EMPTY) {
            rememberedValue = new ActionLambda(5, this.onSelect, chat);
            composer.updateRememberedValue(rememberedValue);
        }
        ComponentCalls.TitledListItem(str, null, null, null, null, false, false, false, slot, null, null, (Function0) rememberedValue, composer, 805502976, 0, 3550);
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
