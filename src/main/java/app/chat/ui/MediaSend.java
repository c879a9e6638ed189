/*
 * Action that asks the view model to play a media item: invoke hands the stored key, media and
 * message to MainViewModel.playMedia. Both switch branches make the identical call, so the value
 * of kind does not change what happens.
 */
package app.chat.ui;

import app.media.MainViewModel;
import dev.messenger.core.Media;
import dev.messenger.core.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MediaSend implements Function0 {
    public final int kind;
    public final MainViewModel viewModel;
    public final String key;
    public final Media media;
    public final Message message;

    public MediaSend(MainViewModel viewModel, String key, Media media, Message message, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.key = key;
        this.media = media;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.playMedia(this.key, this.media, this.message);
                break;
            default:
                this.viewModel.playMedia(this.key, this.media, this.message);
                break;
        }
        return Unit.INSTANCE;
    }
}
