/*
 * Supplies one text of a chat wrapped by ComposerUtils.asText, chosen by kind: 0 is the title, 1
 * is the about text, and any other value is the username.
 */
package app.chat.ui;

import dev.messenger.core.Chat;
import kotlin.jvm.functions.Function0;
import runtime.ComposerUtils;

public final class ChatTitleSupplier implements Function0 {
    public final int kind;
    public final Chat chat;

    public ChatTitleSupplier(Chat chat, int i) {
        this.kind = i;
        this.chat = chat;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ComposerUtils.asText(this.chat.getTitle());
            case 1:
                return ComposerUtils.asText(this.chat.getAbout());
            default:
                String str = this.chat.getUsername();
                // A missing username becomes an empty string, so asText is never handed null here.
                if (str == null) {
                    str = "";
                }
                return ComposerUtils.asText(str);
        }
    }
}
