/*
 * Menu action for a chat member: it closes the menu by nulling its state, then launches a
 * ChatAdminLoader in the given coroutine scope with the view model, chat, member and dialog state.
 * Kind 0 and any other kind differ only in the mode, 0 or 1, handed to the loader.
 */
package app.chat.ui;

import app.media.MainViewModel;
import dev.messenger.core.Chat;
import dev.messenger.core.MemberInfo;
import kotlin.Unit;
import ii.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class MemberMenuAction implements Function0<Unit> {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState menuState;
    public final MainViewModel repository;
    public final Chat chat;
    public final MemberInfo member;
    public final MutableState dialogState;

    public MemberMenuAction(CoroutineScope scope, MutableState menuState, MainViewModel repository,
                     Chat chat, MemberInfo member, MutableState dialogState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.menuState = menuState;
        this.repository = repository;
        this.chat = chat;
        this.member = member;
        this.dialogState = dialogState;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                // The menu state is cleared on the calling thread before the loader is even
                // started; the loader's work runs afterwards inside the scope.
                this.menuState.setValue(null);
                // The final 3 marks both context and start as defaulted.
                BuildersKt.launch(this.scope, null, null,
                        new ChatAdminLoader(this.repository, this.chat, this.member, this.dialogState, 0), 3);
                return Unit.INSTANCE;
            default:
                this.menuState.setValue(null);
                BuildersKt.launch(this.scope, null, null,
                        new ChatAdminLoader(this.repository, this.chat, this.member, this.dialogState, 1), 3);
                return Unit.INSTANCE;
        }
    }
}
