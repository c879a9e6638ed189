/*
 * A composable two-argument callback that draws one line of text for a confirmation dialog about
 * leaving the article editor. Mode 0 draws the headline in palette colour ink with the
 * headlineSmall style. Any other mode draws the body message in ink2 with bodyLarge. In both modes
 * the wording depends only on whether the stored article is null.
 */
package app.chat.ui;

import app.theme.Palette;
import app.theme.TextStyles;
import dev.messenger.core.Article;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArticleEditAction implements Function2 {
    public final int mode;
    public final Article article;
    public final Palette editorState;

    public ArticleEditAction(Article article, Palette editorState, int mode) {
        this.mode = mode;
        this.article = article;
        this.editorState = editorState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String message;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        int changed = (Integer) p2;
        switch (this.mode) {
            case 0:
                // The text is drawn only when shouldExecute returns true for the low change bits
                // of changed. Otherwise skipToGroupEnd skips the group and keeps its earlier
                // output.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // A null article means nothing is being edited yet, so it gets the
                    // close-editor headline. A non-null article gets the do-not-save-changes
                    // headline.
                    String title = this.article == null ? "Закрыть редактор?" : "Не сохранять изменения?";
                    androidx.compose.ui.text.TextStyle style = TextStyles.headlineSmall;
                    o2.r3_2.b(title, null, this.editorState.ink, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The body text matches the headline rule: a null article gets the note that
                    // the draft is kept, and an existing article gets the warning that its edits
                    // are lost.
                    message = this.article == null ? "Черновик сохранится — продолжите с того же места." : "Правки в статье пропадут.";
                    androidx.compose.ui.text.TextStyle style = TextStyles.bodyLarge;
                    o2.r3_2.b(message, null, this.editorState.ink2, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
