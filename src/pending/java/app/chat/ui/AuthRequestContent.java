/*
 * Compose callback that re-calls BoostSection.renderMessageRow with eleven captured values: a
 * ChatItem, an id, a name, two Booleans, a modifier, two strings and three callbacks. It holds
 * them unchanged, so each invoke redraws with the values fixed at construction.
 */
package app.chat.ui;

import app.chatlist.ChatItem;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import r2.ComposerUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AuthRequestContent implements Function2 {
    public final ChatItem repository;
    public final long id;
    public final String name;
    public final boolean enabled;
    public final boolean checked;
    public final Modifier state;
    public final String code;
    public final String token;
    public final Function1 onResult;
    public final Function0 onCancel;
    public final Function0 onRetry;

    public AuthRequestContent(ChatItem repository, long id, String name, boolean enabled, boolean checked,
                       Modifier state, String code, String token, Function1 onResult,
                       Function0 onCancel, Function0 onRetry, int unused) {
        this.repository = repository;
        this.id = id;
        this.name = name;
        this.enabled = enabled;
        this.checked = checked;
        this.state = state;
        this.code = code;
        this.token = token;
        this.onResult = onResult;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The composer is cast from the untyped argument; the incoming changed value is only
        // checked to be a Number and is then ignored.
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Changed flags are built from a fixed constant, so renderMessageRow sees the same bits on
        // every call.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(9);
        BoostSection.renderMessageRow(this.repository, this.id, this.name, this.enabled, this.checked,
                this.state, this.code, this.token, this.onResult, this.onCancel, this.onRetry, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
