/*
 * Asks the view model for the URL of the stored media and passes that string to the stored
 * callback. Both kind branches run the same statements, so the kind value does not change the
 * result.
 */
package app.chat.ui;

import dev.messenger.core.Media;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.media.MainViewModel;

public final class MediaPathCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final MainViewModel repository;
    public final Media media;

    public MediaPathCallback(Function1 callback, MainViewModel repository, Media media, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.repository = repository;
        this.media = media;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MainViewModel mainViewModel = this.repository;
                // getClass only null-checks the view model.
                mainViewModel.getClass();
                // Whatever mediaUrl returns, null included, reaches the callback unchanged,
                // because nothing sits between the two calls.
                String mediaUrl = mainViewModel.mediaUrl(this.media);
                this.callback.invoke(mediaUrl);
                break;
            }
            default: {
                MainViewModel mainViewModel = this.repository;
                mainViewModel.getClass();
                String mediaUrl = mainViewModel.mediaUrl(this.media);
                this.callback.invoke(mediaUrl);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
