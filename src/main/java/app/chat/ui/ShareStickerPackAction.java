/*
 * Shares a sticker pack by starting a system chooser for a plain-text SEND intent from the stored
 * context. The two constructors differ only in argument order and store mode 1 or mode 0. Both
 * invoke branches build the same intent, so the mode does not change the result. The message joins
 * a fixed prefix, the pack title, a fixed phrase and the URL that MainViewModel.stickerUrl builds
 * from the pack name.
 */
package app.chat.ui;

import android.content.Context;
import android.content.Intent;

import app.media.MainViewModel;
import app.util.StringConcat;
import dev.messenger.core.StickerPack;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareStickerPackAction implements Function0 {
    public final int mode;
    public final Context context;
    public final MainViewModel chatState;
    public final StickerPack stickerPack;

    /**
     * Context comes first with the pack second, and this order selects mode 1.
     */
    public ShareStickerPackAction(Context context, StickerPack stickerPack, MainViewModel chatState) {
        this.mode = 1;
        this.context = context;
        this.stickerPack = stickerPack;
        this.chatState = chatState;
    }

    /**
     * The pack comes first with the context second, and this order selects mode 0.
     */
    public ShareStickerPackAction(StickerPack stickerPack, Context context, MainViewModel chatState) {
        this.mode = 0;
        this.stickerPack = stickerPack;
        this.context = context;
        this.chatState = chatState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The chooser title is the fixed "Поделиться" label, and the shared text goes in
                // the standard EXTRA_TEXT key.
                Intent chooser = Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", StringConcat.concat("Стикеры «", this.stickerPack.getTitle(), "» в Примерчате: ", MainViewModel.stickerUrl(this.stickerPack.getName()))), "Поделиться");
                this.context.startActivity(chooser);
                break;
            default:
                Intent chooser2 = Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", StringConcat.concat("Стикеры «", this.stickerPack.getTitle(), "» в Примерчате: ", MainViewModel.stickerUrl(this.stickerPack.getName()))), "Поделиться");
                this.context.startActivity(chooser2);
                break;
        }
        return Unit.INSTANCE;
    }
}
