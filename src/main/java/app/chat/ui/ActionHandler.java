/*
 * Adapts two screen functions to the two-argument function shape that takes a composer and a
 * change value. One constructor fills the shared fields for the block editor (kind 0) and the
 * other fills them for the media preview (kind 1). invoke then forwards the stored values and the
 * given composer to the matching screen function. The generic payload slots hold different types
 * for each kind, so each branch casts them back to the types its constructor stored.
 */
package app.chat.ui;

import dev.messenger.core.Media;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.media.MainViewModel;
import app.model.MessageStatus;
import androidx.compose.runtime.Composer;
import r2.f_2;

public final class ActionHandler implements Function2 {
    public final int kind;
    public final MainViewModel repository;
    public final boolean enabled;
    public final Function0 onSuccess;
    public final Function0 onFailure;
    /**
     * payloadA to payloadD carry values that depend on the kind: for kind 0 they hold the draft,
     * the first action, the second action and the change callback; for kind 1 they hold the item
     * list, the media, the text and the status.
     */
    public final Object payloadA;
    public final Object payloadB;
    public final Object payloadC;
    public final Object payloadD;

    public ActionHandler(List items, Media media, MainViewModel repository, String text, MessageStatus status, boolean enabled, Function0 onSuccess, Function0 onFailure, int changed) {
        this.kind = 1;
        this.repository = repository;
        this.payloadA = items;
        this.enabled = enabled;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.payloadB = media;
        this.payloadC = text;
        this.payloadD = status;
    }

    public ActionHandler(MainViewModel repository, MessageDraft draft, boolean enabled, Function0 onSuccess, Function2 onChange, Function0 onFailure, Function0 firstAction, Function0 secondAction, int changed) {
        this.kind = 0;
        this.repository = repository;
        this.payloadA = draft;
        this.enabled = enabled;
        this.onSuccess = onSuccess;
        this.payloadD = onChange;
        this.onFailure = onFailure;
        this.payloadB = firstAction;
        this.payloadC = secondAction;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // kind is fixed by whichever constructor was used, so a handler built with the list and
        // media constructor always takes the default branch.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int changedFlags = f_2.J(9);
                ArticleScreenKt.blockEditor(this.repository, (MessageDraft) this.payloadA, this.enabled, this.onSuccess, (Function2) this.payloadD, this.onFailure, (Function0) this.payloadB, (Function0) this.payloadC, composer, changedFlags);
                break;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int changedFlags = f_2.J(513);
                ChatScreenKt.MediaPreviewContent((List) this.payloadA, (Media) this.payloadB, this.repository, (String) this.payloadC, (MessageStatus) this.payloadD, this.enabled, this.onSuccess, this.onFailure, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
