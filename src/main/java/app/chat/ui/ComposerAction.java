/*
 * Captures the arguments for the article card and passes them on, with the composer it receives,
 * each time it is invoked. This lets the card be called again with the same repository, media,
 * modifier, scale and completion callback.
 */
package app.chat.ui;

import dev.messenger.core.Media;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.media.MainViewModel;
import androidx.compose.runtime.Composer;
import r2.f_2;

public final class ComposerAction implements Function2 {
    public final MainViewModel repository;
    public final Media media;
    public final Modifier settings;
    public final float scale;
    public final Function0 onDone;
    public final int startFlags;
    public final int endFlags;

    public ComposerAction(MainViewModel repository, Media media, Modifier settings, float scale, Function0 onDone, int startFlags, int endFlags) {
        this.repository = repository;
        this.media = media;
        this.settings = settings;
        this.scale = scale;
        this.onDone = onDone;
        this.startFlags = startFlags;
        this.endFlags = endFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The stored start flags are ORed with 1 before going through f_2.J, while the end flags
        // go on unchanged; the caller's change value is only cast-checked as an Integer, and a
        // non-Integer value throws ClassCastException.
        int changedFlags = f_2.J(this.startFlags | 1);
        ArticleScreenKt.articleCard(this.repository, this.media, this.settings, this.scale, this.onDone, composer, changedFlags, this.endFlags);
        return Unit.INSTANCE;
    }
}
